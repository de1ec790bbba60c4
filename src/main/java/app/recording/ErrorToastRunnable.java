/*
 * Shows a short error_saving_recording toast on the fragment's activity when run, and every type
 * value shows the same toast. It must run while the fragment is attached, because requireActivity
 * throws otherwise.
 */
package app.recording;

import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;

public final class ErrorToastRunnable implements Runnable {

    public final int type;
    public final RecordingFragment fragment;

    public ErrorToastRunnable(RecordingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.error_saving_recording), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.error_saving_recording), Toast.LENGTH_SHORT).show();
        }

    }

}
