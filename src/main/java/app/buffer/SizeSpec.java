package app.buffer;

/** The size a partial flow is asked for. */
public final class SizeSpec {
    public final int size;

    public SizeSpec(int size) {
        this.size = size;
    }
}
