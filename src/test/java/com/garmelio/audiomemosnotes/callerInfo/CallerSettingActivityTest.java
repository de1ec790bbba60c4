/*
 * Checks the caller-info switch on CallerSettingActivity against the overlay permission, which
 * ShadowSettings sets before each screen is built. callerScreenOn turns on both keys first, so the
 * switch starts checked unless the permission is missing. The first test reuses
 * PhoneStateReceiverTest.endedCall to show that, once the switch is off, a ringing-then-idle call
 * starts no activity.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ToggleButton;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.PhoneStateReceiverTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The caller settings screen and what its switches change. */
@RunWith(RobolectricTestRunner.class)
public class CallerSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void callerScreenOn() {
        // Both keys are set before any activity is built, so the screen sees them when it starts.
        c_2.putBoolean(app, "isCallerFeatureEnable", true);
        c_2.putBoolean(app, "CALLER_INFO_SHOW", true);
    }

    @Test
    public void theCallerSwitchTurnsTheScreenOff() {
        ShadowSettings.setCanDrawOverlays(true);
        CallerSettingActivity settings = Robolectric.buildActivity(CallerSettingActivity.class).setup().get();
        ToggleButton callerSwitch = settings.findViewById(R.id.swShowCallerInfo);
        assertTrue(callerSwitch.isChecked());

        // One click on the checked switch turns it off.
        callerSwitch.performClick();

        assertFalse(c_2.getBoolean(app, "CALLER_INFO_SHOW", true));
        assertNull(PhoneStateReceiverTest.endedCall(app, TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE));
    }

    @Test
    public void withoutOverlayPermissionTheScreenStaysOffAndThePermissionIsAskedFor() {
        ShadowSettings.setCanDrawOverlays(false);
        CallerSettingActivity settings = Robolectric.buildActivity(CallerSettingActivity.class).setup().get();
        ToggleButton callerSwitch = settings.findViewById(R.id.swShowCallerInfo);
        // Even with CALLER_INFO_SHOW set to true, the switch starts unchecked while overlays
        // cannot be drawn.
        assertFalse(callerSwitch.isChecked());

        callerSwitch.performClick();

        assertFalse(c_2.getBoolean(app, "CALLER_INFO_SHOW", true));
        // The click must then ask for the overlay permission through startActivityForResult
        // instead of storing true.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
    }
}
