package text;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyStringList;

import java.io.IOException;

/**
 * Small helpers that the merged classes share: starting and finishing string builders, the hash
 * and wire-size steps of generated messages, a monitor signal and the names of work states.
 */
public final class NameBuilder {
    private static final String[] STATE_NAMES = {"ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED"};

    private NameBuilder() {
    }

    /** The zone-rules providers that the class path declares as services. */
    public static java.util.Iterator loadProviders() {
        return java.util.ServiceLoader.load(org.threeten.bp.zone.ZoneRulesProvider.class,
                org.threeten.bp.zone.ZoneRulesProvider.class.getClassLoader()).iterator();
    }

    /** The failed cast that a caller ends on: it never returns. */
    public static void raise(Object value) {
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }

    /** The same failed cast, as the schema classes name it. */
    public static void w(Object value) {
        raise(value);
    }

    /** A DAO whose owner closes the database itself: its own shutdown never returns. */
    public static void release(Object database) {
        throw new UnsupportedOperationException("shutdown of " + database);
    }

    public static StringBuilder build(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilder(String prefix, int value, String suffix) {
        return build(prefix, value, suffix);
    }

    public static StringBuilder join(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder startBuilder(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Wakes every thread waiting on lock; the caller holds lock's monitor. */
    public static void signal(Object lock) {
        lock.notifyAll();
    }

    /** The name of a work state numbered from 1 (ENQUEUED) to 6 (CANCELLED); "null" for any other number. */
    public static String stateName(int state) {
        return state >= 1 && state <= STATE_NAMES.length ? STATE_NAMES[state - 1] : "null";
    }

    /** One hash step of a generated message: field number mixed in after the hash so far. */
    public static int mixHash(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
        return (hash * multiplier + fieldNumber) * fieldMultiplier;
    }

    /** size plus the length-prefixed size of element index of a repeated string field, without its key. */
    public static int addStringSize(LazyStringList list, int index, int size) {
        Object raw = list.getRaw(index);
        return size + (raw instanceof String ? CodedOutputStream.computeStringSizeNoTag((String) raw) : CodedOutputStream.computeBytesSizeNoTag((ByteString) raw));
    }

    /** Writes element index of a repeated string field with its key and returns next + step. */
    public static int writeStringAndAdvance(LazyStringList list, int index, CodedOutputStream output, int fieldNumber, int next, int step) throws IOException {
        Object raw = list.getRaw(index);
        if (raw instanceof String) {
            output.writeString(fieldNumber, (String) raw);
        } else {
            output.writeBytes(fieldNumber, (ByteString) raw);
        }
        return next + step;
    }
}
