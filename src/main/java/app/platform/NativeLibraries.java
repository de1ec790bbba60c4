package app.platform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.logging.Logger;

/**
 * Loads native libraries: a copy extracted from the jar by its path, or a library of the system
 * path by its name. The extraction folder is the system property org.conscrypt.native.workdir,
 * else the temporary folder; extracted copies are deleted once loaded unless
 * org.conscrypt.native.deleteLibAfterLoading is false.
 */
public final class NativeLibraries {
    public static final Logger logger = Logger.getLogger(NativeLibraries.class.getName());
    public static final File workDir = new File(System.getProperty("org.conscrypt.native.workdir", System.getProperty("java.io.tmpdir")));
    public static final boolean deleteAfterLoad = Boolean.parseBoolean(System.getProperty("org.conscrypt.native.deleteLibAfterLoading", "true"));

    private NativeLibraries() {
    }

    /** Copies the resource into file and lets its owner read and run it. */
    public static void copy(URL resource, File file) throws IOException {
        try (InputStream in = resource.openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        file.setReadable(true, false);
        file.setExecutable(true, false);
    }

    /**
     * Loads the library by path (absolute) or by name and records the attempt in attempts; true
     * when it loaded.
     */
    public static boolean load(ClassLoader classLoader, String name, boolean absolute, List attempts) {
        try {
            if (absolute) {
                System.load(name);
            } else {
                System.loadLibrary(name);
            }
            attempts.add(new TaskFocusListener(name, absolute, false, null));
            return true;
        } catch (Throwable error) {
            attempts.add(new TaskFocusListener(name, absolute, false, error));
            return false;
        }
    }
}
