/*
 * Binds MusicItem rows into a RecyclerView list, formatting each item's byte size and millisecond
 * duration, colouring its category tag and drawing a selected or normal background. Selection
 * lives in a static set of positions shared by every instance and by
 * AudioViewHolder.toggleSelection, which reports counts to the static selectionListener.
 * clearSelection empties that set and redraws everything. Each new adapter overwrites the static
 * listener, so later selection changes report only to the most recently constructed adapter's
 * listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

import model.MusicItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class AudioAdapter extends RecyclerView.Adapter {

    /**
     * Keyed by adapter position, not item identity, so the set refers to whatever item occupies a
     * position at bind time.
     */
    public static final HashSet selectedPositions = new HashSet<Integer>();
    public final Context context;
    public static com.google.api.gax.rpc.u_2 selectionListener = null;
    public final int layoutId;
    public List items;

    /**
     * Controls only the visibility of the more button; the constructor sets it to true.
     */
    public boolean showMore = true;

    public AudioAdapter(Context context, ArrayList items,
                        com.google.api.gax.rpc.u_2 selectionListener,
                        int layoutId) {
        this.context = context;
        AudioAdapter.selectionListener = selectionListener;
        this.showMore = true;
        this.layoutId = layoutId;
        this.items = items;
    }


    /**
     * Redraws all rows so no selected background remains, then reports a count of 0.
     */
    public final void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
        selectionListener.onSelectionChanged(selectedPositions.size());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id passed to the constructor, so one adapter class can serve
        // different row designs.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new AudioViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder holder1 = (AudioViewHolder) holder;
        MusicItem item = (MusicItem) items.get(position);
        holder1.nameView.setText(item.name);

        // Human-readable file size
        long size = item.size;
        String sizeText;
        // Sizes of zero or less skip the logarithm, which is undefined there.
        if (size <= 0L) {
            sizeText = "0 B";
        } else {
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            double value = size;
            // The unit index is the floor of log base 1024 of the size; for example, 1,572,864
            // bytes gives about 2.06, so index 2, and 1572864 / 1024² prints "1.5 MB".
            int unitIndex = (int) (Math.log10(value) / Math.log10(1024.0));
            sizeText = String.format("%.1f %s", value / Math.pow(1024.0, unitIndex), units[unitIndex]);
        }
        holder1.sizeView.setText(sizeText);
        holder1.dateView.setText(String.format("%s", item.date));

        long duration = item.duration;
        // Duration is in milliseconds: 3,725,000 gives 5 s, 2 min and 1 h, printed as "1:02:05",
        // while 125,000 has no hours and prints "2:05".
        long seconds = duration / 1000L % 60L;
        long minutes = duration / 60000L % 60L;
        long hours = duration / 3600000L % 24L;
        String durationText = hours > 0L ? String.format("%d:%02d:%02d", hours, minutes, seconds)
                : String.format("%d:%02d", minutes, seconds);
        holder1.durationView.setText(durationText);

        if (item.category != null && !item.category.isEmpty()) {
            // A category equal to the localized "select" string counts as no tag and is hidden,
            // the same as a null or empty category.
            if (item.category.equals(holder1.adapter.context.getResources().getString(R.string.select))) {
                holder1.tagView.setVisibility(View.GONE);
            } else {
                holder1.tagView.setVisibility(View.VISIBLE);
                holder1.tagView.setText(item.category);
                // Text and background colour depend on the tag category
                int textColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c4);
                int backgroundColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c4_bg);
                String tag = item.category;
                if (tag.equalsIgnoreCase("Learn")) {
                    textColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c1);
                    backgroundColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c1_bg);
                } else if (tag.equalsIgnoreCase("Work")) {
                    textColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c2);
                    backgroundColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c2_bg);
                } else if (tag.equalsIgnoreCase("Music")) {
                    textColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c3);
                    backgroundColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c3_bg);
                } else if (tag.equalsIgnoreCase("Favourite")) {
                    textColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c5);
                    backgroundColor = ContextCompat.getColor(holder1.itemView.getContext(), R.color.c5_bg);
                }
                holder1.tagView.setTextColor(textColor);
                holder1.tagView.setBackgroundColor(backgroundColor);
                holder1.tagView.setSelected(true);
            }
        } else {
            holder1.tagView.setVisibility(View.GONE);
        }

        // Selection only becomes visible on rebinding: toggleSelection and clearSelection notify
        // the adapter, which brings the affected rows back here.
        if (selectedPositions.contains(position)) {
            holder1.mainLayout.setBackgroundResource(R.drawable.bg_selected);
        } else {
            holder1.mainLayout.setBackgroundResource(R.drawable.bg_border);
        }


        // Fresh listeners are made on every bind and capture the current position, replacing
        // whatever a recycled view held before.
        holder1.itemView.setOnClickListener(new ItemClickListener(holder1, position, item, 2));

        holder1.itemView.setOnLongClickListener(new ItemLongClickListener(holder1, position, 1));

        if (showMore) {
            holder1.moreButton.setVisibility(View.VISIBLE);
        } else {
            holder1.moreButton.setVisibility(View.GONE);
        }
        holder1.moreButton.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(item, 7));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
