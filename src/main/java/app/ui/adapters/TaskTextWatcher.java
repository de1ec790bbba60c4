/*
 * Copies each edit of a task's text field back into the matching TaskItem in the adapter's items
 * list.
 */
package app.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import model.TaskItem;

public final class TaskTextWatcher implements TextWatcher {
    public final TaskAdapter adapter;
    public final TaskViewHolder holder;

    public TaskTextWatcher(TaskAdapter adapter, TaskViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TaskViewHolder holder = this.holder;
        // The item is looked up by the holder's current position, not one captured at bind time,
        // so an edit lands on the right task after rows move. -1 means the holder is detached, and
        // the edit is not stored.
        if (holder.getAdapterPosition() != -1) {
            ((TaskItem)adapter.items.get(this.holder.getAdapterPosition())).text = editable.toString();
        }
    }

    /**
     * Only afterTextChanged matters; the other two callbacks are required by TextWatcher and do
     * nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
