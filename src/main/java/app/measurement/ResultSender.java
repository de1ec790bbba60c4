/*
 * Wraps a boolean or string answer under key "r" in a new Bundle and hands it to the callback's e
 * method. A RemoteException from that call is logged as a warning and not passed on, so the
 * sending methods return normally.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Answers a caller of the measurement service through its callback: the answer is "r" of a Bundle. */
public final class ResultSender {
    private final Logger logger = new Logger("FA");

    public final void sendBoolean(com.google.android.gms.internal.measurement.a1_2 callback, boolean result) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", result);
        send(callback, bundle);
    }

    public final void sendString(com.google.android.gms.internal.measurement.a1_2 callback, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("r", result);
        send(callback, bundle);
    }

    private void send(com.google.android.gms.internal.measurement.a1_2 callback, Bundle bundle) {
        try {
            callback.e(bundle);
        } catch (RemoteException e) {
            // The exception is the logged value, with the message as its label.
            logger.warning.logValue(e, "Error returning result to the caller");
        }
    }
}
