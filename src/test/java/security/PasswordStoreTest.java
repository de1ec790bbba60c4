/*
 * Checks the password store through its saved preference under "encrypted_password", read with
 * c_2. A saved password must match only itself and must not appear in the stored text. Saving
 * twice must change the stored value. A new password must retire the old one, and with nothing
 * saved, no password matches.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedPasswordIsCheckedAndNotKeptInPlainText() {
        PasswordStore.savePassword(context, "1234");
        assertTrue(PasswordStore.checkPassword(context, "1234"));
        assertFalse(PasswordStore.checkPassword(context, "1235"));
        String stored = c_2.getString(context, "encrypted_password", "");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains("1234"));
    }

    @Test
    public void changingThePasswordRetiresTheOldOne() {
        PasswordStore.savePassword(context, "1111");
        // Saving the same password again yields different stored text, so equal passwords do not
        // leave equal stored values.
        String first = c_2.getString(context, "encrypted_password", "");
        PasswordStore.savePassword(context, "1111");
        assertNotEquals(first, c_2.getString(context, "encrypted_password", ""));
        PasswordStore.savePassword(context, "2222");
        assertFalse(PasswordStore.checkPassword(context, "1111"));
        assertTrue(PasswordStore.checkPassword(context, "2222"));
    }

    @Test
    public void noStoredPasswordNeverMatches() {
        // Nothing has been saved yet, so the stored value is the empty default, and even an empty
        // guess must fail.
        assertEquals("", c_2.getString(context, "encrypted_password", ""));
        assertFalse(PasswordStore.checkPassword(context, ""));
    }
}
