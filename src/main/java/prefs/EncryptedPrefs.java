package prefs;

import android.content.Context;

/**
 * Holds the context and the key that the backup code sets up for its encrypted preferences.
 */
public final class EncryptedPrefs {
    public static Context context;
    public static String key;

    public static void init(Context appContext, String prefsKey) {
        context = appContext.getApplicationContext();
        key = prefsKey;
    }
}
