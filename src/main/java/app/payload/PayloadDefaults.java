package app.payload;

/**
 * The shared settings of logged payloads.
 */
public final class PayloadDefaults {
    public static final PayloadDefaults instance = new PayloadDefaults();
}
