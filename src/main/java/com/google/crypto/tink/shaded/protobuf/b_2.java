package com.google.crypto.tink.shaded.protobuf;

/**
 * The base of the protocol-buffer messages of key formats and keys.
 */
public abstract class b_2 {
    /**
     * The text of the error when writing the message to target (such as a "ByteString") failed.
     */
    public final String b(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}
