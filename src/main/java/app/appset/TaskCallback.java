package app.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/**
 * The callback of an app set ID call made for a task (kind 1); it completes the task with the
 * service's answer.
 */
public final class TaskCallback extends ResultStub {
    public final int kind;

    public TaskCallback(TaskCompletionSource source, int kind) {
        super(source);
        this.kind = kind;
    }
}
