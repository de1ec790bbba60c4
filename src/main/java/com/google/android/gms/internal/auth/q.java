/*
 * Rebuilds one of three auth parcel types from a Parcel, chosen by a. createFromParcel walks the
 * safe-parcel fields up to the object's end and keeps the name plus either the number or the
 * bytes. It then builds the type that a names. newArray picks its array type the same way.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable.Creator of the auth parcels, by kind: 1 reads a u_2 (version, name, number), 2 a
 * v_2 (version, name), 3 a w_2 (version, name, bytes). Field ids match their writeToParcel; the
 * version is always 1 and is not kept.
 */
public final class q implements Parcelable.Creator {
    public final int a;

    public q(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object, and the loop reads fields until
        // it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int number = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                // The version is read only to move past it.
                SafeParcelReader.readInt(parcel, header);
            } else if (field == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (field == 3 && this.a == 1) {
                // The meaning of field 3 depends on the kind; for kind 2 it falls through to
                // skipUnknownField.
                number = SafeParcelReader.readInt(parcel, header);
            } else if (field == 3 && this.a == 3) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This fails when reading stopped anywhere but exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (this.a) {
            case 1:
                return new u_2(name, number);
            case 2:
                return new v_2(name);
            // Any kind other than 1 or 2 builds a w_2; for a kind such as 4, field 3 was skipped,
            // so bytes stays null.
            default:
                return new w_2(name, bytes);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 1:
                return new u_2[size];
            case 2:
                return new v_2[size];
            default:
                return new w_2[size];
        }
    }
}
