package inject;

/** Told once the provider that a deferred value waited for is there. */
public interface DeferredHandler {
    void handle(Provider provider);
}
