/*
 * Filters file names by prefix, according to the type given at construction: 0 accepts aqs., 1
 * accepts .ae, 2 accepts event, and any other type accepts names starting with event that do not
 * end in an underscore.
 */
package app.util;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFileFilter implements FilenameFilter {
    public final int type;

    public SessionFileFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.type) {
            case 0:
                return str.startsWith("aqs.");
            case 1:
                return str.startsWith(".ae");
            case 2:
                return str.startsWith("event");
            default:
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}
