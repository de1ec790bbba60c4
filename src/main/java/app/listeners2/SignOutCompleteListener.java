/*
 * Runs when a sign-out task completes and resets the backup screen to its signed-out state: it
 * shows a toast, unchecks the switch and sets the "IsLogin" flag to false. The task's result is
 * never inspected, so the same steps run whether it succeeded or failed.
 */
package app.listeners2;

import android.widget.Switch;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;

public final class SignOutCompleteListener implements OnCompleteListener {
    public final BackupRestoreActivity activity;

    public SignOutCompleteListener(BackupRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        Toast.makeText(activity, activity.getString(R.string.signed_out_successfully), Toast.LENGTH_SHORT).show();
        ((Switch) activity.binding.eleventh).setChecked(false);
        com.bumptech.glide.c_2.putBoolean(activity, "IsLogin", false);
    }
}
