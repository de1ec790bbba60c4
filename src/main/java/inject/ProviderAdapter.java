/*
 * get() calls source.get() on each call and returns that value without caching it.
 */
package inject;

/**
 * Hands on the value of source.
 */
public final class ProviderAdapter implements Provider {
    public final Provider source;
    public final int kind;

    public ProviderAdapter(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
