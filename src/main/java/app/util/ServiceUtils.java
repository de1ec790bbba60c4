package app.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Sends commands to the recording service, which runs in the foreground. */
public final class ServiceUtils {

    public static void startService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
