package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of an app set ID request: the client's version and package name (either may be
 * null), written as two strings.
 */
public final class AppSetIdRequest implements Parcelable {
    public final String version;
    public final String packageName;

    public AppSetIdRequest(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(version);
        parcel.writeString(packageName);
    }
}
