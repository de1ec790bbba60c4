package signin;

import android.os.IBinder;

/**
 * The proxy of the identity sign-in service.
 */
public final class SignInServiceProxy extends SignInProxyBase {
    public SignInServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
