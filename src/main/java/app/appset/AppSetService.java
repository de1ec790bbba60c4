package app.appset;

import android.os.IBinder;

import remoteapi.RemoteService;

/**
 * The app set ID service of Google Play services, seen from the client.
 */
public class AppSetService extends RemoteService {
    public AppSetService(IBinder remote) {
        super(remote, "com.google.android.gms.appset.internal.IAppSetService");
    }
}
