/*
 * Connects to the Google auth service through the RemoteClient base class. The constructor passes
 * the fixed API id, and the two overrides give the interface descriptor and the start action. When
 * a binder arrives, createServiceInterface wraps it in a u3_2 proxy.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import remoteapi.RemoteClient;

/** The connection to the Google auth service; its service is a u3_2. */
public final class s3_2 extends RemoteClient {
    /** The Play services API id of the auth service. */
    public static final int SERVICE_ID = 224;

    public s3_2(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
        // The id is fixed rather than taken from the caller.
        super(context, looper, SERVICE_ID, settings, callbacks, failedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no proxy instead of a u3_2 around null.
        return binder == null ? null : new u3_2(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.auth.account.data.IGoogleAuthService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }
}
