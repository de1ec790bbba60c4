/*
 * Parcelable value holding a fixed version of 1, a required name and an int, written in
 * safe-parcel format as field ids 1 to 3.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class u_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<u_2> CREATOR = new q(1);
    public final int b;
    public final String c;
    public final int d;

    public u_2(String name, int number) {
        this.b = 1;
        // A null name throws here, so the string written later is never null.
        this.c = Preconditions.checkNotNull(name);
        this.d = number;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.b);
        SafeParcelWriter.writeString(dest, 2, this.c, false);
        SafeParcelWriter.writeInt(dest, 3, this.d);
        // Fills in the object size at the position returned by beginObjectHeader.
        SafeParcelWriter.finishObjectHeader(dest, pos);
    }
}
