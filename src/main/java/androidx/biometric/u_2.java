package androidx.biometric;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The key of the backup code's encrypted preferences: 32 random bytes made on first use and kept,
 * Base64-encoded, in this app's private preferences.
 */
public final class u_2 {
    public final SharedPreferences preferences;

    public u_2(Context context) {
        this.preferences = context.getSharedPreferences("EncryptedPrefsKey", Context.MODE_PRIVATE);
    }

    /** Makes and stores the key unless one is stored already. */
    public final void createKeyIfMissing() {
        if (!preferences.contains("key")) {
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            preferences.edit().putString("key", Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        }
    }

    /** The stored key, or null before createKeyIfMissing() has run. */
    public final String getKey() {
        return preferences.getString("key", null);
    }
}
