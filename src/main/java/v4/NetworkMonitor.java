package v4;

/**
 * The network component that a media host hands out.
 */
public final class NetworkMonitor {
}
