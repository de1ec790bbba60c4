/*
 * Contract for mapping one stack trace array to another.
 */
package trace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
