// Stand-in for com.google.android.gms.auth.api.identity.GetSignInIntentRequest (Google Identity
// sign-in, a sign-in service that is not rebuilt): a request with no options, written to a Parcel
// as nothing.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class GetSignInIntentRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
