package com.google.android.gms.internal.measurement;

import app.loader.TypedDelegate;

/**
 * How one message type is written: f writes the fields of message through the writer.
 */
public interface f7_2 {
    void f(Object message, TypedDelegate writer);
}
