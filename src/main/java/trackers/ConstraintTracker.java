package trackers;

/** Tracks one constraint's state (battery, network, storage, ...); currentState is the last. */
public class ConstraintTracker {
    public volatile Object currentState;
}
