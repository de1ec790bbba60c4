package util;

/**
 * Shared character tables: the hex digits.
 */
public final class CharTables {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private CharTables() {
    }
}
