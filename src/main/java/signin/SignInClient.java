/*
 * Only a constructor on top of RemoteClient; binding, connecting and reporting failures come from
 * RemoteClient and from the concrete subclass.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import remoteapi.RemoteClient;

/** The connection to the sign-in service; its service is a SignInService. */
public abstract class SignInClient extends RemoteClient {
    public SignInClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // Hands the context, looper, service id, settings and both listeners to RemoteClient as
        // received.
        super(context, looper, serviceId, settings, callbacks, failedListener);
    }
}
