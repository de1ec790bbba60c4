/*
 * Wraps a BooleanCallback in a Runnable so it can be run later; run always passes true to the
 * callback whatever the mode, and checked exceptions from the callback surface as unchecked ones.
 */
package com.garmelio.audiomemosnotes.utils;

import java.util.concurrent.ExecutionException;

import callbacks.BooleanCallback;

public final class CallbackTask implements Runnable {
    public final int mode;
    public final BooleanCallback callback;

    public CallbackTask(final BooleanCallback callback, final int mode) {
        this.mode = mode;
        this.callback = callback;

    }

    // Every mode reports success to the callback
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    callback.onResult(true);
                } catch (ExecutionException | InterruptedException e) {
                    // run cannot declare checked exceptions, so the callback's ExecutionException
                    // or InterruptedException is rethrown wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
                break;

            default:
                try {
                    callback.onResult(true);
                } catch (ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
        }
    }
}
