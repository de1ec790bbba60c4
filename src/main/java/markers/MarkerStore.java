package markers;

import java.io.File;

/** Marker files, kept as empty files named after the marker in directory. */
public final class MarkerStore {
    public final File directory;

    public MarkerStore(File directory) {
        this.directory = directory;
    }
}
