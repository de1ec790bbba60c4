package report;

/**
 * A part of an Execution; it is handed on, not read.
 */
public final class Signal {
}
