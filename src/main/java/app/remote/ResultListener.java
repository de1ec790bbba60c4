package app.remote;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/**
 * The callback of a remote call; it completes the task with the service's answer.
 */
public final class ResultListener extends ResultStub {
    public ResultListener(TaskCompletionSource source) {
        super(source);
    }
}
