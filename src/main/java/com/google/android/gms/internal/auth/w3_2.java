/*
 * Binder callback that completes a TaskCompletionSource with a token-details reply: it reads a
 * Status and a Bundle and lets TaskUtil either set the result or fail the task with an
 * ApiException.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class w3_2 extends x_2 {
    public final TaskCompletionSource b;

    public w3_2(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.auth.account.data.IGetTokenWithDetailsCallback");
        this.b = taskCompletionSource;
    }

    @Override
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) {
        // Only transaction code 2 is handled; returning false reports any other code as not
        // consumed.
        if (code != 2) {
            return false;
        }
        Status status = (Status) p0_2.a(parcel, Status.CREATOR);
        Bundle bundle = (Bundle) p0_2.a(parcel, Bundle.CREATOR);
        p0_2.b(parcel);
        TaskUtil.setResultOrApiException(status, bundle, this.b);
        return true;
    }
}
