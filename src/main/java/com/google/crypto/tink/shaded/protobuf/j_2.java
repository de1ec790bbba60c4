package com.google.crypto.tink.shaded.protobuf;

/**
 * Bytes held in an array that the caller hands over and no longer changes.
 */
public final class j_2 extends k_2 {
    public final byte[] bytes;

    public j_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
