package ticker;

import android.widget.TextView;

import app.recording.RecordingFragment;

import java.util.Locale;

/**
 * The recording screen's timer tick: shows the time since the fragment's startTime as minutes and
 * seconds with hundredths beside them, and posts itself again on the fragment's handler. kind
 * names the owner (10 is the recording fragment).
 */
public final class TickRunnable implements Runnable {
    public final RecordingFragment fragment;
    public final int kind;

    public TickRunnable(RecordingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - fragment.startTime;
        long seconds = elapsed / 1000;
        ((TextView) RecordingFragment.binding.overlayView).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        ((TextView) RecordingFragment.binding.titleCard).setText(String.format(Locale.US, "%02d", (elapsed % 1000) / 10));
        fragment.handler.postDelayed(this, 10);
    }
}
