/*
 * Applies the result of a finished backup or restore to the backup screen, and is meant to run on
 * the UI thread. Mode 0 handles a backup: on success it sets the "isBackup" flag, shows a
 * completion dialog and reloads the account. Any other mode handles a restore and, on success,
 * only shows the dialog. On failure both modes toast the message and make the two action views
 * visible again.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;

public final class TaskResultRunnable implements Runnable {
    public final int mode;
    public final BackupRestoreActivity activity;
    public final boolean success;
    public final String message;

    public TaskResultRunnable(BackupRestoreActivity activity, boolean success, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                if (success) {
                    // showBackupStatus prints a relative last-sync time only while this flag is
                    // true, so it must be set before loadAccount.
                    com.bumptech.glide.c_2.putBoolean(activity, "isBackup", true);
                    activity.showSuccessDialog(activity.getResources().getString(R.string.backup_completed));
                    activity.loadAccount();
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    // Brings back the action views that the click handler hid before starting the
                    // task, so the user can try again.
                    activity.binding.first.setVisibility(View.VISIBLE);
                    activity.binding.second.setVisibility(View.VISIBLE);
                }
            }
            default -> {
                if (success) {
                    activity.showSuccessDialog(activity.getString(R.string.restore_completed));
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    activity.binding.first.setVisibility(View.VISIBLE);
                    activity.binding.second.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
