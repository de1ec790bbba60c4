package inject;

/**
 * Asks its source once, on the first get(), and returns that value from then on.
 */
public final class CachedProvider implements Provider {
    public Provider source;
    public Object value;

    public CachedProvider(Provider source) {
        this.source = source;
    }

    public static Provider of(Provider source) {
        return source instanceof CachedProvider ? source : new CachedProvider(source);
    }

    @Override
    public final synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
