package adload;

/**
 * Told the result of a URL load; null when the load failed.
 */
public interface LoadCallback {
    void onResult(Object result);
}
