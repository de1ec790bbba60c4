package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the s3_2 client for this API from the context, looper, settings and callbacks.
 */
public final class v3_2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener connectionFailedListener) {
        // The options must be NoOptions or this cast throws ClassCastException, and the value is
        // not passed on to the client.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        s3_2 client = new s3_2(context, looper, clientSettings, callbacks, connectionFailedListener);
        return client;
    }
}
