package app.rpc;

import android.os.IBinder;

/**
 * The binder proxy of the RPC service.
 */
public final class RpcServiceProxy extends BaseRpcProxy {
    public RpcServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
