/*
 * An abstract base that adds no state or behaviour of its own; its one constructor forwards
 * everything to RemoteClient, leaving subclasses to supply the rest.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import remoteapi.RemoteClient;

/**
 * The connection to an auth API whose service is a c0_2.
 */
public abstract class a0_2 extends RemoteClient {
    public a0_2(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
        // All six arguments pass through unchanged and in the same order; this class keeps no copy
        // of any of them.
        super(context, looper, serviceId, settings, callbacks, failedListener);
    }
}
