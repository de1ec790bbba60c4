/*
 * Rebuilds a measurement parcel from a SafeParcel stream and picks the type by kind: 21 gives a
 * ParcelableRecord, and any other kind gives a UserAttributeParcel. Both branches read field
 * headers up to the end offset taken from the object header. They store each known id, skip the
 * rest, and check that the stream ended exactly there before constructing. newArray follows the
 * same kind choice.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.ParcelableRecord;
import app.measurement.UserAttributeParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable.Creator of measurement parcels, by kind: 21 reads a ParcelableRecord (label,
 * time, count), 22 a UserAttributeParcel (fields 1 to 8). Field ids match their writeToParcel.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The offset where this object's fields end; reading stops there even if more data follows
        // in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        if (kind == 21) {
            String label = null;
            // Absent fields keep these defaults: a null label, time 0 and count 0.
            long time = 0L;
            int count = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        label = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        time = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 3:
                        count = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped by their length, so fields added by a newer
                        // writer do not break reading.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor takes count, time and label, the reverse of the field id order.
            return new ParcelableRecord(count, time, label);
        }
        int versionCode = 0;
        String name = null;
        long timestamp = 0L;
        // These are boxed, and stringValue and origin also stay null when absent, so a value that
        // was never written is told apart from 0; versionCode and timestamp default to 0.
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    floatValue = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserAttributeParcel(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same test as createFromParcel, so kind 22 and any other kind but 21 give
        // UserAttributeParcel arrays.
        return kind == 21 ? new ParcelableRecord[size] : new UserAttributeParcel[size];
    }
}
