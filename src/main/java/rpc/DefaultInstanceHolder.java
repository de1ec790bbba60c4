package rpc;

public final class DefaultInstanceHolder implements CallObserver {
    /**
     * The class declares no fields, so one shared instance serves every caller.
     */
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
