/*
 * Handles the three kinds of click on the app-lock screen, with the action code fixed at
 * construction choosing the behaviour. Code 0 toggles whether the password field shows its text.
 * Code 1 checks the typed password through PasswordStore and finishes the activity with RESULT_OK
 * on a match. Any other code starts the biometric prompt when that is allowed. All state it reads
 * or changes belongs to the shared AppLockActivity: the unlockPending flag, the view binding, and
 * values written through c_2.
 */
package app.lock;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.applock.AppLockActivity;

import security.PasswordStore;

import app.kotlinx.SupportUtils;

public final class AppLockClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 toggles visibility, 1 submits the password, and any other
     * value, including a negative one, takes the biometric branch.
     */
    public final int action;

    public final AppLockActivity activity;

    public AppLockClickListener(AppLockActivity appLockActivity, int i) {
        this.action = i;
        this.activity = appLockActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AppLockActivity appLockActivity = this.activity;
        switch (i) {
            case 0:
                // While unlockPending is true the field shows plain text. This branch masks the
                // field again and clears the flag, so the next click reveals the text and sets the
                // flag back.
                if (appLockActivity.unlockPending) {
                    appLockActivity.unlockPending = false;
                    ((ImageView) appLockActivity.binding.writer).setImageResource(R.drawable.ic_visible);
                    ((EditText) appLockActivity.binding.binaries).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    appLockActivity.unlockPending = true;
                    ((ImageView) appLockActivity.binding.writer).setImageResource(R.drawable.ic_gone);
                    ((EditText) appLockActivity.binding.binaries).setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case 1:
                // An empty field is turned away with a toast before PasswordStore is called, so
                // checkPassword never receives an empty string.
                String password = ((EditText) appLockActivity.binding.binaries).getText().toString();
                if (!password.isEmpty()) {
                    try {
                        // On a match, "isUnlock" is written as true before the result is set and
                        // the activity closes. On a mismatch the screen stays open and the field
                        // keeps its text.
                        if (PasswordStore.checkPassword(appLockActivity, password)) {
                            c_2.putBoolean(appLockActivity, "isUnlock", true);
                            appLockActivity.setResult(Activity.RESULT_OK, new Intent());
                            appLockActivity.finish();
                        } else {
                            Toast.makeText(appLockActivity, appLockActivity.getString(R.string.your_password_is_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception from checkPassword is rethrown unchecked, so a failed
                        // check ends the click with a crash instead of counting as a wrong
                        // password.
                        throw new RuntimeException(e);
                    }
                } else {
                    Toast.makeText(appLockActivity, appLockActivity.getString(R.string.password_must_be_require), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Biometrics are tried only when c_2.getBoolean returns true for "idBioLock" and the device
                // can authenticate. Otherwise the user only gets a toast.
                if (c_2.getBoolean(appLockActivity, "idBioLock", false)) {
                    if (SupportUtils.canAuthenticate(appLockActivity)) {
                        appLockActivity.showBiometricPrompt();
                    } else {
                        Toast.makeText(appLockActivity, appLockActivity.getString(R.string.the_device_not_supports_biometric_authentication), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(appLockActivity, "First Enable BioLock in Your App Settings", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
