/*
 * Sends PHONE_STATE_CHANGED broadcasts to the app the way the system does and checks which
 * after-call screen they start. callState sends one state and then steps the main looper three
 * tasks. endedCall sends a sequence of states, lets 20 ms of looper time pass, and returns the
 * next started activity, or null if none was started. enableTheCallerScreen sets the feature key
 * and the overlay permission first. CallerSettingActivityTest also calls endedCall and relies on
 * its null result when nothing opens.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** Call-state broadcasts, as the system sends them, and the after-call screen they open. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void enableTheCallerScreen() {
        c_2.putBoolean(app, "isCallerFeatureEnable", true);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Sends one PHONE_STATE broadcast and runs the main looper just far enough to deliver it. */
    public static void callState(Application app, String state) {
        // The number is sent as the incoming number, and the started intent is expected to carry
        // it as mobile_number.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
        // The call timer reposts itself at once while a call is up, so the looper is stepped.
        for (int i = 0; i < 3; i++) {
            // Steps single tasks instead of calling idle(), which would keep running the timer
            // that reposts itself.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    public static Intent endedCall(Application app, String... states) {
        for (String state : states) {
            callState(app, state);
        }
        // 20 ms of looper time lets delayed work posted after the last state run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Returns null when nothing was started, which nothingOpensWhileTheCallerFeatureIsOff
        // expects.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anEndedCallShowsTheCallerScreen() {
        Intent started = endedCall(app, TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE);

        assertEquals(CallerInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5550100", started.getStringExtra("mobile_number"));
        // Builds the screen from the intent that was started, with its extras.
        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class, started).setup().get();
        // Ringing followed by idle, with no off-hook, must be shown as a missed call.
        assertEquals(screen.getString(com.prisazo.aftercall.R.string.missed_call),
                ((TextView) screen.findViewById(R.id.mTvCallStatus)).getText().toString());
    }

    @Test
    public void theCallTypeFollowsTheStatesOfTheCall() {
        // Ringing, off-hook, idle must give Incoming; off-hook then idle, with no ringing, must
        // give Outgoing.
        assertEquals("Incoming", endedCall(app, TelephonyManager.EXTRA_STATE_RINGING,
                TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE).getStringExtra("CallType"));
        assertEquals("Outgoing", endedCall(app, TelephonyManager.EXTRA_STATE_OFFHOOK,
                TelephonyManager.EXTRA_STATE_IDLE).getStringExtra("CallType"));
    }

    @Test
    public void nothingOpensWhileTheCallerFeatureIsOff() {
        // Overrides the @Before value for this test only.
        c_2.putBoolean(app, "isCallerFeatureEnable", false);

        assertNull(endedCall(app, TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE));
    }
}
