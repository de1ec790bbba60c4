/*
 * Handles taps on three kinds of list rows, chosen by kind: 0 is a language row, 1 a note row and
 * any other value a recording row. Holder, position and item are fixed when the listener is made
 * at bind time, so position is the one the row had then. For note and recording rows, a static
 * flag that ItemLongClickListener sets to true picks the action. While the flag is true a tap
 * toggles selection; otherwise it opens the editor or the player.
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LanguageItem;
import model.MusicItem;
import model.NoteBundle;
import app.recording.RecordingsFragment;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final Object item;

    public ItemClickListener(RecyclerView.ViewHolder holder, int position, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        // The casts below must match kind; a holder or item of another type throws
        // ClassCastException. Kind 0 is the value LanguageAdapter passes.
        switch (kind) {
            case 0:
                {
                    LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                    LanguageItem language = (LanguageItem) item;
                    LanguageAdapter adapter = languageHolder.adapter;
                    // The position is stored under LANGUAGE_ID, the key
                    // LanguageAdapter.onBindViewHolder reads back. notifyDataSetChanged then
                    // rebinds every row so the radio icons move to the new choice.
                    com.bumptech.glide.c_2.putInt(adapter.context, position, "LANGUAGE_ID");
                    adapter.listener.onLanguageSelected(language);
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 1:
                {
                    NoteViewHolder noteHolder = (NoteViewHolder) holder;
                    NoteBundle note = (NoteBundle) item;
                    if (NotesActivity.storagePermissionChecked) {
                        noteHolder.toggleSelection(position);
                    } else {
                        com.google.api.gax.rpc.u_2 callback = (com.google.api.gax.rpc.u_2) noteHolder.owner.listener;
                        Bundle bundle = new Bundle();
                        bundle.putString("Button", "Add Edit Note");
                        ((NotesActivity) callback.c).analytics.logEvent("AllNotes", bundle);
                        Intent intent = new Intent((NotesActivity) callback.c, AddEditNoteActivity.class);
                        // The note reaches the editor through the static noteState field rather
                        // than an Intent extra. overridePendingTransition(0, 0) below removes the
                        // switch animation, and finish closes the list.
                        NotesActivity.noteState = note;
                        ((NotesActivity) callback.c).startActivity(intent);
                        ((NotesActivity) callback.c).overridePendingTransition(0, 0);
                        ((NotesActivity) callback.c).finish();
                    }
                    return;
                }
            default:
                {
                    AudioViewHolder audioHolder = (AudioViewHolder) holder;
                    MusicItem music = (MusicItem) item;
                    if (RecordingActivity.isSearchMode) {
                        audioHolder.toggleSelection(position);
                    } else {
                        // Unlike the note branch, the callback comes from the static
                        // AudioAdapter.selectionListener rather than from the holder's adapter.
                        com.google.api.gax.rpc.u_2 callback = AudioAdapter.selectionListener;
                        Bundle bundle = new Bundle();
                        bundle.putString("Button", "Audio Play click");
                        ((RecordingsFragment) callback.c).analytics.logEvent("AllRecordings", bundle);
                        Intent intent = new Intent(((RecordingsFragment) callback.c).requireActivity(), PlayerActivity.class);
                        // The recording travels as the musicItem extra, so MusicItem must be a
                        // type putExtra accepts, Serializable or Parcelable.
                        intent.putExtra("musicItem", music);
                        intent.putExtra("from_app", true);
                        ((RecordingsFragment) callback.c).startActivity(intent);
                        RecordingActivity.resetSearch();
                    }
                    return;
                }
        }
    }
}
