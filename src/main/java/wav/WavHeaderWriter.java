package wav;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the 44-byte header of a 16-bit PCM WAV file with the given rate and channel count. The
 * RIFF and data sizes are left 0 for the writer to patch once all samples are written.
 */
public final class WavHeaderWriter {
    private static final int BITS = 16;

    public static void writeHeader(OutputStream out, int sampleRate, int channels) throws IOException {
        out.write(new byte[]{'R', 'I', 'F', 'F'});
        writeInt(out, 0);
        out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, channels);
        writeInt(out, sampleRate);
        writeInt(out, sampleRate * channels * BITS / 8);
        writeShort(out, channels * BITS / 8);
        writeShort(out, BITS);
        out.write(new byte[]{'d', 'a', 't', 'a'});
        writeInt(out, 0);
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value & 255);
        out.write((value >> 8) & 255);
        out.write((value >> 16) & 255);
        out.write((value >> 24) & 255);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 255);
        out.write((value >> 8) & 255);
    }
}
