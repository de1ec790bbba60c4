package com.google.api.gax.rpc;

/** The responses of a streaming call, as its caller reads them. */
public interface t_2 {
}
