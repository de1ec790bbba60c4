package room;

/** Told which of its tables changed. */
public interface Observer {
    void onInvalidated(String[] tables);
}
