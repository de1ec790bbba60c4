package app.rpc;

import android.os.IBinder;

import remoteapi.RemoteService;

/**
 * The base of the RPC service's binder proxies.
 */
public class BaseRpcProxy extends RemoteService {
    public BaseRpcProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
