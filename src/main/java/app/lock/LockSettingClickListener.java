/*
 * Handles clicks on the lock settings screen, with the action code picking one of five behaviours.
 * Code 0 checks the biometric switch, unchecking it with a toast when the device cannot
 * authenticate or auto lock is off. Codes 1 and 2 open CreatePasswordActivity when no password is
 * stored or when auto lock is unchecked. Code 3 opens ChangePasswordActivity, and anything else
 * navigates back.
 */
package app.lock;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.applock.ChangePasswordActivity;
import com.garmelio.audiomemosnotes.activities.settings.applock.CreatePasswordActivity;
import com.garmelio.audiomemosnotes.activities.settings.applock.LockSettingActivity;

import app.kotlinx.SupportUtils;

public final class LockSettingClickListener implements View.OnClickListener {

    public final int action;

    public final LockSettingActivity activity;

    public LockSettingClickListener(LockSettingActivity lockSettingActivity, int i) {
        this.action = i;
        this.activity = lockSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LockSettingActivity lockSettingActivity = this.activity;
        switch (i) {
            case 0: {
                // The device check runs first, so a device without biometric support gets that
                // toast even when auto lock is also off.
                if (!SupportUtils.canAuthenticate(lockSettingActivity)) {
                    Toast.makeText(lockSettingActivity, lockSettingActivity.getString(R.string.the_device_not_supports_biometric_authentication), Toast.LENGTH_SHORT).show();
                    ((Switch) LockSettingActivity.binding.bioLockSwitch).setChecked(false);
                    break;
                } else if (!((Switch) LockSettingActivity.binding.autoLockSwitch).isChecked()) {
                    ((Switch) LockSettingActivity.binding.bioLockSwitch).setChecked(false);
                    Toast.makeText(lockSettingActivity, lockSettingActivity.getString(R.string.first_set_the_auto_lock_password), Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            }
            case 1: {
                // An empty "encrypted_password" value counts as no password set. When one is
                // stored, this click does nothing.
                String storedPassword = c_2.getString(lockSettingActivity, "encrypted_password", "");
                if (storedPassword.isEmpty()) {
                    lockSettingActivity.startActivity(new Intent(lockSettingActivity, CreatePasswordActivity.class));
                    break;
                }
                break;
            }
            case 2: {
                // This branch keys on the switch state, not the stored value, so it opens password
                // creation even when a password exists but auto lock is unchecked.
                if (!((Switch) LockSettingActivity.binding.autoLockSwitch).isChecked()) {
                    lockSettingActivity.startActivity(new Intent(lockSettingActivity, CreatePasswordActivity.class));
                    break;
                }
                break;
            }
            case 3: {
                lockSettingActivity.startActivity(new Intent(lockSettingActivity, ChangePasswordActivity.class));
                break;
            }
            // Any action code outside 0 to 3 navigates back.
            default: {
                lockSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
