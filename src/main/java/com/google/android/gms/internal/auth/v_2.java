/*
 * Parcelable holding a fixed version of 1 and a required non-null name, written as safe-parcel
 * fields 1 and 2.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class v_2 extends AbstractSafeParcelable {
    /**
     * Uses the same creator class q as u_2, built with argument 2 where u_2 uses 1.
     */
    public static final Parcelable.Creator<v_2> CREATOR = new q(2);
    public final int b;
    public final String c;

    public v_2(String name) {
        this.b = 1;
        this.c = Preconditions.checkNotNull(name);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.b);
        SafeParcelWriter.writeString(dest, 2, this.c, false);
        // Writes the object size at the header start.
        SafeParcelWriter.finishObjectHeader(dest, pos);
    }
}
