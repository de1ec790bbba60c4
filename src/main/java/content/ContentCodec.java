package content;

import android.os.Parcel;

/** Writes the arguments of content-service calls. */
public final class ContentCodec {
    public static void writeCallback(Parcel parcel, ContentCallback callback) {
        parcel.writeStrongBinder(callback.asBinder());
    }
}
