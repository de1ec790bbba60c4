package inject;

/**
 * Provides the assembler, bound to the requests it serves.
 */
public final class Binding implements Provider {
    public final Provider requests;
    public final Assembler assembler;

    public Binding(Provider requests, Assembler assembler) {
        this.requests = requests;
        this.assembler = assembler;
    }

    @Override
    public final Object get() {
        return assembler;
    }
}
