package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;

/** Writes the arguments of sign-in calls; requestCode is the flags parcelables are written with. */
public final class SignInCodec {
    public static final int requestCode = 0;

    /** A present request: a 1, then the request. */
    public static void write(Parcel parcel, GetSignInIntentRequest request) {
        parcel.writeInt(1);
        request.writeToParcel(parcel, requestCode);
    }
}
