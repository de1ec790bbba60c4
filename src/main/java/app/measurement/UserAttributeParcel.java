/*
 * Parcelable user attribute holding a name, timestamp, origin and one typed value. The value is
 * kept in one of three nullable fields: long, double or string. The EventData and raw-value
 * constructors sort the value by its runtime type and fix versionCode at 2. The all-fields
 * constructor follows the parcel field layout, and for version 1 it turns a float value into a
 * double. getValue reads the fields back in a fixed order, and writeToParcel writes fields 1 to 8
 * in SafeParcel format.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import common.ParcelableCreator;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new ParcelableCreator(22);
    public final int versionCode;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    /**
     * The EventData app id is not kept. The value must also be a Long, String or Double, or the
     * delegated constructor throws.
     */
    public UserAttributeParcel(EventData eventData) {
        this(eventData.name, eventData.origin, eventData.timestamp, eventData.value);
    }

    /**
     * Only Long, String and Double are accepted, so an Integer 5 throws IllegalArgumentException
     * while 5L is stored as a long. A null value leaves all three fields null.
     */
    public UserAttributeParcel(String name, String origin, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        this.versionCode = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    /**
     * Checks long, then double, then string, and returns the first non-null, or null when none is
     * set. This order decides the result when the all-fields constructor has filled more than one
     * field.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each object write passes false for writing nulls, so null fields are left out of the
        // parcel rather than written as empty entries.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeLong(parcel, 3, this.timestamp);
        SafeParcelWriter.writeLongObject(parcel, 4, this.longValue, false);
        // Field 5 (float value) is always written empty
        SafeParcelWriter.writeFloatObject(parcel, 5, null, false);
        SafeParcelWriter.writeString(parcel, 6, this.stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, this.origin, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, this.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * For version 1 the doubleValue argument is ignored and the float is widened, so 0.1f becomes
     * 0.10000000149011612. For any other version floatValue is ignored.
     */
    public UserAttributeParcel(int versionCode, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.versionCode = versionCode;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Version 1 stored the double value as a float
        if (versionCode == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }
}
