package androidx.biometric;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.garmelio.audiomemosnotes.activities.settings.applock.AppLockActivity;

/**
 * Kind 1: the app lock's biometric prompt; a recognised finger unlocks the app as the right
 * password does. Kind 0: a prompt state's failure listener, which y() reports to.
 */
public final class w_2 extends BiometricPrompt.AuthenticationCallback {
    public final Object owner;
    public final int kind;

    public w_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        AppLockActivity activity = (AppLockActivity) owner;
        com.bumptech.glide.c_2.putBoolean(activity, "isUnlock", true);
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        Toast.makeText((AppLockActivity) owner, errString, Toast.LENGTH_SHORT).show();
    }

    /** Records a failed attempt on the prompt state. */
    public final void y() {
        ((z_2) owner).failedAttempts++;
    }
}
