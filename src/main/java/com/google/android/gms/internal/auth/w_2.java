/*
 * Parcelable pair of a name and a byte array tagged with version 1. writeToParcel writes them with
 * SafeParcelWriter under field ids 1, 2 and 3 inside an object header, and the CREATOR builds
 * instances on the reading side.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class w_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<w_2> CREATOR = new q(3);
    public final byte[] d;
    public final String c;
    public final int b;

    /**
     * Both arguments must be non-null, or checkNotNull throws before the object exists.
     */
    public w_2(String name, byte[] bytes) {
        this.b = 1;
        this.c = Preconditions.checkNotNull(name);
        this.d = Preconditions.checkNotNull(bytes);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.b);
        SafeParcelWriter.writeString(parcel, 2, this.c, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.d, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
