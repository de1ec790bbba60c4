/*
 * Handles cancelling the overlay-permission dialog by clearing the activity's awaiting flag and
 * setting the caller-info switch to match the value stored under "CALLER_INFO_SHOW". The switch
 * stays on only when the overlay permission is held and the stored value is already true. Every
 * other path writes false first, so the switch and the stored value end up equal on all three
 * paths.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.content.DialogInterface;

import com.bumptech.glide.c_2;

public final class CallerOverlayCancelListener implements DialogInterface.OnCancelListener {
    public final CallerSettingActivity activity;

    public CallerOverlayCancelListener(CallerSettingActivity callerSettingActivity) {
        this.activity = callerSettingActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CallerSettingActivity callerSettingActivity = this.activity;
        // Cleared before anything else, on every path.
        callerSettingActivity.awaitingOverlayResult = false;
        if (callerSettingActivity.hasOverlayPermission()) {
            if (callerSettingActivity.hasOverlayPermission()) {
                // Keep the switch on only when the setting was already enabled
                if (c_2.getBoolean(callerSettingActivity, "CALLER_INFO_SHOW", false)) {
                    callerSettingActivity.callerInfoSwitch.setChecked(c_2.getBoolean(callerSettingActivity, "CALLER_INFO_SHOW", false));
                    return;
                }
            }
            // Reached when the permission is held but the stored value was false, so it is written
            // as false again.
            c_2.putBoolean(callerSettingActivity, "CALLER_INFO_SHOW", false);
            callerSettingActivity.callerInfoSwitch.setChecked(c_2.getBoolean(callerSettingActivity, "CALLER_INFO_SHOW", false));
        } else {
            // Without the overlay permission the setting is forced off, whatever was stored.
            c_2.putBoolean(callerSettingActivity, "CALLER_INFO_SHOW", false);
            callerSettingActivity.callerInfoSwitch.setChecked(c_2.getBoolean(callerSettingActivity, "CALLER_INFO_SHOW", false));
        }
    }
}
