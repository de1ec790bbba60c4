package com.google.api.gax.rpc;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.google.android.gms.internal.ads.tr1;
import com.google.api.core.ApiFutureCallback;

import app.listeners.DialogClickListener;
import app.listeners.PlaybackCompletionListener;
import app.listeners.PlayerPreparedListener;
import app.listeners.ShareOrDeleteClickListener;
import app.ui.adapters.VoiceItemListener;
import app.ui.click.ButtonClickListener;
import model.AudioFileBackup;
import state.RecordingState;

/**
 * One callback class for several owners, chosen by tag: 19 the voice rows of a note
 * (AddEditNoteActivity), 20 the selection of the note list (NotesActivity), 21 the selection of the
 * recordings list (RecordingsFragment). Built without an owner it is the callback that an RPC call
 * hands its future to.
 */
public final class u_2 implements VoiceItemListener, ApiFutureCallback<Object> {
    public final Object c;
    public final int tag;

    public u_2() {
        this(null, 0);
    }

    public u_2(Object owner, int tag) {
        this.c = owner;
        this.tag = tag;
    }

    /** A list's selection changed to `count` rows: a first selection shows the selection bar. */
    public final void onSelectionChanged(int count) {
        if (count == 0) {
            return;
        }
        if (this.tag == 20) {
            NotesActivity.binding.dividerTop.setVisibility(View.VISIBLE);
            ((View) NotesActivity.binding.leftPanel).setVisibility(View.GONE);
        } else {
            ((View) RecordingActivity.binding.selectionBar).setVisibility(View.VISIBLE);
            ((View) RecordingActivity.binding.toolbarLayout).setVisibility(View.GONE);
        }
    }

    @Override // app.ui.adapters.VoiceItemListener
    public final void onMoreClick(AudioFileBackup item, View anchor) {
        AddEditNoteActivity activity = (AddEditNoteActivity) this.c;
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_more_audio, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.tvShare).setOnClickListener(new ShareOrDeleteClickListener(activity, item, popup, 0));
        content.findViewById(R.id.tvDelete).setOnClickListener(new ShareOrDeleteClickListener(activity, item, popup, 1));
        popup.showAsDropDown(anchor);
    }

    @Override // app.ui.adapters.VoiceItemListener
    public final void onTranslateClick(AudioFileBackup item) {
        AddEditNoteActivity activity = (AddEditNoteActivity) this.c;
        // While recording, the discard prompt comes first; an mp3 is offered a conversion first.
        if (RecordingState.isRecording) {
            activity.showDiscardDialog();
        } else if (item.path.contains("mp3")) {
            Dialog dialog = new Dialog(activity);
            tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_convert_audio, false, -1, -2));
            dialog.findViewById(R.id.tvCancel).setOnClickListener(new ButtonClickListener(dialog, 26));
            dialog.findViewById(R.id.tvDiscard).setOnClickListener(new DialogClickListener(this, dialog, item, 3));
            dialog.show();
        } else {
            activity.showLanguageDialog(item);
        }
    }

    @Override // app.ui.adapters.VoiceItemListener
    public final void onItemClick(AudioFileBackup item) {
        AddEditNoteActivity activity = (AddEditNoteActivity) this.c;
        if (RecordingState.isRecording) {
            activity.showDiscardDialog();
        } else if (activity.mediaPlayer == null || !activity.playingPath.equals(item.name)) {
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
            }
            activity.mediaPlayer = MediaPlayer.create(activity, Uri.parse(item.path));
            if (activity.mediaPlayer == null) {
                return;
            }
            new PlayerPreparedListener(activity, 0).onPrepared(activity.mediaPlayer);
            activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, 0));
            // VoiceAdapter knows its rows by name, so the playing row is kept by name too.
            activity.playingPath = item.name;
            activity.startPlayback();
        } else if (AddEditNoteActivity.isPlaying) {
            activity.pausePlayback();
        } else {
            activity.startPlayback();
        }
    }

    @Override // com.google.api.core.ApiFutureCallback
    public final void onFailure(Throwable t) {
    }

    @Override // com.google.api.core.ApiFutureCallback
    public final void onSuccess(Object result) {
    }
}
