package app.header;

import java.io.IOException;

/**
 * The stream ended where more header bytes were needed.
 */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
