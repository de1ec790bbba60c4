/*
 * Handles taps on the backup and restore screen, with the branch picked by an action code fixed at
 * construction: 0 goes back, 1 starts sign-in, 2 opens a logout popup, 3 runs a backup, and any
 * other value runs a restore. Backup and restore follow the same path. Each hides the two action
 * views, builds a DriveBackupRestore over the activity's database and shows a loading message. It
 * then runs a BackupRestoreRunnable on a new single-thread executor, with a SyncStatusCallback
 * whose mode (3 or 4) later picks how the result is shown. The popup dims the window and depends
 * on PopupDismissListener mode 0 to undo that.
 */
package app.listeners2;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;
import com.garmelio.audiomemosnotes.task.BackupRestoreRunnable;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;

import app.ui.click.DialogActionListener;
import constants.Permissions;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackupRestoreClickListener implements View.OnClickListener {
    /**
     * Values other than 0 to 3 all fall into the restore branch, so an unexpected code starts a
     * restore rather than doing nothing.
     */
    public final int action;
    public final BackupRestoreActivity activity;

    public BackupRestoreClickListener(BackupRestoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Going through the OnBackPressedDispatcher lets any registered back callbacks run
                // before the default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                // When offline, only a toast appears and no loading indicator is shown.
                if (Permissions.isNetworkAvailable(activity)) {
                    activity.adManager.showLoading("Loading...");
                    // The result comes back to the activity under request code 3690, and the
                    // loading shown just before is not dismissed in this listener.
                    activity.startActivityForResult(activity.signInClient.getSignInIntent(), 3690);
                } else {
                    Toast.makeText(activity, R.string.no_internet_connections, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_logout, null);
                PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setElevation(10);
                popupWindow.setFocusable(true);
                popupWindow.update();
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                // Dims the whole activity window to 0.7 alpha while the popup is up; the dismiss
                // listener set next returns it to 1.0, and without it the screen would stay
                // dimmed.
                layoutParams.alpha = 0.7f;
                activity.getWindow().setAttributes(layoutParams);

                popupWindow.setOnDismissListener(new PopupDismissListener(activity, 0));

                ((TextView) popupView.findViewById(R.id.txtLogout)).setOnClickListener(new DialogActionListener(1, activity, popupWindow));

                // Anchors the popup directly below the tapped view with no offset.
                popupWindow.showAsDropDown(v, 0, 0);
                break;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Backup");
                // The analytics event is logged before the network and sign-in checks, so attempts
                // made offline are counted too.
                activity.analytics.logEvent("Setting", bundle);

                if (Permissions.isNetworkAvailable(activity)) {
                    // A null account means no one is signed in, so the backup cannot start.
                    if (activity.account == null) {
                        Toast.makeText(activity, activity.getString(R.string.please_sign_in_first), Toast.LENGTH_SHORT).show();
                    } else {
                        // Both action views stay hidden while the task runs; TaskResultRunnable
                        // makes them visible again only on failure.
                        activity.binding.first.setVisibility(View.GONE);
                        activity.binding.second.setVisibility(View.GONE);

                        DriveBackupRestore driveBackupRestore = new DriveBackupRestore(activity, activity.database);
                        // Mode 3 makes onTaskFinished post TaskResultRunnable mode 0, which is the
                        // backup result path.
                        SyncStatusCallback callback = new SyncStatusCallback(activity, 3);
                        String message = activity.getString(R.string.backing_up_data);
                        driveBackupRestore.storage.showLoading(message);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new BackupRestoreRunnable(driveBackupRestore, callback, 0));
                        // The executor is shut down right after submitting: the queued task still
                        // runs to the end, then the thread exits, and no other task can reuse it.
                        executor.shutdown();
                    }
                } else {
                    Toast.makeText(activity, R.string.no_internet_connections, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Restore");
                activity.analytics.logEvent("Setting", bundle);

                // Restore first makes sure both recording folders exist under the public Music
                // directory; if either mkdirs call fails, the click returns with no message to the
                // user.
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder/VoiceRecording");
                if (!directory.exists()) {
                    boolean success = directory.mkdirs();
                    if (!success) {
                        return;
                    }
                }

                File directoryNote = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder/VoiceNoteRecording");
                if (!directoryNote.exists()) {
                    boolean statusNote = directoryNote.mkdirs();
                    if (!statusNote) {
                        return;
                    }
                }

                if (Permissions.isNetworkAvailable(activity)) {
                    if (activity.account == null) {
                        Toast.makeText(activity, activity.getString(R.string.please_sign_in_first), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.binding.first.setVisibility(View.GONE);
                        activity.binding.second.setVisibility(View.GONE);

                        DriveBackupRestore driveBackupRestore = new DriveBackupRestore(activity, activity.database);
                        // Mode 4 goes through the default branch of onTaskFinished to
                        // TaskResultRunnable mode 1, which is the restore result path.
                        SyncStatusCallback callback = new SyncStatusCallback(activity, 4);
                        String message = activity.getString(R.string.restoring_your_data);
                        driveBackupRestore.storage.showLoading(message);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new BackupRestoreRunnable(driveBackupRestore, callback, 1));
                        executor.shutdown();
                    }
                } else {
                    Toast.makeText(activity, R.string.no_internet_connections, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
