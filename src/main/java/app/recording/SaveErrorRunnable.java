/*
 * Reports a failed save by showing the error_saving_recording toast and then dismissing the
 * ProgressDialogHelper it was given. Every type value takes the same steps. It calls
 * requireActivity, so it must run while the fragment is attached. Toast also needs a thread with a
 * Looper.
 */
package app.recording;

import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;

import dialogs.ProgressDialogHelper;

public final class SaveErrorRunnable implements Runnable {

    public final int type;
    public final RecordingFragment fragment;
    public final ProgressDialogHelper task;

    public SaveErrorRunnable(RecordingFragment fragment, ProgressDialogHelper task, int type) {
        this.type = type;
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final void run() {
        ProgressDialogHelper task = this.task;
        RecordingFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.error_saving_recording), Toast.LENGTH_SHORT).show();
                task.dismiss();
                break;
            default:
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.error_saving_recording), Toast.LENGTH_SHORT).show();
                task.dismiss();
        }

    }

}
