package remoteapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The callback binder handed to a Google Play services call: the service answers with a Status
 * (behind a presence flag) and, if it has one, a result value; a successful status completes the
 * task with the result, any other fails it with an ApiException.
 */
public class ResultStub extends Binder implements IInterface {
    public final TaskCompletionSource source;

    public ResultStub(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : Status.RESULT_INTERNAL_ERROR;
        Object result = data.dataAvail() > 0 ? data.readValue(getClass().getClassLoader()) : null;
        TaskUtil.setResultOrApiException(status, result, source);
        return true;
    }
}
