package app.work;

/**
 * A task of the kind that picks its role (18: a flow that emits in parts of the size spec, made
 * by block and dispatched on dispatcher), holding what that role works on.
 */
public final class IndexedTask {
    public final int kind;
    public final Object spec;
    public final Object block;
    public final Object dispatcher;

    public IndexedTask(int kind, Object spec, Object block, Object dispatcher) {
        this.kind = kind;
        this.spec = spec;
        this.block = block;
        this.dispatcher = dispatcher;
    }
}
