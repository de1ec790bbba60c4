package app.consent;

/**
 * The consent state of one session of a module.
 */
public final class ConsentSession {
    public final ConsentModule module;

    public ConsentSession(ConsentModule module) {
        this.module = module;
    }
}
