package com.google.crypto.tink.shaded.protobuf;

/**
 * An immutable run of bytes.
 */
public abstract class k_2 {
}
