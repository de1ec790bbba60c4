package app.platform;

import java.io.File;
import java.io.IOException;

/** Temporary files for native libraries extracted from the jar. */
public final class TempFiles {
    private TempFiles() {
    }

    public static File createTemp(String prefix, String suffix, File directory) throws IOException {
        // File.createTempFile needs a prefix of at least 3 characters.
        return File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix, directory);
    }

    /** Whether the file can be run once execute permission is set. */
    public static boolean isExecutable(File file) {
        file.setExecutable(true, true);
        return file.canExecute();
    }
}
