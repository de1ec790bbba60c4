package com.garmelio.audiomemosnotes.task;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import localdrive.LocalDriveServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchDriveTest {
    @Test
    public void roundTrip() throws Exception {
        java.io.File dir = Files.createTempDirectory("drive").toFile();
        LocalDriveServer server = LocalDriveServer.start(dir);
        try {
            Application app = RuntimeEnvironment.getApplication();
            GoogleSignInAccount acc = GoogleSignInAccount.fromAccount(new Account("user@localhost", "com.google"));
            assertEquals("user@localhost", acc.getEmail());
            Drive drive = DriveServiceHelper.createDriveService(new DriveServiceHelper(app), acc);
            java.io.File local = new java.io.File(dir.getParentFile(), "x" + System.nanoTime() + ".txt");
            Files.write(local.toPath(), "hello drive".getBytes());
            String id = drive.files().create(new File().setName("backup_folder_a.zip").setParents(Collections.singletonList("appDataFolder")), new FileContent("application/zip", local)).setFields("id").execute().getId();
            assertNotNull(id);
            List<File> files = drive.files().list().setSpaces("appDataFolder").setQ("name contains 'backup_folder' and 'appDataFolder' in parents").setFields("files(id, name)").execute().getFiles();
            assertEquals(1, files.size());
            assertEquals(0, drive.files().list().setSpaces("appDataFolder").setQ("name contains 'encrypted' and 'appDataFolder' in parents").execute().getFiles().size());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            drive.files().get(id).executeMediaAndDownloadTo(out);
            assertEquals("hello drive", out.toString());
            drive.files().delete(id).execute();
            assertEquals(0, drive.files().list().setSpaces("appDataFolder").setQ("name contains 'backup_folder' and 'appDataFolder' in parents").execute().getFiles().size());
        } finally {
            server.stop();
        }
    }
}
