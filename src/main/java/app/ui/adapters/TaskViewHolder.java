/*
 * Caches a task row's text field and its tick and remove icons.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public final EditText taskText;
    public final ImageView tickButton;
    public final ImageView removeButton;
    /**
     * Not set in the constructor, so it stays null until assigned elsewhere.
     */
    public TaskTextWatcher textWatcher;

    public TaskViewHolder(View itemView) {
        super(itemView);
        EditText taskText = itemView.findViewById(R.id.editTask);
        this.taskText = taskText;
        this.tickButton = itemView.findViewById(R.id.ivTick);
        this.removeButton = itemView.findViewById(R.id.ivRemove);
    }
}
