package content;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/** The callback of a content-service call (kind 0): it completes the task with the answer. */
public final class ContentCallback extends ResultStub {
    public final int kind;

    public ContentCallback(TaskCompletionSource source, int kind) {
        super(source);
        this.kind = kind;
    }
}
