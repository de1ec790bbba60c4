package util;

/**
 * Hex digits, and the shared buffer a SHA-256 digest (32 bytes) is written into as 64 of them.
 */
public final class HexChars {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final char[] digestChars = new char[64];
}
