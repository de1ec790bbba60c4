/*
 * Holds a label, a time and a count and writes them in the safe-parcel format, using field id 1
 * for label, 2 for time and 3 for count inside an object header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new common.ParcelableCreator(21);
    public final long time;
    public final int count;
    public final String label;

    public ParcelableRecord(int count, long time, String label) {
        this.label = label;
        this.time = time;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header start is kept so finishObjectHeader can write the object's length; the field
        // ids must stay in step with what CREATOR reads.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, label, false);
        SafeParcelWriter.writeLong(out, 2, time);
        SafeParcelWriter.writeInt(out, 3, count);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
