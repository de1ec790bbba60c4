/*
 * Handles long presses that enter selection mode. kind 0 is a note row and any other value a
 * recording row; in ItemClickListener, by contrast, 0 means a language row. Each branch sets the
 * static flag ItemClickListener checks, so later taps toggle selection instead of opening the
 * item.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ItemLongClickListener(RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    NoteViewHolder noteHolder = (NoteViewHolder) holder;
                    NotesActivity.storagePermissionChecked = true;
                    noteHolder.toggleSelection(position);
                    // Returning true consumes the long press, so Android does not also deliver a
                    // click for it.
                    return true;
                }
            default:
                {
                    AudioViewHolder audioHolder = (AudioViewHolder) holder;
                    // Recording rows enter selection mode only when the adapter's showMore is
                    // true. Otherwise the press is still consumed but nothing changes.
                    if (audioHolder.adapter.showMore) {
                        RecordingActivity.isSearchMode = true;
                        audioHolder.toggleSelection(position);
                    }
                    return true;
                }
        }
    }
}
