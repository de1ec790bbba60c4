package app.pool;

/**
 * A reusable key/value holder, cleared when it goes back to its pool.
 */
public final class PooledEntry {
    public Object key;
    public Object value;
}
