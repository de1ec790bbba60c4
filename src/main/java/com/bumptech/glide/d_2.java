package com.bumptech.glide;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

import app.coroutine.context.Continuation2;
import app.coroutines.FailedResult;
import app.coroutines.LaunchedCoroutine;
import app.functions.Processor;
import app.suspend.SuspendMarker;

/**
 * Helpers of the decompiled code under one name: a path from SVG path data (m), and starting and
 * resuming coroutines (K, F).
 */
public final class d_2 {
    private d_2() {
    }

    public static Path m(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /**
     * Runs block at once in the caller's thread, with coroutine as its continuation. A result
     * that is already there completes coroutine and is returned (a failure is thrown); a suspended
     * block returns COROUTINE_SUSPENDED and completes coroutine later.
     */
    public static Object K(LaunchedCoroutine coroutine, Object receiver, Processor block) {
        Object result;
        try {
            result = block.apply(receiver, coroutine);
        } catch (Throwable e) {
            result = new FailedResult(e);
        }
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
        Object state = coroutine.makeCompletingOnce(result);
        if (state instanceof FailedResult) {
            throw sneakyThrow(((FailedResult) state).cause);
        }
        return state;
    }

    /** Resumes continuation with value; onCancellation is not called, as nothing cancels it. */
    public static void F(Continuation2 continuation, Object value, Object onCancellation) {
        continuation.resumeWith(value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
