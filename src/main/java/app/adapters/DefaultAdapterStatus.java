package app.adapters;

/**
 * The start-up status of an ad adapter that is ready, with nothing more to report.
 */
public final class DefaultAdapterStatus {
}
