package com.google.android.gms.internal.auth;

/** An immutable run of bytes: h() is its size, d(i) the byte at i (checked), g(i) unchecked. */
public abstract class w1_2 {
    /**
     * Checks that start..end is a range within size and returns its length; otherwise throws
     * IndexOutOfBoundsException.
     */
    public static int k(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public abstract byte d(int index);

    public abstract byte g(int index);

    public abstract int h();
}
