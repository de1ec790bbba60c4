/*
 * Caches the views of one note row and toggles that row in the owning NoteAdapter's set of
 * selected positions. After each toggle, the adapter's listener gets the new selection count and
 * the row is rebound to show its new state.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NoteAdapter;

import com.garmelio.audiomemosnotes.R;

import java.util.Set;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public final TextView titleText;
    public final TextView noteText;
    public final TextView dateText;
    public final TextView durationText;
    public final TextView tagText;
    public final LinearLayout mainLayout;
    public final TextView dotText;
    public final View itemView;
    public final NoteAdapter owner;

    public NoteViewHolder(NoteAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        this.itemView = itemView;
        this.titleText = itemView.findViewById(R.id.tvTitle);
        this.noteText = itemView.findViewById(R.id.tvNote);
        this.dateText = itemView.findViewById(R.id.tvDate);
        this.durationText = itemView.findViewById(R.id.tvDuration);
        this.tagText = itemView.findViewById(R.id.tvTag);
        CardView card = itemView.findViewById(R.id.tvCard);
        this.mainLayout = itemView.findViewById(R.id.llMain);
        this.dotText = itemView.findViewById(R.id.tvDot);
    }

    public final void toggleSelection(int position) {
        // selectedPositions is used as a Set of boxed Integers, so the int position is autoboxed
        // for contains, remove and add. remove therefore drops the value, not an index.
        boolean contains = ((Set) this.owner.selectedPositions).contains(position);
        if (contains) {
            ((Set) this.owner.selectedPositions).remove(position);
        } else {
            ((Set) this.owner.selectedPositions).add(position);
        }

        int size = ((Set) this.owner.selectedPositions).size();
        com.google.api.gax.rpc.u_2 callback = (com.google.api.gax.rpc.u_2) this.owner.listener;
        // The count goes out after the set changes and before the row is rebound. Toggling off the
        // last selected row reports 0.
        callback.onSelectionChanged(size);
        this.owner.notifyItemChanged(position);
    }
}
