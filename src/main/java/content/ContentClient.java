/*
 * An abstract base for clients of a content service. Its constructor hands the context, looper,
 * service id, client settings and both connection listeners to RemoteClient unchanged, and
 * subclasses supply the rest.
 */
package content;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import remoteapi.RemoteClient;

/** The connection to a content service; its service is a ContentService. */
public abstract class ContentClient extends RemoteClient {
    public ContentClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, serviceId, settings, callbacks, failedListener);
    }
}
