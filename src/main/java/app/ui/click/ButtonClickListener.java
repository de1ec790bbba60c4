package app.ui.click;

import app.ui.adapters.AudioAdapter;
import adapters.NoteAdapter;
import common.ActivityViews;

import android.app.Dialog;
import android.view.View;

import app.recording.RecordingsFragment;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceNoteSettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceRecordingSettingActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

/**
 * Each instance is bound to one dialog and one action code; the code picks what a click on the
 * dialog's button does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public ButtonClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Invoke: R.id.mTvOk in PermissionActivity

                dialog.dismiss();
                break;
            case 1:
                // Invoke: R.id.mTvOk in PermissionActivity

                dialog.dismiss();
                break;
            case 2:
                // The discard only runs when the flag is set. With the flag clear, this click
                // leaves the dialog open.
                if (AddEditNoteActivity.isRecordingActive) {
                    // The flag is cleared even when no recording thread exists. In that case the
                    // dialog stays open and recording is not stopped.
                    AddEditNoteActivity.isRecordingActive = false; // Reset flag
                    Thread recordingThread = AddEditNoteActivity.recordingThread;
                    if (recordingThread != null) {
                        // The thread is interrupted before the progress dialog is stopped. Dismissal
                        // and hiding the progress view happen in between.
                        recordingThread.interrupt();
                        dialog.dismiss();
                        ActivityViews.progressView.setVisibility(View.GONE);
                        AddEditNoteActivity.recorder.stop();
                    }
                }
                break;
            case 3: {
                // The static reads in the following cases only make sure the owning class is initialized
                boolean playing = AddEditNoteActivity.isPlaying;
                dialog.dismiss();
                break;
            }
            case 4: {
                boolean playing = AddEditNoteActivity.isPlaying;
                dialog.dismiss();
                break;
            }
            case 5: {
                boolean playing = AddEditNoteActivity.isPlaying;
                dialog.dismiss();
                break;
            }
            case 6: {
                boolean playing = AddEditNoteActivity.isPlaying;
                dialog.dismiss();
                break;
            }
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9: {
                NoteAdapter noteAdapter = NotesActivity.adapter;
                dialog.dismiss();
                break;
            }
            case 10: {
                int defaultValue = PlayerActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 11:
                dialog.dismiss();
                break;
            case 12: {
                String pendingFilePath = RecordingActivity.pendingFilePath;
                dialog.dismiss();
                break;
            }
            case 13: {
                int defaultOffset = TrimAudioActivity.DEFAULT_OFFSET;
                dialog.dismiss();
                break;
            }
            case 14:
                dialog.dismiss();
                break;
            case 15: {
                int defaultValue = SettingActivity.defaultValue;
                dialog.dismiss();
                break;
            }
            case 16: {
                int defaultValue = SettingActivity.defaultValue;
                dialog.dismiss();
                break;
            }
            case 17: {
                int defaultValue = VoiceNoteSettingActivity.defaultValue;
                dialog.dismiss();
                break;
            }
            case 18: {
                int defaultValue = VoiceRecordingSettingActivity.defaultValue;
                dialog.dismiss();
                break;
            }
            // Cases 19 to 25 pass both the dialog and the clicked view to AfterCallFragment. Any
            // dismissal is left to those handlers.
            case 19:
                AfterCallFragment.onCancelSaveClick(dialog, view);
                break;
            case 20:
                AfterCallFragment.onCloseSaveDialogClick(dialog, view);
                break;
            case 21:
                AfterCallFragment.onDiscardSaveClick(dialog, view);
                break;
            case 22:
                AfterCallFragment.onClosePauseDialogClick(dialog, view);
                break;
            case 23:
                AfterCallFragment.onDiscardPauseClick(dialog, view);
                break;
            case 24:
                AfterCallFragment.onResumeContinueClick(dialog, view);
                break;
            case 25:
                AfterCallFragment.onCancelClick(dialog, view);
                break;
            case 26:
                dialog.dismiss();
                break;
            case 27: {
                AudioAdapter audioAdapter = RecordingsFragment.audioAdapter;
                dialog.dismiss();
                break;
            }
            case 28: {
                AudioAdapter audioAdapter = RecordingsFragment.audioAdapter;
                dialog.dismiss();
                break;
            }
            // Any action code without its own case just closes the dialog.
            default:
                dialog.dismiss();
                break;
        }
    }
}
