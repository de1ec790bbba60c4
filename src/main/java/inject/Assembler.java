/*
 * Keeps six Provider fields, each final and set once in the constructor; it only stores them and
 * calls get() on none.
 */
package inject;

/**
 * Holds the providers of the parts that the client is assembled from.
 */
public final class Assembler {
    public final Provider application;
    public final Provider requests;
    public final Provider assembly;
    public final Provider support;
    public final Provider client;
    public final Provider store;

    /**
     * All six parameters share the type Provider, so arguments are matched only by their order.
     */
    public Assembler(Provider application, Provider requests, Provider assembly, Provider support, Provider client,
            Provider store) {
        this.application = application;
        this.requests = requests;
        this.assembly = assembly;
        this.support = support;
        this.client = client;
        this.store = store;
    }
}
