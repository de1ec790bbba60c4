package common;

/**
 * A lookup of one kind, fixed when it is made.
 */
public final class Lookup {
    public final int kind;

    public Lookup(int kind) {
        this.kind = kind;
    }
}
