/*
 * Reacts to the two lock switches on the settings screen and writes their state through c_2,
 * keeping biometric lock off whenever auto lock is off. Code 0 handles the auto-lock switch and
 * any other code handles the biometric switch. Both branches read the switches through the static
 * binding on LockSettingActivity.
 */
package app.lock;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.activities.settings.applock.LockSettingActivity;

public final class LockSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;

    public final LockSettingActivity activity;

    public LockSettingCheckedListener(LockSettingActivity lockSettingActivity, int i) {
        this.action = i;
        this.activity = lockSettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.action;
        LockSettingActivity lockSettingActivity = this.activity;
        switch (i) {
            case 0: {
                // "idAutoLock" is written only when "encrypted_password" is non-empty. With
                // nothing stored, the switch moves but no value is saved. Turning auto lock off
                // also unchecks the biometric switch.
                String storedPassword = c_2.getString(lockSettingActivity, "encrypted_password", "");
                if (!storedPassword.isEmpty()) {
                    c_2.putBoolean(lockSettingActivity, "idAutoLock", z);
                    if (!z) {
                        ((Switch) LockSettingActivity.binding.bioLockSwitch).setChecked(false);
                        break;
                    }
                }
                break;
            }
            default: {
                // If auto lock is unchecked, biometric lock is forced off and stored as false
                // whatever z is. The new state z reaches "idBioLock" only while auto lock is on.
                if (!((Switch) LockSettingActivity.binding.autoLockSwitch).isChecked()) {
                    ((Switch) LockSettingActivity.binding.bioLockSwitch).setChecked(false);
                }
                if (!((Switch) LockSettingActivity.binding.autoLockSwitch).isChecked()) {
                    ((Switch) LockSettingActivity.binding.bioLockSwitch).setChecked(false);
                    c_2.putBoolean(lockSettingActivity, "idBioLock", false);
                    break;
                } else {
                    c_2.putBoolean(lockSettingActivity, "idBioLock", z);
                    break;
                }
            }
        }
    }
}
