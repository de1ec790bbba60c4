package components;

import inject.DeferredHandler;
import inject.Provider;

/**
 * A provider whose value may arrive later: until then delegate is NOT_PROVIDED and handler waits
 * to be told of the value.
 */
public final class OptionalProvider implements Provider {
    public static final Provider NOT_PROVIDED = () -> null;

    public volatile Provider delegate;
    public DeferredHandler handler;

    public OptionalProvider(DeferredHandler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
