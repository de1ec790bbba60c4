package reports;

import java.io.File;
import java.util.List;

/**
 * The stored crash reports, in the folders of files.
 */
public final class ReportStore {
    public final ReportFiles files;

    public ReportStore(ReportFiles files) {
        this.files = files;
    }

    /**
     * Deletes each file, and a folder with everything in it.
     */
    public static void deleteAll(List files) {
        for (Object file : files) {
            delete((File) file);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
