package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** The callback a caller of the measurement service is answered through: e gets the answer. */
public interface a1_2 {
    void e(Bundle bundle) throws RemoteException;
}
