/*
 * Holds the context and the single progress dialog that backup tasks share, and builds a Drive
 * client for a signed-in account. The credential is limited to the drive.appfolder scope, so the
 * client reaches only the app's hidden appDataFolder, where the backup queries look.
 */
package com.garmelio.audiomemosnotes.task;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.garmelio.audiomemosnotes.R;

import dialogs.ProgressDialogHelper;

import java.util.Collections;
import java.util.Set;

public final class DriveServiceHelper {

    public final Context context;
    public final ProgressDialogHelper progressIndicator;

    public DriveServiceHelper(Context context) {
        this.context = context;
        this.progressIndicator = new ProgressDialogHelper(context);
    }

    public static Drive createDriveService(DriveServiceHelper helper, GoogleSignInAccount account) {
        helper.getClass();
        Set set = Collections.singleton("https://www.googleapis.com/auth/drive.appfolder");
        Context context = helper.context;
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, set);
        // account must be non-null; its Android account selects whose Drive is used.
        credential.setSelectedAccount(account.getAccount());
        // A new client is built on every call. The drive.root.url system property can redirect the
        // root URL, and otherwise the library default is used.
        return new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .setApplicationName(context.getString(R.string.app_title)).build();
    }
}
