package inject;

/**
 * Stands for a provider that is set later, once, in delegate.
 */
public final class DelegateProvider implements Provider {
    public Provider delegate;

    @Override
    public final Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
