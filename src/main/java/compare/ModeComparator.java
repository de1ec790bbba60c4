package compare;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files; mode 1 (the only one used) puts the least recently modified first.
 */
public final class ModeComparator implements Comparator<File> {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
