package room;

/** The client of another process's invalidation service; its changes reach tracker. */
public final class InvalidationClient {
    public final InvalidationTracker tracker;

    public InvalidationClient(InvalidationTracker tracker) {
        this.tracker = tracker;
    }
}
