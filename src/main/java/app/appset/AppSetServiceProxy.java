package app.appset;

import android.os.IBinder;

/**
 * The binder proxy of the app set ID service; callers may also write their parcels themselves
 * and send them through remote.
 */
public final class AppSetServiceProxy extends AppSetService {
    public AppSetServiceProxy(IBinder remote) {
        super(remote);
    }
}
