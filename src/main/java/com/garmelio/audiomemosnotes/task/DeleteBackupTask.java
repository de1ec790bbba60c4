/*
 * Deletes, as an AsyncTask, the encrypted data files and backup archives that Drive lists in
 * appDataFolder. onPreExecute shows the helper's shared progress dialog. doInBackground builds the
 * Drive client, lists and deletes the files and records a message. onPostExecute posts a
 * UiResultRunnable with the result, that message and code 4 to the settings screen's UI thread.
 * Every return from doInBackground dismisses the dialog and sets the message first.
 */
package com.garmelio.audiomemosnotes.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;

import app.task.UiResultRunnable;

import settings.SettingsCallback;

import dialogs.ProgressDialogHelper;

import java.util.List;

public final class DeleteBackupTask extends AsyncTask<Void, Integer, Boolean> {
    public final GoogleSignInAccount account;
    public final SettingsCallback callback;
    public final DriveServiceHelper backupHelper;
    /**
     * Written by doInBackground on every path and read by onPostExecute, which AsyncTask runs
     * after it on the UI thread.
     */
    public String message;

    public DeleteBackupTask(
            DriveServiceHelper backupHelper,
            GoogleSignInAccount googleAccount,
            SettingsCallback deleteCallback) {
        this.backupHelper = backupHelper;
        this.account = googleAccount;
        this.callback = deleteCallback;
    }

    @Override
    public final Boolean doInBackground(Void[] params) {
        Drive service;
        DriveServiceHelper helper = this.backupHelper;
        try {
            // A failure to build the client is reported the same way as a failure during deletion.
            service = DriveServiceHelper.createDriveService(helper, this.account);
        } catch (Exception e) {
            helper.progressIndicator.dismiss();
            this.message = "Deletion failed: " + e.getMessage();
            return false;
        }
        try {
            Context context = helper.context;
            ProgressDialogHelper progress = helper.progressIndicator;
            if (service == null) {
                progress.dismiss();
                this.message = context.getString(R.string.failed_to_create_drive_service);
                return false;
            }
            List<File> encryptedFiles = service.files().list()
                    .setSpaces("appDataFolder")
                    .setQ("name contains 'encrypted_data_backup.json' and 'appDataFolder' in parents")
                    .execute().getFiles();
            List<File> backupFolders = service.files().list()
                    .setSpaces("appDataFolder")
                    .setQ("name contains 'backup_folder' and 'appDataFolder' in parents")
                    .execute().getFiles();
            // Only when both searches come back empty is the run treated as nothing to delete.
            if (encryptedFiles.isEmpty() && backupFolders.isEmpty()) {
                progress.dismiss();
                this.message = context.getString(R.string.no_backup_found_to_delete);
                return false;
            }
            int deletedCount = 0;
            // A delete that throws stops the loop. Files already removed stay removed, but the
            // count is lost because the catch writes a generic failure message.
            for (File file : encryptedFiles) {
                service.files().delete(file.getId()).execute();
                deletedCount++;
            }
            for (File folder : backupFolders) {
                service.files().delete(folder.getId()).execute();
                deletedCount++;
            }
            progress.dismiss();
            // For example, two encrypted files and one archive give "Successfully deleted 3 backup
            // file(s)".
            this.message = "Successfully deleted " + deletedCount + " backup file(s)";
            return true;
        } catch (Exception e) {
            helper.progressIndicator.dismiss();
            this.message = "Deletion failed: " + e.getMessage();
            return false;
        }
    }

    @Override
    public final void onPreExecute() {
        DriveServiceHelper helper = this.backupHelper;
        helper.progressIndicator.show(helper.context.getString(R.string.find_delete_backup_data));
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // callback.activity must be a SettingActivity, or the cast below fails.
        SettingsCallback callback = this.callback;
        ((SettingActivity) callback.activity).runOnUiThread(new UiResultRunnable(callback, result, this.message, 4));
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
    }
}
