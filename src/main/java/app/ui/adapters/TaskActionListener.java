package app.ui.adapters;

import android.view.View;

import model.TaskItem;

/**
 * Called by a kind 0 TaskClickListener with the row's task and the tapped view.
 */
public interface TaskActionListener {
    public void onTaskAction(TaskItem task, View view);
}
