package app.header;

import java.io.IOException;

/**
 * Reads an image header: single bytes (0..255), big-endian unsigned shorts, skips and runs of
 * bytes.
 */
public interface ByteReader {
    short readByte() throws IOException;

    int readUShort() throws IOException;

    long skip(long count) throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;
}
