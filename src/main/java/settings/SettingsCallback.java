package settings;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.api.core.ApiFutureCallback;
import com.google.api.gax.tracing.ApiTracer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import app.ui.adapters.TaskActionListener;
import app.util.OperationCallback;
import app.work.TaskCallback;
import model.TaskItem;

/**
 * One callback class for several screens; kind picks the role and the type activity is cast to.
 * 16: the crash-report controller's TaskCallback, once sending the cached reports was approved.
 * 22: the splash screen's remote config fetch failed (start-up goes on with the defaults).
 * 23: a task row's remove button on the note editor.
 * 24: carries the settings screen to the backup deletion, which reports on it.
 * 25: tells a call's tracer how its long-running operation ended.
 */
public final class SettingsCallback implements OnFailureListener, TaskActionListener, SuccessContinuation, ApiFutureCallback {
    public final Object activity;
    public final int kind;

    public SettingsCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public SettingsCallback(ApiTracer tracer) {
        this(tracer, 25);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        if (kind == 25) {
            onFailure((Throwable) e);
            return;
        }
        Log.e("RemoteConfig", "fetch failed: " + e.getMessage());
    }

    /** Kind 25: a cancelled operation is reported as cancelled, any other failure as failed. */
    @Override
    public final void onFailure(Throwable t) {
        if (t instanceof CancellationException) {
            ((ApiTracer) activity).operationCancelled();
        } else {
            ((ApiTracer) activity).operationFailed(t);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((ApiTracer) activity).operationSucceeded();
    }

    /** Kind 16: the cached reports are handed on, so they count as handled. */
    @Override
    public final Task then(Object settings) {
        ((OperationCallback) ((TaskCallback) activity).payload).reportsHandled.trySetResult(null);
        return Tasks.forResult(null);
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
