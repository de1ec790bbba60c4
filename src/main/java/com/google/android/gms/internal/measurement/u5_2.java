package com.google.android.gms.internal.measurement;

import app.loader.TypedDelegate;

/**
 * Writes protocol-buffer fields into a byte array, from position on. c is the field writer that
 * wraps this output. Tags carry the field number and the wire type (0 varint, 1 fixed 64 bits,
 * 2 length-delimited, 3 and 4 group start and end, 5 fixed 32 bits); numbers are little-endian.
 */
public final class u5_2 {
    public final byte[] buffer;
    public int position;
    public TypedDelegate c;

    public u5_2(byte[] buffer) {
        this.buffer = buffer;
    }

    public final void c(byte value) {
        if (position >= buffer.length) {
            throw new IllegalStateException("Out of space: position " + position + ", limit " + buffer.length);
        }
        buffer[position++] = value;
    }

    /**
     * A varint of up to 64 bits, seven bits a byte, low bits first.
     */
    public final void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            c((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        c((byte) value);
    }

    /**
     * The tag of a field.
     */
    public final void w(int fieldNumber, int wireType) {
        v((fieldNumber << 3) | wireType);
    }

    /**
     * An unsigned 32-bit varint with no tag.
     */
    public final void v(int value) {
        varint(value & 0xFFFFFFFFL);
    }

    /**
     * A field of an unsigned 32-bit varint.
     */
    public final void e(int fieldNumber, int value) {
        w(fieldNumber, 0);
        v(value);
    }

    /**
     * A field of a signed 32-bit varint: a negative value takes ten bytes, as in int64.
     */
    public final void p(int fieldNumber, int value) {
        w(fieldNumber, 0);
        varint(value);
    }

    /**
     * A field of a 64-bit varint.
     */
    public final void f(int fieldNumber, long value) {
        w(fieldNumber, 0);
        varint(value);
    }

    /**
     * A field of fixed 32 bits.
     */
    public final void z(int fieldNumber, int value) {
        w(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            c((byte) (value >> (8 * i)));
        }
    }

    /**
     * A field of fixed 64 bits.
     */
    public final void q(int fieldNumber, long value) {
        w(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            c((byte) (value >> (8 * i)));
        }
    }

    /**
     * The length and then the bytes; the tag is written before.
     */
    public final void h(s5_2 bytes) {
        v(bytes.l());
        for (byte b : bytes.bytes) {
            c(b);
        }
    }
}
