package com.google.crypto.tink.shaded.protobuf;

/**
 * Writes a message into a byte array: k is the next position, j the end, so j - k is the room
 * left.
 */
public final class o_2 {
    public final byte[] buffer;
    public final int j;
    public int k;

    public o_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.j = length;
        this.k = 0;
    }
}
