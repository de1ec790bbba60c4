package room;

import java.util.ArrayList;
import java.util.List;

/** An observer with the names of the tables it watches. */
public final class ObserverWrapper {
    public final Observer observer;
    public final String[] tableNames;

    public ObserverWrapper(Observer observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    /** Tells the observer which of tables it watches, if any; names match in any case. */
    public void notifyByTableNames(String[] tables) {
        List<String> changed = new ArrayList<>();
        for (String table : tables) {
            for (String name : tableNames) {
                if (name.equalsIgnoreCase(table)) {
                    changed.add(name);
                }
            }
        }
        if (!changed.isEmpty()) {
            observer.onInvalidated(changed.toArray(new String[0]));
        }
    }
}
