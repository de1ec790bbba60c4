package app.rpc;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/**
 * The callback of an RPC; it completes the task with the service's answer.
 */
public final class RpcCallback extends ResultStub {
    public RpcCallback(TaskCompletionSource source) {
        super(source);
    }
}
