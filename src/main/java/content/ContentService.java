package content;

import android.os.IBinder;
import android.os.Parcel;

import remoteapi.RemoteService;

/** The binder proxy of a content service: obtainParcel starts a call, transact sends it. */
public final class ContentService extends RemoteService {
    public ContentService(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final Parcel obtainParcel() {
        return obtainData();
    }
}
