package record;

/**
 * A part of a Record; it is handed on, not read.
 */
public final class RecordPart {
}
