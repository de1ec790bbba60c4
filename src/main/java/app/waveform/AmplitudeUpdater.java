package app.waveform;

import app.listeners.AmplitudeSamplerTask;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

/**
 * Runs on the UI thread with one sample of an AmplitudeSamplerTask and adds it to the owner's
 * waveform: kind 5 the note editor's, any other kind the player's.
 */
public final class AmplitudeUpdater implements Runnable {
    public final AmplitudeSamplerTask task;
    public final int amplitude;
    public final int kind;

    public AmplitudeUpdater(AmplitudeSamplerTask task, int amplitude, int kind) {
        this.task = task;
        this.amplitude = amplitude;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((AddEditNoteActivity) task.owner).binding.audioRecordView.addAmplitude(amplitude);
                break;
            default:
                ((PlayerActivity) task.owner).binding.waveformView.addAmplitude(amplitude);
        }
    }
}
