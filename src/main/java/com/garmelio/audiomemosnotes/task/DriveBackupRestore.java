/*
 * Backs up a directory tree to a zip in the app cache, fetches backup zips from the signed-in
 * account's Drive app folder, and unpacks them into a target directory. The constructor prepares
 * encrypted preferences and, only when an account is already signed in, builds the Drive client
 * that downloadBackup depends on. The static helpers derive an AES key from a password with PBKDF2
 * and seal or open strings as Base64 text holding salt, IV and AES-GCM ciphertext.
 * createBackupArchive and restoreFromZip are meant to pair up, because archived entry names begin
 * with the source folder's own name.
 */
package com.garmelio.audiomemosnotes.task;

import text.NameBuilder;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.biometric.u_2;

import app.background.AppRepository;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import app.listeners.MediaScanLogger;
import prefs.EncryptedPrefs;
import utils.ViewUtils;
import dialogs.ProgressDialogHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DriveBackupRestore {

    public static final Type METADATA_LIST_TYPE = new GoogleDriveBackupRestore$1().getType();
    public static final Type FILE_LIST_TYPE = new GoogleDriveBackupRestore$2().getType();
    public static final Type BACKUP_MAP_TYPE = new GoogleDriveBackupRestore$3().getType();
    public static final Type SETTINGS_TYPE = new GoogleDriveBackupRestore$4().getType();
    public final ProgressDialogHelper storage;
    public final AppRepository settings;
    public final Context context;
    public final AppDatabase database;

    /**
     * Stays null when no account is signed in at construction time, so any call to downloadBackup
     * then fails with a NullPointerException.
     */
    public Drive drive;

    public DriveBackupRestore(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
        this.storage = new ProgressDialogHelper(context);
        this.settings = new AppRepository(context);

        // Inicializar EncryptedPrefs
        try {
            u_2 manager = new u_2(context);
            manager.createKeyIfMissing();
            String key = manager.getKey();
            EncryptedPrefs.init(context, key);
        } catch (Exception e) {
            Log.e("Backup_Restore", "Error initializing encrypted preferences", e);
        }

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            Log.e("Backup_Restore", "No signed-in account found");
            return;
        }

        // Requests only the app-folder scope, so this client sees just the files this app created
        // in Drive.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton("https://www.googleapis.com/auth/drive.appfolder"));
        credential.setSelectedAccount(account.getAccount());
        // The root URL can be overridden through the drive.root.url system property; when it is
        // unset, the library default is used.
        this.drive = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .setApplicationName(context.getString(R.string.app_title))
                .build();
    }

    /**
     * PBKDF2 with HMAC-SHA256, 65536 iterations and a 256-bit output gives a 32-byte AES key. The
     * same password and salt always yield the same key, which is how decrypt rebuilds the key from
     * the salt stored in the payload.
     */
    public static SecretKeySpec deriveKey(String password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 65536, 256);
        return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
    }

    /**
     * Generates a fresh random 16-byte salt on each call, so the same text and password give
     * different output each time. GCM with a 128-bit tag adds 16 bytes to the ciphertext: a 5-byte
     * plaintext becomes 21 bytes, 16+12+21 = 49 bytes combined, which Base64 turns into 68
     * characters plus line breaks.
     */
    public static String encrypt(String plaintext, String password) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);

        SecretKeySpec key = deriveKey(password, salt);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, new byte[12]));

        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

        // salt (16) + IV (12) + ciphertext
        byte[] combined = new byte[16 + 12 + ciphertext.length];
        System.arraycopy(salt, 0, combined, 0, 16);
        // The IV comes from the cipher itself, so the stored bytes always match what was used for
        // sealing.
        System.arraycopy(cipher.getIV(), 0, combined, 16, 12);
        System.arraycopy(ciphertext, 0, combined, 28, ciphertext.length);

        // Base64.DEFAULT wraps lines and adds a trailing newline. decrypt decodes with the same
        // flag, which accepts that layout.
        return Base64.encodeToString(combined, Base64.DEFAULT);
    }

    /**
     * Reverses encrypt's layout: the first 16 bytes are the salt, the next 12 the IV, and the rest
     * is ciphertext plus tag. With a wrong password or altered data, the GCM tag check in doFinal
     * throws instead of returning text. Input shorter than 28 decoded bytes gives a negative array
     * size and throws before any decryption.
     */
    public static String decrypt(String encoded, String password) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] combined = Base64.decode(encoded, Base64.DEFAULT);

        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        byte[] ciphertext = new byte[combined.length - salt.length - iv.length];

        System.arraycopy(combined, 0, salt, 0, salt.length);
        System.arraycopy(combined, salt.length, iv, 0, iv.length);
        System.arraycopy(combined, salt.length + iv.length, ciphertext, 0, ciphertext.length);

        SecretKeySpec key = deriveKey(password, salt);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));

        byte[] plaintext = cipher.doFinal(ciphertext);

        return new String(plaintext, StandardCharsets.UTF_8);
    }

    /**
     * The device manufacturer, model and current millisecond time are appended after the joined
     * prefix, so backups from different devices or moments get distinct names ending in .zip.
     */
    public static String buildBackupFileName(String basePassword) {
        return NameBuilder.join("backup_folder", basePassword, "_")
                .append(Build.MANUFACTURER).append("_").append(Build.MODEL).append("_")
                .append(System.currentTimeMillis()).append(".zip")
                .toString();
    }

    /**
     * Walks the tree depth-first. Each file becomes an entry named parentPath, "/" and the file
     * name, and subdirectories extend parentPath before recursing. Directories add no entries of
     * their own, so empty folders are not archived. listFiles returns null for a non-directory or
     * on an I/O error, and the method then adds nothing.
     */
    public static void addDirectoryToZip(File directory, String parentPath, ZipOutputStream zipOut) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                addDirectoryToZip(file, ViewUtils.concat(parentPath, "/").append(file.getName()).toString(), zipOut);
            } else {
                String entryName = ViewUtils.concat(parentPath, "/").append(file.getName()).toString();
                zipOut.putNextEntry(new ZipEntry(entryName));

                try (FileInputStream fis = new FileInputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int length2;
                    // The loop stops on a read of 0 or -1. Each chunk is copied with its actual
                    // length, so a short final read does not write stale buffer bytes.
                    while ((length2 = fis.read(buffer)) > 0) {
                        zipOut.write(buffer, 0, length2);
                    }
                }

                zipOut.closeEntry();
            }
        }
    }

    /**
     * Entries are prefixed with sourceDir's name: a folder "notes" holding a.txt archives it as
     * "notes/a.txt". The archive is complete only after the try block closes zipOut, which writes
     * the zip directory. The caller owns the returned cache file.
     */
    public final File createBackupArchive(File sourceDir) throws IOException {
        File backupArchive = new File(context.getCacheDir(), "backup_" + System.currentTimeMillis() + ".zip");

        try (FileOutputStream fos = new FileOutputStream(backupArchive); ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(fos))) {
            addDirectoryToZip(sourceDir, sourceDir.getName(), zipOut);
        }

        return backupArchive;
    }

    /**
     * Streams the Drive file's content for fileId into a new cache file named by the current time.
     * Any download error propagates as an IOException to the caller.
     */
    public final File downloadBackup(String fileId) throws IOException {
        File targetFile = new File(context.getCacheDir(), "downloaded_backup_" + System.currentTimeMillis() + ".zip");

        try (FileOutputStream out = new FileOutputStream(targetFile)) {
            drive.files().get(fileId).executeMediaAndDownloadTo(out);
        }

        return targetFile;
    }

    public final void restoreFromZip(File zipFile, File targetDir) throws IOException {
        Log.d("Backup_Restore", "Starting unzip process. Destination: " + targetDir.getAbsolutePath());

        try (ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                // Strips a leading slash or "../", turns backslashes into slashes and collapses
                // repeated slashes, before the entry is resolved under targetDir.
                String cleanEntryName = entry.getName().replaceAll("^(/|\\.\\./|\\.\\./)", "").replace('\\', '/').replaceAll("//+", "/");
                File outputFile = new File(targetDir, cleanEntryName);

                Log.d("Backup_Restore", "Processing zip entry: " + cleanEntryName);
                Log.d("Backup_Restore", "Output file path: " + outputFile.getAbsolutePath());

                // Skip entries that would land outside the destination directory
                if (!outputFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                    Log.w("Backup_Restore", "Entry outside destination, skipping: " + cleanEntryName);
                    continue;
                }

                if (entry.isDirectory()) {
                    if (!outputFile.exists() && !outputFile.mkdirs()) {
                        Log.e("Backup_Restore", "Failed to create directory: " + outputFile.getAbsolutePath());
                    }
                    continue;
                } else {
                    File parent = outputFile.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        Log.e("Backup_Restore", "Failed to create parent directory: " + parent.getAbsolutePath());
                        continue;
                    }

                    // Existing files are kept, not overwritten, so restoring onto a populated
                    // folder only adds missing files.
                    if (outputFile.exists()) {
                        Log.w("Backup_Restore", "File already exists, skipping: " + outputFile.getAbsolutePath());
                        zipIn.closeEntry();
                        continue;
                    }

                    try {
                        if (outputFile.createNewFile()) {
                            outputFile.setReadable(true, false);
                            outputFile.setWritable(true, false);
                        } else {
                            Log.w("Backup_Restore", "Unable to create file: " + outputFile.getAbsolutePath());
                            continue;
                        }
                    } catch (IOException e) {
                        Log.e("Backup_Restore", "Error creating file: " + outputFile.getAbsolutePath(), e);
                        continue;
                    }

                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                        byte[] buffer = new byte[4096];
                        int length;
                        // ZipInputStream.read returns -1 at the end of the current entry, so only
                        // that entry's bytes are copied into this file.
                        while ((length = zipIn.read(buffer)) > 0) {
                            bos.write(buffer, 0, length);
                        }
                        bos.flush();

                        try {
                            // Asks the media scanner to index each restored file. A failure here
                            // is printed and does not abort the restore.
                            MediaScannerConnection.scanFile(context, new String[]{outputFile.getAbsolutePath()}, null, new MediaScanLogger(5));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        Log.e("Backup_Restore", "Error writing file: " + outputFile.getAbsolutePath(), e);
                        // Removes the partly written file so that a later restore does not skip it
                        // as already existing.
                        outputFile.delete();
                    }
                }

                zipIn.closeEntry();
            }
        } catch (IOException e) {
            // Errors from reading the archive itself end the whole restore. Files already written
            // stay in place.
            Log.e("Backup_Restore", "Error during unzip process", e);
            throw e;
        }
    }

}
