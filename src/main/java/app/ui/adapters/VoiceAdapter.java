/*
 * Lists AudioFileBackup recordings with name, size and duration, and marks the row whose name
 * equals playingId as the current track. setPlayingId moves that mark by redrawing only the old
 * and new rows, both located with findPosition. Each row's three clickable parts report to
 * VoiceItemListener through ActionClickListener.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import model.AudioFileBackup;

import java.util.List;

public final class VoiceAdapter extends RecyclerView.Adapter {

    /**
     * Holds an item name, not a position; null means no row is marked.
     */
    public String playingId = null;
    public final VoiceItemListener listener;
    public List items;

    public VoiceAdapter(List items, VoiceItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Linear search by name that returns the first match, or -1 when the id is null or not in the
     * list.
     */
    public final int findPosition(String itemId) {
        if (itemId == null) return -1;

        for (int i = 0; i < items.size(); i++) {
            AudioFileBackup item = (AudioFileBackup) items.get(i);
            if (item.name.equals(itemId)) {
                return i;
            }
        }
        return -1;
    }

    public final void setPlayingId(String id) {
        String oldId = playingId;
        playingId = id;

        int oldIndex = findPosition(oldId);
        int newIndex = findPosition(playingId);

        // A side is skipped when nothing was marked before or the new id is not in the list; if
        // the id is unchanged, the same row is notified twice.
        if (oldIndex != -1) notifyItemChanged(oldIndex);
        if (newIndex != -1) notifyItemChanged(newIndex);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice, parent, false);
        return new VoiceViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoiceViewHolder holder1 = (VoiceViewHolder) holder;
        AudioFileBackup item = (AudioFileBackup) items.get(position);

        holder1.nameView.setText(item.name);

        // Human-readable file size
        long size = item.size;
        String sizeText;
        if (size <= 0L) {
            sizeText = "0 B";
        } else {
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            double value = size;
            int unitIndex = (int) (Math.log10(value) / Math.log10(1024.0));
            sizeText = String.format("%.1f %s", value / Math.pow(1024.0, unitIndex), units[unitIndex]);
        }
        holder1.sizeView.setText(sizeText);

        long duration = item.duration;
        long seconds = duration / 1000L % 60L;
        long minutes = duration / 60000L % 60L;
        // Hours are not wrapped and every field has two digits; for example, 3,725,000 ms prints
        // "01:02:05".
        String durationText = String.format("%02d:%02d:%02d", duration / 3600000L, minutes, seconds);
        holder1.durationView.setText(durationText);

        String id = item.name;
        // item.name must be non-null here. The background depends only on the name match, so a
        // paused current track keeps its highlighted border.
        if (id.equals(playingId)) {
            holder1.itemView.setBackgroundResource(R.drawable.bg_border_play);
            holder1.thumbView.setImageResource(R.drawable.icon_play_hint);
        } else {
            holder1.itemView.setBackgroundResource(R.drawable.bg_border);
            holder1.thumbView.setImageResource(R.drawable.icon_play);
        }


        // Sets the final icon, replacing the one chosen above: the hint icon appears only when the
        // row is current and AddEditNoteActivity reports that playback is active.
        if (id.equals(playingId) && AddEditNoteActivity.isPlaying) {
            holder1.thumbView.setImageResource(R.drawable.icon_play_hint);
        } else {
            holder1.thumbView.setImageResource(R.drawable.icon_play);
        }


        holder1.moreButton.setOnClickListener(new ActionClickListener(this, item, 0));
        holder1.translateButton.setOnClickListener(new ActionClickListener(this, item, 1));
        holder1.itemView.setOnClickListener(new ActionClickListener(this, item, 2));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


}
