package com.applovin.impl.sdk;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import callbacks.NotesCallback;
import model.AudioFileBackup;

/**
 * Kind 5: a voice attachment's file was deleted from the note editor; the attachment leaves the
 * list and the delete dialog and its popup close.
 */
public final class t_2 implements NotesCallback {
    public final AddEditNoteActivity activity;
    public final AudioFileBackup audioFile;
    public final Dialog dialog;
    public final PopupWindow popupWindow;
    public final int kind;

    public t_2(AddEditNoteActivity activity, AudioFileBackup audioFile, Dialog dialog, PopupWindow popupWindow, int kind) {
        this.activity = activity;
        this.audioFile = audioFile;
        this.dialog = dialog;
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object value) {
        activity.audioItems.remove(audioFile);
        activity.refreshAudioList();
        dialog.dismiss();
        popupWindow.dismiss();
    }
}
