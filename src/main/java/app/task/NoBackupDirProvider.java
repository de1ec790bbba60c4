/*
 * Returns the context's directory for files excluded from backup, through one shared instance
 * holding no state.
 */
package app.task;

import android.content.Context;

import java.io.File;

public final class NoBackupDirProvider
{

    public final File getNoBackupDir(Context context)
    {
        File file = context.getNoBackupFilesDir();
        return file;
    }

    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

}
