package room;

/** An observer with the names of the tables it watches. */
public final class ObserverWrapper {
    public final Observer observer;
    public final String[] tableNames;

    public ObserverWrapper(Observer observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }
}
