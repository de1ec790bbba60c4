package com.applovin.impl.sdk;

import android.util.Log;

/**
 * Posted to the main thread when a recording is renamed; it marks that step in the log, beside the
 * other "RenameFile" entries. The kind (5) picks nothing else.
 */
public final class z_2 implements Runnable {

    public z_2(int kind) {
    }

    @Override
    public void run() {
        Log.e("RenameFile", "Renaming");
    }
}
