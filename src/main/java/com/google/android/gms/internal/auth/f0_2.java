package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/**
 * The callback of an auth service call (kind 1); it completes the task with the service's answer.
 */
public final class f0_2 extends ResultStub {
    public final int kind;

    public f0_2(TaskCompletionSource source, int kind) {
        super(source);
        this.kind = kind;
    }
}
