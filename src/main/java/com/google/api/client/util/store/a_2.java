package com.google.api.client.util.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers the call-state receiver at runtime on Android 13 and later, where a receiver must say
 * whether other apps may send to it; call-state broadcasts come from the phone process.
 */
public final class a_2 {

    public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static Intent registerExportedReceiver(ContextWrapper context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
