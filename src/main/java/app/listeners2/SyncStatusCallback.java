/*
 * Acts for the backup screen as a sign-in success and failure listener and as the backup callback
 * that carries task results to the UI thread. On sign-in success it refreshes the stored account,
 * sets the "IsLogin" and "IsSync" flags, switches the views to the signed-in layout with the
 * email, and then calls loadAccount. showBackupStatus fills in the last-sync text, the provider
 * name and the sync message. The mode chosen at construction decides which TaskResultRunnable mode
 * handles a finished task.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;
import com.garmelio.audiomemosnotes.task.BackupCallback;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;

import java.lang.reflect.Type;

public final class SyncStatusCallback implements OnSuccessListener, OnFailureListener, BackupCallback {
    /**
     * 3 selects backup result handling; any other value selects restore.
     */
    public final int mode;
    public final BackupRestoreActivity activity;

    public SyncStatusCallback(BackupRestoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        // The success value must be a GoogleSignInAccount or this cast throws; the email shown
        // comes from it, while activity.account is read separately from GoogleSignIn.
        GoogleSignInAccount account = (GoogleSignInAccount) o;
        activity.account = GoogleSignIn.getLastSignedInAccount(activity);
        com.bumptech.glide.c_2.putBoolean(activity, "IsLogin", true);
        com.bumptech.glide.c_2.putBoolean(activity, "IsSync", true);

        ((ImageView) activity.binding.eighth).setVisibility(View.GONE);
        activity.binding.third.setVisibility(View.GONE);
        activity.binding.fourth.setVisibility(View.VISIBLE);
        activity.binding.first.setVisibility(View.VISIBLE);
        activity.binding.second.setVisibility(View.VISIBLE);
        ((TextView) activity.binding.twelfth).setText(account.getEmail());

        // loadAccount runs only after the views have switched to the signed-in layout.
        activity.loadAccount();
    }

    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(activity, activity.getString(R.string.signin_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * lastSync is an epoch time in milliseconds, and 0 means never synced. The "----" placeholder
     * marks no usable sync, and the check further down uses it to switch the whole status block to
     * its empty form.
     */
    public final void showBackupStatus(long lastSync, String providerName, String accountHint, String accountEmail) {
        BackupRestoreActivity backupRestoreActivity = activity;
        TextView laSyncTimes = (TextView) backupRestoreActivity.binding.seventeenth;

        Type METADATA_LIST_TYPE;
        METADATA_LIST_TYPE = DriveBackupRestore.METADATA_LIST_TYPE;
        String text;
        if (lastSync == 0) {
            text = "----";
        } else {
            long timeDiff = System.currentTimeMillis() - lastSync;
            // A relative time is shown only while the "isBackup" flag is true; otherwise "----"
            // appears even when lastSync is set.
            if (com.bumptech.glide.c_2.getBoolean(backupRestoreActivity, "isBackup", false)) {
                // The limits are one minute, one hour, one day, one week and 52 weeks, and the
                // division truncates. For example, a timeDiff of 7,199,999 ms is under 86,400,000,
                // and 7,199,999 / 3,600,000 gives 1, so it shows "1 Hours Ago".
                if (timeDiff < 60000L) {
                    text = "Just Now";
                } else if (timeDiff < 3600000L) {
                    text = (timeDiff / 60000L) + " Minutes Ago";
                } else if (timeDiff < 86400000L) {
                    text = (timeDiff / 3600000L) + " Hours Ago";
                } else if (timeDiff < 604800000L) {
                    text = (timeDiff / 86400000L) + " Days Ago";
                } else if (timeDiff < 31449600000L) {
                    text = (timeDiff / 604800000L) + " Weeks Ago";
                } else {
                    // Syncs older than 52 weeks (31,449,600,000 ms) show the placeholder, as if
                    // there had been none.
                    text = "----";
                }
            } else {
                text = "----";
            }
        }
        laSyncTimes.setText(text);

        TextView syncWith = (TextView) backupRestoreActivity.binding.sixteenth;
        String capitalizedProvider = "";
        // A null or empty name leaves an empty string; otherwise only the first character is
        // upper-cased, so "drive" becomes "Drive".
        if (providerName != null && providerName.length() != 0) {
            char firstChar = providerName.charAt(0);
            if (Character.isUpperCase(firstChar)) {
                capitalizedProvider = providerName;
            } else {
                capitalizedProvider = Character.toUpperCase(firstChar) + providerName.substring(1);
            }
        }
        syncWith.setText(capitalizedProvider);

        // Format arguments are passed as the email first, then the hint.
        String syncMessage = backupRestoreActivity.getResources().getString(R.string.recordings_notes_are_sync_with_google, accountEmail, accountHint);
        ((TextView) backupRestoreActivity.binding.thirteenth).setText(syncMessage);

        // Reads back the text set above. When it is the placeholder, the icon is hidden and the
        // provider and message set a few lines earlier are replaced with "----" and the generic
        // sync string.
        if (((TextView) backupRestoreActivity.binding.seventeenth).getText().toString().equals("----")) {
            ((ImageView) backupRestoreActivity.binding.sixth).setVisibility(View.GONE);
            ((TextView) backupRestoreActivity.binding.sixteenth).setText("----");
            ((TextView) backupRestoreActivity.binding.thirteenth).setText(backupRestoreActivity.getString(R.string.sync_with_google));
        } else {
            ((ImageView) backupRestoreActivity.binding.sixth).setVisibility(View.VISIBLE);
        }

        ((ImageView) backupRestoreActivity.binding.tenth).setVisibility(View.GONE);
        ((TextView) backupRestoreActivity.binding.fifteenth).setVisibility(View.GONE);
        ((TextView) backupRestoreActivity.binding.seventeenth).setVisibility(View.VISIBLE);
        ((TextView) backupRestoreActivity.binding.sixteenth).setVisibility(View.VISIBLE);
    }

    /**
     * runOnUiThread moves the view updates onto the main thread, whichever thread the task calls
     * this from.
     */
    public final void onTaskFinished(String message, boolean success) {
        switch (mode) {
            case 3:
                activity.runOnUiThread(new TaskResultRunnable(activity, success, message, 0));
                break;
            default:
                activity.runOnUiThread(new TaskResultRunnable(activity, success, message, 1));
                break;
        }
    }
}
