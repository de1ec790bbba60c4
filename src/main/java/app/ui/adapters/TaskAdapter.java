/*
 * Shows an editable checklist of TaskItem rows, each with a text field, a remove button and a tick
 * button. Every bind attaches a fresh text watcher, focus listener and two click listeners, each
 * given this adapter and the holder, and gives finished tasks strikethrough styling. hideKeyboard
 * dismisses the soft keyboard for whichever view has focus.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

import model.TaskItem;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class TaskAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TaskActionListener listener;
    public ArrayList items;

    public TaskAdapter(Context context,
                       List items,
                       TaskActionListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        // Copies the caller's list, so later changes to that list are not seen here; edits must go
        // through this items field.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_note_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder holder1 = (TaskViewHolder) holder;
        TaskItem item = (TaskItem) items.get(position);
        // The old watcher is detached before setText so that filling a recycled row with this
        // item's text is not reported through the watcher from its previous binding.
        holder1.taskText.removeTextChangedListener(holder1.textWatcher);

        holder1.taskText.setText(item.text);

        holder1.textWatcher = new TaskTextWatcher(this, holder1);
        holder1.taskText.addTextChangedListener(holder1.textWatcher);

        holder1.taskText.setOnFocusChangeListener(new TaskFocusListener(this, holder1));


        // Type 0 marks the remove button and 1 the tick button for the shared TaskClickListener.
        holder1.removeButton.setOnClickListener(new TaskClickListener(this, holder1, item, 0));

        holder1.tickButton.setOnClickListener(new TaskClickListener(this, holder1, item, 1));


        holder1.tickButton.setImageResource(item.done ? R.drawable.tick_red : R.drawable.tick_task);

        // A done task with text gets a struck-through copy of that text. A done task with an empty
        // field gets a struck-through hint instead, since a span on empty text would show nothing.
        if (item.done) {
            SpannableString spannable = new SpannableString(item.text);
            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (holder1.taskText.getText().toString().isEmpty()) {
                SpannableString spannable1 = new SpannableString(context.getResources().getString(R.string.add_task_here));
                spannable1.setSpan(new StrikethroughSpan(), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder1.taskText.setHint(spannable1);
            } else {
                holder1.taskText.setText(spannable);
            }
        } else {
            if (ViewUtils.isTextEmpty(holder1.taskText)) {
                holder1.taskText.setHint(context.getResources().getString(R.string.add_task_here));
            } else {
                holder1.taskText.setText(item.text);
            }
        }
    }

    public final void hideKeyboard() {
        // Only an Activity can report its focused view, so other contexts leave the keyboard
        // alone; clearing focus after hiding stops the field from keeping focus.
        if (context instanceof Activity) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
