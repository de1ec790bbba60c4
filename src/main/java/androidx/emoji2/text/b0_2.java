package androidx.emoji2.text;

/**
 * Remote config settings: built from a builder (kind 4) whose b is the minimum fetch interval in
 * seconds (12 hours unless set).
 */
public final class b0_2 {
    public final int kind;
    public long b = 43200L;

    public b0_2(int kind) {
        this.kind = kind;
    }

    public b0_2(b0_2 builder) {
        this.kind = builder.kind;
        this.b = builder.b;
    }
}
