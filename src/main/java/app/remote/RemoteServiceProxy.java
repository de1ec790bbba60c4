package app.remote;

import android.os.IBinder;

import remoteapi.RemoteService;

/**
 * The binder proxy of a RemoteClient's service, for the descriptor it is made with.
 */
public final class RemoteServiceProxy extends RemoteService {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
