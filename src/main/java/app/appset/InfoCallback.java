package app.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/**
 * The callback of an app set ID call; it completes the task with the service's answer.
 */
public final class InfoCallback extends ResultStub {
    public InfoCallback(TaskCompletionSource source) {
        super(source);
    }
}
