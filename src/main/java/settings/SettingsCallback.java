package settings;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import java.util.ArrayList;

import app.ui.adapters.TaskActionListener;
import model.TaskItem;

/**
 * One callback class for several screens; kind picks the role and the type activity is cast to.
 * 22: the splash screen's remote config fetch failed (start-up goes on with the defaults).
 * 23: a task row's remove button on the note editor.
 * 24: carries the settings screen to the backup deletion, which reports on it.
 */
public final class SettingsCallback implements OnFailureListener, TaskActionListener {
    public final Object activity;
    public final int kind;

    public SettingsCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.e("RemoteConfig", "fetch failed: " + e.getMessage());
    }

    @Override
    public final void onTaskAction(TaskItem task, View view) {
        AddEditNoteActivity addEditNoteActivity = (AddEditNoteActivity) activity;
        addEditNoteActivity.hideKeyboard(view);
        addEditNoteActivity.taskItems.remove(task);
        addEditNoteActivity.taskAdapter.items = new ArrayList(addEditNoteActivity.taskItems);
        addEditNoteActivity.taskAdapter.notifyDataSetChanged();
    }
}
