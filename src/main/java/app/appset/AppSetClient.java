/*
 * Supplies what a RemoteClient needs to reach the app set ID service: how to wrap the returned
 * binder, the interface descriptor, and the intent action that starts the service. The constructor
 * only forwards its arguments.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import remoteapi.RemoteClient;

/**
 * The connection to the app set ID service; its service is an AppSetServiceProxy.
 */
public final class AppSetClient extends RemoteClient {
    public AppSetClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, serviceId, settings, callbacks, failedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // A null binder gives null rather than a proxy around nothing.
        return binder == null ? null : new AppSetServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        // Matches the descriptor that AppSetService hands to its base.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }
}
