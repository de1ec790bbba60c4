/*
 * Shows a task row's remove button only while its text field has focus, and moves the cursor to
 * the end when focus arrives.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.EditText;

public final class TaskFocusListener implements View.OnFocusChangeListener {
    public final TaskAdapter adapter;
    public final TaskViewHolder holder;

    public TaskFocusListener(TaskAdapter adapter, TaskViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TaskViewHolder holder = this.holder;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE keeps the button's space, so the
        // row does not shift when focus changes.
        int visibility = hasFocus ? 0 : 4;
        holder.removeButton.setVisibility(visibility);
        if (hasFocus) {
            holder.getAdapterPosition();
            EditText taskText = holder.taskText;
            int length = holder.taskText.length();
            // setSelection(length) places the cursor after the last character.
            taskText.setSelection(length);
        }
    }
}
