/*
 * Holds the row views looked up once from an inflated MusicItem layout and lets a row flip its own
 * selection. toggleSelection changes AudioAdapter's static position set, reports the new size to
 * the shared listener, and redraws only that row through the owning adapter.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    public final View itemView;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView sizeView;
    public final TextView durationView;
    public final TextView tagView;
    public final ImageView moreButton;
    public final LinearLayout mainLayout;
    public final AudioAdapter adapter;

    public AudioViewHolder(AudioAdapter adapter,
                           View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        nameView = this.itemView.findViewById(R.id.tvName);
        dateView = this.itemView.findViewById(R.id.tvDate);
        sizeView = this.itemView.findViewById(R.id.tvSize);
        durationView = this.itemView.findViewById(R.id.tvDuration);
        tagView = this.itemView.findViewById(R.id.tvTag);
        moreButton = this.itemView.findViewById(R.id.ivMore);
        CardView tvCard = this.itemView.findViewById(R.id.tvCard);
        mainLayout = this.itemView.findViewById(R.id.llMain);
    }

    /**
     * The int is boxed to Integer for both contains and add/remove, so the values match and
     * toggling twice restores the original state. The listener is told the new count before the
     * row is redrawn.
     */
    public final void toggleSelection(int position) {
        if (AudioAdapter.selectedPositions.contains(position)) {
            AudioAdapter.selectedPositions.remove(position);
        } else {
            AudioAdapter.selectedPositions.add(position);
        }
        AudioAdapter.selectionListener.onSelectionChanged(AudioAdapter.selectedPositions.size());
        adapter.notifyItemChanged(position);
    }

}
