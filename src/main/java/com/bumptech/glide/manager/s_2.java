package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Watches connectivity from a broadcast receiver: on each broadcast the state is read again off
 * the main thread, through i.
 */
public final class s_2 {
    public static final Executor i = Executors.newSingleThreadExecutor();

    public final Context context;
    public volatile boolean connected;

    public s_2(Context context) {
        this.context = context;
    }

    /** Reads the connection state again; true when it changed. */
    public final boolean refresh() {
        boolean was = connected;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        return was != connected;
    }
}
