package app.consent;

/**
 * A consent module; parent is the module it belongs to, whose session state it creates.
 */
public final class ConsentModule {
    public final Object parent;

    public ConsentModule(Object parent) {
        this.parent = parent;
    }
}
