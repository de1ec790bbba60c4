package signin;

import android.os.IBinder;
import android.os.Parcel;

import remoteapi.RemoteService;

/** The binder proxy of the sign-in service: obtainParcel starts a call, transact sends it. */
public final class SignInService extends RemoteService {
    public SignInService(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final Parcel obtainParcel() {
        return obtainData();
    }
}
