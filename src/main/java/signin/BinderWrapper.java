package signin;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/**
 * The callback of a begin-sign-in call; it completes the task with the service's answer.
 */
public final class BinderWrapper extends ResultStub {
    public BinderWrapper(TaskCompletionSource source) {
        super(source);
    }
}
