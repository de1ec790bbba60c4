/*
 * Binds one of two lists to a RecyclerView, chosen once by the constructor used: notes drawn from
 * NoteBundles, or reminders showing a title and a formatted time. getItemCount, onCreateViewHolder
 * and onBindViewHolder all branch on kind, so notes is read only for kind 0 and items only for
 * kind 1. Selection is kept by adapter position in selectedItems and shown as a row background.
 */
package adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemLongClickListener;
import app.ui.adapters.NoteViewHolder;
import model.NoteBundle;
import models.ReminderItem;

/**
 * The list of notes (kind 0), with selection by position, and the after-call screen's list of
 * reminders (kind 1).
 */
public final class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * 0 when built with a listener (notes), 1 when built with only a context (reminders); it never
     * changes afterwards.
     */
    public final int kind;
    /** The notes shown, as NoteBundles. */
    public List notes = new ArrayList();
    /** The reminders shown, as ReminderItems. */
    public final ArrayList items = new ArrayList();
    /** Selected positions; selectedPositions is the same set. */
    public final Set<Integer> selectedItems = new HashSet<>();
    public final Set<Integer> selectedPositions = selectedItems;
    /** Told of selection changes and note taps (the notes screen's callback). */
    public Object listener;
    /**
     * The notes constructor sets this to the same object as listener; for reminders both stay
     * null.
     */
    public Object selectionListener;

    public NoteAdapter(Context context, Object listener) {
        this.context = context;
        this.kind = 0;
        this.listener = listener;
        this.selectionListener = listener;
    }

    /**
     * Reminder rows set no click handlers, so this constructor leaves both listeners null.
     */
    public NoteAdapter(Context context) {
        this.context = context;
        this.kind = 1;
    }

    /**
     * Empties the selection and rebinds every row, so each highlighted background goes back to
     * bg_border.
     */
    public final void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return kind == 0 ? notes.size() : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == 0) {
            return new NoteViewHolder(this, inflater.inflate(R.layout.item_note, parent, false));
        }
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; reminder
        // views are looked up by id on each bind instead of being held as fields.
        View view = inflater.inflate(com.prisazo.aftercall.R.layout.item_reminder_history_new, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 0) {
            NoteViewHolder noteHolder = (NoteViewHolder) holder;
            NoteBundle bundle = (NoteBundle) notes.get(position);
            noteHolder.titleText.setText(bundle.note.title);
            noteHolder.noteText.setText(bundle.note.content);
            noteHolder.dateText.setText(bundle.note.date);
            noteHolder.durationText.setText(bundle.note.time);
            noteHolder.tagText.setText(bundle.note.category);
            // The background is set on every bind, selected or not, because a recycled holder
            // keeps whatever background its previous row had.
            noteHolder.mainLayout.setBackgroundResource(selectedItems.contains(position) ? R.drawable.bg_selected : R.drawable.bg_border);
            // Click listeners are replaced on each bind with the current position and bundle, so a
            // recycled view reports its new row.
            holder.itemView.setOnClickListener(new ItemClickListener(holder, position, bundle, 1));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder, position, 0));
            return;
        }
        // The reminder time is shown with day, short month name and year, then a 12-hour hour
        // (hh), minutes and the AM/PM marker (a).
        ReminderItem item = (ReminderItem) items.get(position);
        ((TextView) holder.itemView.findViewById(com.prisazo.aftercall.R.id.reminderTitle)).setText(item.title);
        ((TextView) holder.itemView.findViewById(com.prisazo.aftercall.R.id.mTvTime)).setText(DateFormat.format("dd MMM yyyy, hh:mm a", item.time));
    }
}
