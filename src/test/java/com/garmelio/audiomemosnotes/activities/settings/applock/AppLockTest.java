/*
 * Walks the app-lock flow under Robolectric: a password is created from the lock settings, then
 * checked on the unlock screen and changed on the change screen. createPassword checks that the
 * settings button starts CreatePasswordActivity, then builds that activity itself, because
 * Robolectric records the started intent without launching it. Within a test, later screens depend
 * on what earlier ones left behind: the saved password, and the static binding of
 * LockSettingActivity, which is read after the create screen finishes.
 */
package com.garmelio.audiomemosnotes.activities.settings.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Sets the text of the EditText with this id. The cast fails if the id belongs to another kind
     * of view.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The lock settings open the create screen, where the password is set twice. */
    private static CreatePasswordActivity createPassword(String password, String confirmation) {
        LockSettingActivity settings = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        settings.findViewById(R.id.mSetNewPass).performClick();
        // Only the started intent is checked here; the next line builds the screen.
        assertEquals(CreatePasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class).setup().get();
        type(create, R.id.editNewPass, password);
        type(create, R.id.editConfirmPass, confirmation);
        create.findViewById(R.id.btnCreatePass).performClick();
        return create;
    }

    @Test
    public void createdPasswordOpensTheLockAndAWrongOneIsRefused() {
        CreatePasswordActivity create = createPassword("2468", "2468");
        // A matching pair finishes the create screen and shows the success toast.
        assertTrue(create.isFinishing());
        assertEquals(create.getString(R.string.set_password_successfully), ShadowToast.getTextOfLatestToast());
        // Back on the lock settings, setting a password turns into changing it.
        assertEquals(View.VISIBLE, ((View) LockSettingActivity.binding.layoutChangePass).getVisibility());

        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        // A wrong password must show the wrong-password toast and keep the lock screen open.
        type(lock, R.id.tvPassword, "1357");
        lock.findViewById(R.id.mUnlock).performClick();
        assertEquals(lock.getString(R.string.your_password_is_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());

        type(lock, R.id.tvPassword, "2468");
        lock.findViewById(R.id.mUnlock).performClick();
        // The right password finishes the screen with RESULT_OK and sets isUnlock to true.
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(c_2.getBoolean(lock, "isUnlock", false));
    }

    @Test
    public void mismatchedConfirmationSavesNoPassword() {
        CreatePasswordActivity create = createPassword("2468", "2469");
        // On a mismatch the screen stays open, shows the warning, and encrypted_password still
        // reads as the empty default.
        assertFalse(create.isFinishing());
        assertEquals(create.getString(R.string.passwords_do_not_match_please_try_again),
                ((TextView) create.findViewById(R.id.tvWarning)).getText().toString());
        assertEquals("", c_2.getString(create, "encrypted_password", ""));
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        createPassword("2468", "2468");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The new password and its confirmation match, so the warning can only come from the wrong
        // old password.
        type(change, R.id.editOldPass, "1111");
        type(change, R.id.editNewPass, "9753");
        type(change, R.id.editConfirmPass, "9753");
        change.findViewById(R.id.mUpdatePass).performClick();
        assertEquals(change.getString(R.string.old_password_not_match), ((TextView) change.findViewById(R.id.tvWarning)).getText().toString());

        // Only the old password is retyped; the matching new pair typed above is still in place.
        type(change, R.id.editOldPass, "2468");
        change.findViewById(R.id.mUpdatePass).performClick();
        assertTrue(change.isFinishing());
        // PasswordStore.checkPassword must now accept the new password.
        assertTrue(security.PasswordStore.checkPassword(change, "9753"));
    }
}
