/*
 * Finishes a save once a full-screen ad closes. It clears RecordingFragment.sharedBinding,
 * dismisses the fragment's save dialog, then saves the recording at recordingPath under the name
 * typed in nameInput and the category selected in categorySpinner. Click, impression and show
 * events are ignored. Both inputs are read when the ad is dismissed, not when the callback is
 * built.
 */
package app.recording;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class SaveNameAdCallback extends FullScreenContentCallback {
    public final RecordingFragment fragment;
    public final String recordingPath;
    public final EditText nameInput;
    public final Spinner categorySpinner;

    public SaveNameAdCallback(RecordingFragment fragment, String recordingPath, EditText nameInput, Spinner categorySpinner) {
        this.fragment = fragment;
        this.recordingPath = recordingPath;
        this.nameInput = nameInput;
        this.categorySpinner = categorySpinner;
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        RecordingFragment.sharedBinding = null;
        RecordingFragment fragment = this.fragment;
        fragment.saveDialog.dismiss();
        String name = this.nameInput.getText().toString();
        String category = this.categorySpinner.getSelectedItem().toString();
        fragment.saveRecording(this.recordingPath, name, category);
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
