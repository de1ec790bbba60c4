package signin;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/** The callback of a sign-in call: it completes the task with the service's answer. */
public final class SignInCallback extends ResultStub {
    public SignInCallback(TaskCompletionSource source) {
        super(source);
    }
}
