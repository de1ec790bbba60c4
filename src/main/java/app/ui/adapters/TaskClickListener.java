/*
 * Handles taps on a task row by kind. 0 passes the task and the tapped view to the adapter's
 * TaskActionListener. Any other value flips the task's done flag and rebinds the row.
 */
package app.ui.adapters;

import android.view.View;

import model.TaskItem;

public final class TaskClickListener implements View.OnClickListener {
    public final TaskAdapter adapter;
    public final TaskViewHolder holder;
    public final TaskItem task;
    public final int kind;
    public TaskClickListener(TaskAdapter adapter, TaskViewHolder holder, TaskItem task, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        TaskItem task = this.task;
        TaskViewHolder holder = this.holder;
        TaskAdapter adapter = this.adapter;
        switch(this.kind) {
            case 0:
                // getAdapterPosition is -1 while the holder is not bound to an adapter slot, such
                // as during removal; the tap is then ignored.
                if (holder.getAdapterPosition() != -1) {
                    adapter.listener.onTaskAction(task, view);
                }
                break;
            default:
                if (holder.getAdapterPosition() != -1) {
                    // The task was captured at bind time, while the rebind uses the holder's
                    // current position.
                    task.done ^= true;
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                }
                break;
        }

    }
}
