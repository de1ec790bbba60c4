package io.grpc.binarylog.v1;

/**
 * String-building helpers that callers share for messages and toString() texts.
 */
public final class a_2 {
    public static String m(String first, String second) {
        return first + second;
    }

    public static String n(String first, String second, String third) {
        return first + second + third;
    }

    public static String o(String prefix, StringBuilder builder) {
        return prefix + builder;
    }

    /** Appends to the caller's builder and returns its whole text. */
    public static String q(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
