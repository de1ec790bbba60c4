package listeners;

public interface ResultCallback {
    /**
     * Receives one Result each time it is called.
     */
    void onResult(Result result);
}
