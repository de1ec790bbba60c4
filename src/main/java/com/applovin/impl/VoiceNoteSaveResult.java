package com.applovin.impl;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import dialogs.ProgressDialogHelper;
import model.AudioFileBackup;

/**
 * Posted to the main thread once a voice note of the note editor has been moved to its file: the
 * save dialog and the progress close; a saved file joins the note's voice notes (kept with the
 * note when it is saved), a failure shows its message.
 */
public final class VoiceNoteSaveResult implements Runnable {
    public final AddEditNoteActivity activity;
    public final Dialog dialog;
    public final ProgressDialogHelper progressDialog;
    public final boolean saved;
    public final AudioFileBackup audioFile;
    public final String errorMessage;

    public VoiceNoteSaveResult(AddEditNoteActivity activity, Dialog dialog, ProgressDialogHelper progressDialog, boolean saved,
            AudioFileBackup audioFile, String errorMessage) {
        this.activity = activity;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
        this.saved = saved;
        this.audioFile = audioFile;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        progressDialog.dismiss();
        if (saved) {
            activity.audioItems.add(audioFile);
            activity.refreshAudioList();
            // The list shows in place of the player until one of its voice notes is played.
            activity.binding.llRecording.setVisibility(activity.binding.llPlayerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            activity.binding.llPlayer.setVisibility(View.VISIBLE);
            activity.taskAdapter.hideKeyboard();
            activity.hideKeyboard(activity.getCurrentFocus());
        } else if (errorMessage != null) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
