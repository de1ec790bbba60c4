/*
 * Runs AppLovinInitRunnable directly on the test thread, idles the main looper, then reads the
 * "isApplovinReady" flag through c_2. The static MyApplication.isAppLovinInitDone decides the
 * outcome, so each test sets it first.
 */
package app.ui.click;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.activities.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's start-up, as the application runs it: a finished initialisation is remembered. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinInitTest {
    @Test
    public void initialisationMarksTheSdkReady() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.isAppLovinInitDone = false;

        // run() is called directly rather than posted; idling then runs whatever it posted.
        new AppLovinInitRunnable(app).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(c_2.getBoolean(app, "isApplovinReady", false));
    }

    @Test
    public void anInitialisationAlreadyDoneIsNotMarkedAgain() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.isAppLovinInitDone = true;

        new AppLovinInitRunnable(app).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The static is reset before the assert, so a failing assert cannot leave it true for
        // later tests.
        MyApplication.isAppLovinInitDone = false;

        assertFalse(c_2.getBoolean(app, "isApplovinReady", false));
    }
}
