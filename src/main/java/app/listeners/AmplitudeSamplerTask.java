/*
 * Timer task that samples an audio level on the timer thread and posts it to the UI thread for
 * waveform drawing. Kind 0 reads the shared RecordingState recorder for the note editor, and kind
 * 1 invents a level during player playback. Kind 2 reads the same shared recorder for the
 * after-call screen, and any other value reads NotificationService's recorder for the recording
 * fragment. Each read holds the lock of the recorder or player object. Each branch catches
 * exceptions, since an exception escaping a TimerTask cancels its Timer and would stop all later
 * samples.
 */
package app.listeners;

import android.util.Log;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;
import com.garmelio.audiomemosnotes.callerInfo.WaveformUpdateRunnable;
import com.garmelio.audiomemosnotes.services.NotificationService;

import state.RecordingState;
import app.recording.RecordingFragment;
import app.waveform.AmplitudeUpdater;

import java.util.Random;
import java.util.TimerTask;

public final class AmplitudeSamplerTask extends TimerTask {
    /**
     * Matches the note-editor branch of run.
     */
    public static final int DEFAULT_KIND = 0;
    public final int kind;
    public final Object owner;

    public AmplitudeSamplerTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // While paused the task still fires but does nothing, so resuming needs no
                // rescheduling.
                if (!((AddEditNoteActivity) this.owner).isPaused) {
                    try {
                        int amplitude;
                        synchronized (RecordingState.mediaRecorder) {
                            amplitude = RecordingState.mediaRecorder.getMaxAmplitude();
                        }
                        ((AddEditNoteActivity) this.owner).runOnUiThread(new AmplitudeUpdater(this, amplitude, 5));
                    } catch (final Exception e) {
                        Log.e("Recording", "Error getting max amplitude: " + e.getMessage());
                    }
                }
                return;
            case 1:
                sampleAmplitudePlayer();
                return;
            case 2:
                sampleCallAmplitude();
                return;
            default:
                sampleServiceAmplitude();
        }
    }

    // Playback has no recorder, so a random level drives the waveform
    private void sampleAmplitudePlayer() {
        if (!((PlayerActivity) this.owner).isStopped) {
            try {
                if (((PlayerActivity) this.owner).mediaPlayer != null && ((PlayerActivity) this.owner).mediaPlayer.isPlaying()) {
                    int intensity;
                    synchronized (((PlayerActivity) this.owner).mediaPlayer) {
                        // Example: a Gaussian draw of -0.6 gives 0.6 * 8000 = 4800, while a draw
                        // of 1.5 gives 12000, which is clamped to 10000.
                        intensity = Math.min(Math.max((int) (Math.abs(new Random().nextGaussian()) * 8000), 0), 10000);
                    }
                    ((PlayerActivity) this.owner).runOnUiThread(new AmplitudeUpdater(this, intensity, 6));
                }
            } catch (final Exception e) {
                Log.e("Recording", "Error getting max amplitude: " + e.getMessage());
            }
        }
    }

    private void sampleServiceAmplitude() {
        if (!((RecordingFragment) this.owner).paused) {
            try {
                // Samples only when the service holds a recorder and its recording flag is set.
                if (NotificationService.recorder != null && NotificationService.isRecording) {
                    int maxAmplitude;
                    synchronized (NotificationService.recorder) {
                        maxAmplitude = NotificationService.recorder.getMaxAmplitude();
                    }
                    ((RecordingFragment) this.owner).requireActivity().runOnUiThread(new WaveformUpdateRunnable(maxAmplitude, 1));
                }
            } catch (final Exception e) {
                Log.e("Recording", "Error getting max amplitude: " + e.getMessage());
            }
        }
    }

    /**
     * Static because it reads only AfterCallFragment's static accessors and the shared recorder,
     * never the owner.
     */
    private static void sampleCallAmplitude() {
        if (!AfterCallFragment.isDrawingPaused()) {
            try {
                int maxRawAmplitude;
                synchronized (RecordingState.mediaRecorder) {
                    maxRawAmplitude = RecordingState.mediaRecorder.getMaxAmplitude();
                }
                AfterCallFragment.getHostActivity().runOnUiThread(new WaveformUpdateRunnable(maxRawAmplitude, 0));
            } catch (final Exception e) {
                Log.e("Recording", "Error getting max amplitude: " + e.getMessage());
            }
        }
    }
}
