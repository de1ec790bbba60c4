package bitmappool;

/** Hands out the keys of a bitmap pool (kind 0: BitmapRequests), each to be filled in by the caller. */
public final class PoolConfig {
    public final int kind;

    public PoolConfig(int kind) {
        this.kind = kind;
    }

    public final Object obtainFromPool() {
        return new BitmapRequest();
    }
}
