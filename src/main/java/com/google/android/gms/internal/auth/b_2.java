package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import remoteapi.ResultStub;

/**
 * The callback of an account call to the auth service (kind 0: account removal, kind 1: token
 * clearing); it completes the task with the service's answer.
 */
public final class b_2 extends ResultStub {
    public final int kind;

    public b_2(TaskCompletionSource source, int kind) {
        super(source);
        this.kind = kind;
    }
}
