/*
 * Stateless static helpers that map small 1-based int codes to constant names or values, build
 * strings from parts, merge well-known protobuf messages, look up message descriptors of several
 * proto files by index, and supply fixed provider iterators that report failures as
 * ServiceConfigurationError. No method reads or writes shared state, so they can be called in any
 * order.
 */
package io.grpc.binarylog.v1;

import java.util.Arrays;
import java.util.Iterator;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import enums.IntEnums;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.coroutine.context.CoroutineContextElement;

public abstract class ProtoSupport {
  /**
   * Codes 1 to 6 map to names; any other code returns the four-letter string "null", not a null
   * reference.
   */
  public static String counterValue(int i) {
    if (i == 1) return "STRING";
    if (i == 2) return "STRING_SET";
    if (i == 3) return "INT";
    if (i == 4) return "LONG";
    if (i == 5) return "FLOAT";
    if (i == 6) return "BOOLEAN";
    return "null";
  }

  public static String concat2(String first, String second) {
    return first + second;
  }

  public static String concat3(String first, String second, String third) {
    return first + second + third;
  }

  /**
   * Builds the result in one builder; for example ("x=", 1, ", y=", 2, "") gives "x=1, y=2".
   */
  public static String concatWithInts(String first, int firstNumber, String middle, int secondNumber, String last) {
    StringBuilder sb = new StringBuilder(first);
    sb.append(firstNumber);
    sb.append(middle);
    sb.append(secondNumber);
    sb.append(last);
    return sb.toString();
  }

  /**
   * Appends to the caller's builder, so it keeps both parts after the call; the returned string is
   * the whole builder, including any text it held before.
   */
  public static String appendTwo(StringBuilder sb, String first, String second) {
    sb.append(first);
    sb.append(second);
    return sb.toString();
  }

  public static String appendThenString(StringBuilder sb, Object obj, String suffix) {
    sb.append(obj);
    sb.append(suffix);
    return sb.toString();
  }

  /**
   * Returns the builder rather than a string so the caller can keep appending to it.
   */
  public static StringBuilder newLongBuilder(String prefix, long value, String suffix) {
    StringBuilder sb = new StringBuilder(prefix);
    sb.append(value);
    sb.append(suffix);
    return sb;
  }

  public static String concatWithBuilder(String prefix, StringBuilder builder) {
    StringBuilder result = new StringBuilder(prefix);
    // The cast selects append(Object), which goes through String.valueOf, so a null builder
    // appends "null" instead of throwing.
    result.append((Object) builder);
    return result.toString();
  }

  /**
   * Int arithmetic wraps on overflow; for example "a" hashes to 97, so offset 3 and multiplier 31
   * give (97 + 3) * 31 = 3100. A null str throws NullPointerException.
   */
  public static int hashCombine(String str, int offset, int multiplier) {
    return ((str.hashCode() + offset) * multiplier);
  }

  /**
   * Reuses the given builder, overwriting its value with the entry's value on each call, then adds
   * the encoded size of the built entry at fieldNumber, tag and length prefix included, to the
   * running size.
   */
  public static int computeMapEntrySize(java.util.Map.Entry entry, com.google.protobuf.MapEntry.Builder builder, int fieldNumber, int size) {
    return com.google.protobuf.CodedOutputStream.computeMessageSize(fieldNumber, builder.setValue(entry.getValue()).build()) + size;
  }

  /**
   * A code of 0 counts as null and any other value passes; the message reads, for example, "token
   * must not be null".
   */
  public static void checkNotNull(int i, String name) {
    if (i == 0) {
      throw new NullPointerException(concat2(name, " must not be null"));
    }
  }

  /**
   * Maps codes 1 to 5 to 0 through 4, that is code minus one; any other code reaches throw null,
   * which raises NullPointerException.
   */
  public static long toLongValue(int i) {
    if (i == 1) return 0L;
    if (i == 2) return 1L;
    if (i == 3) return 2L;
    if (i == 4) return 3L;
    if (i == 5) return 4L;
    throw null;
  }

  /**
   * Codes 4 and 5 give true and 1 to 3 give false; every other code throws NullPointerException.
   */
  public static boolean isWide(int i) {
    if (i == 1) return false;
    if (i == 2) return false;
    if (i == 3) return false;
    if (i == 4) return true;
    if (i != 5) throw null;
    return true;
  }

  /**
   * LongAdder.longValue returns the current sum, which may miss updates running at the same moment
   * as the read.
   */
  public static long counterValue(java.util.concurrent.atomic.LongAdder longAdderCounter) {
    return longAdderCounter.longValue();
  }

  public static int[] _values() {
    return IntEnums.values(10);
  }

  /**
   * get throws IndexOutOfBoundsException when i is negative or not below the number of message
   * types in the descriptor.
   */
  public static Object getChannelzMessageType(int i) {
    return io.grpc.channelz.v1.ChannelzProto.getDescriptor().getMessageTypes().get(i);
  }

  /**
   * Each merge helper copies the first message into a builder and lays the set fields of other
   * over it; buildPartial skips the initialization check. For example, a Duration of seconds 5
   * merged with one of nanos 7 gives seconds 5, nanos 7, since zero scalars in other do not
   * overwrite.
   */
  public static com.google.protobuf.Any mergeAny(com.google.protobuf.Any any, com.google.protobuf.Any other) {
    return com.google.protobuf.Any.newBuilder(any).mergeFrom(other).buildPartial();
  }

  public static com.google.protobuf.BoolValue mergeBoolValue(com.google.protobuf.BoolValue boolValue, com.google.protobuf.BoolValue other) {
    return com.google.protobuf.BoolValue.newBuilder(boolValue).mergeFrom(other).buildPartial();
  }

  public static com.google.protobuf.Duration mergeDuration(com.google.protobuf.Duration duration, com.google.protobuf.Duration other) {
    return com.google.protobuf.Duration.newBuilder(duration).mergeFrom(other).buildPartial();
  }

  public static com.google.protobuf.Timestamp mergeTimestamp(com.google.protobuf.Timestamp timestamp, com.google.protobuf.Timestamp other) {
    return com.google.protobuf.Timestamp.newBuilder(timestamp).mergeFrom(other).buildPartial();
  }

  public static com.google.protobuf.UInt32Value mergeUInt32Value(com.google.protobuf.UInt32Value uInt32Value, com.google.protobuf.UInt32Value other) {
    return com.google.protobuf.UInt32Value.newBuilder(uInt32Value).mergeFrom(other).buildPartial();
  }

  /**
   * Same indexed lookup as getChannelzMessageType, against the route components descriptor.
   */
  public static Object getRouteMessageType(int i) {
    return io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.RouteComponentsProto.getDescriptor().getMessageTypes().get(i);
  }

  public static Object getValidateMessageType(int i) {
    return io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate.getDescriptor().getMessageTypes().get(i);
  }

  /**
   * Returns a fixed one-element iterator; any Throwable while creating the factory is rethrown as
   * ServiceConfigurationError, the error type ServiceLoader uses for provider failures, with the
   * cause kept.
   */
  public static Iterator loadProviders() {
    try {
      return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
    } catch (Throwable error) {
      throw new java.util.ServiceConfigurationError(error.getMessage(), error);
    }
  }

  public static Object getBaseMessageType(int i) {
    return io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BaseProto.getDescriptor().getMessageTypes().get(i);
  }

  /**
   * Codes 1 to 10 map to names; other codes give the string "null".
   */
  public static String jsonTokenName(int i) {
    if (i == 1) return "BEGIN_ARRAY";
    if (i == 2) return "END_ARRAY";
    if (i == 3) return "BEGIN_OBJECT";
    if (i == 4) return "END_OBJECT";
    if (i == 5) return "NAME";
    if (i == 6) return "STRING";
    if (i == 7) return "NUMBER";
    if (i == 8) return "BOOLEAN";
    if (i == 9) return "NULL";
    if (i == 10) return "END_DOCUMENT";
    return "null";
  }

  /**
   * Same pattern as loadProviders, with a single exception pre-handler as the only element.
   */
  public static Iterator loadOtherProviders() {
    try {
      return Arrays.asList(new CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
    } catch (Throwable error) {
      throw new java.util.ServiceConfigurationError(error.getMessage(), error);
    }
  }

  /**
   * Codes 1 to 6 map to names, with the string "null" as fallback.
   */
  public static String segmentKindName(int i) {
    if (i == 1) return "LITERAL";
    if (i == 2) return "CUSTOM_VERB";
    if (i == 3) return "WILDCARD";
    if (i == 4) return "PATH_WILDCARD";
    if (i == 5) return "BINDING";
    if (i == 6) return "END_BINDING";
    return "null";
  }

  /**
   * Codes 1 to 21 map to names, with the string "null" as fallback.
   */
  public static String regexOpName(int i) {
    if (i == 1) return "NO_MATCH";
    if (i == 2) return "EMPTY_MATCH";
    if (i == 3) return "LITERAL";
    if (i == 4) return "CHAR_CLASS";
    if (i == 5) return "ANY_CHAR_NOT_NL";
    if (i == 6) return "ANY_CHAR";
    if (i == 7) return "BEGIN_LINE";
    if (i == 8) return "END_LINE";
    if (i == 9) return "BEGIN_TEXT";
    if (i == 10) return "END_TEXT";
    if (i == 11) return "WORD_BOUNDARY";
    if (i == 12) return "NO_WORD_BOUNDARY";
    if (i == 13) return "CAPTURE";
    if (i == 14) return "STAR";
    if (i == 15) return "PLUS";
    if (i == 16) return "QUEST";
    if (i == 17) return "REPEAT";
    if (i == 18) return "CONCAT";
    if (i == 19) return "ALTERNATE";
    if (i == 20) return "LEFT_PAREN";
    if (i == 21) return "VERTICAL_BAR";
    return "null";
  }

  /**
   * Passes only for null; any non-null element throws ClassCastException.
   */
  public static void rejectNonNull(CoroutineContextElement coroutineContextElement) {
    if (coroutineContextElement == null) {
      return;
    }
    throw new ClassCastException();
  }
}
