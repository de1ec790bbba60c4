package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remoteapi.RemoteService;

/** The binder proxy of an auth service: zza starts a call's data, zzc sends it. */
public class a_2 extends RemoteService {
    public a_2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final Parcel zza() {
        return obtainData();
    }

    public final void zzc(int code, Parcel data) throws RemoteException {
        transact(code, data);
    }
}
