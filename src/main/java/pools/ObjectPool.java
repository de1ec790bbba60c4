package pools;

/** The pool that an owner keeps as its delegate; kind tells the owner's pools apart. */
public final class ObjectPool {
    public final Object owner;
    public final int kind;

    public ObjectPool(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
