package com.google.api.gax.rpc;

/** The control of a streaming call: cancel stops it. */
public interface p0_2 {
    void cancel();
}
