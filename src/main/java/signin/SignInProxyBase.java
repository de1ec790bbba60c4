package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remoteapi.RemoteService;

/**
 * The sign-in service's binder proxy: zba starts a call, zbb sends it.
 */
public class SignInProxyBase extends RemoteService {
    public SignInProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel zba() {
        return obtainData();
    }

    public final void zbb(int code, Parcel data) throws RemoteException {
        transact(code, data);
    }
}
