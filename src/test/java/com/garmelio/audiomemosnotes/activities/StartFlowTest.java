/*
 * Walks the first-run flow under Robolectric's paused looper: splash, then permission, then
 * language, then recording. The test builds each activity itself rather than following intents.
 * Through c_2 it checks the flags each screen stores, which a second splash reads to skip ahead.
 * The next screen is read from the shadow activity's queue of started intents. The @After hook
 * restores the default Locale, which choosing a language changes, and clears the Firebase
 * instances that the remote-config test creates.
 */
package com.garmelio.audiomemosnotes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartFlowTest {
    /**
     * Captured when the test object is built, before any language is chosen.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        FirebaseApp.clearInstancesForTest();
    }

    /** The next screen the activity started; the system's permission request is no screen of the app. */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The permission request is queued as an intent with no component, so such intents are
        // skipped.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // Each call consumes what it reads, so a later call sees only later starts.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Lays the language list out and taps the row at the position. */
    private static void tapLanguage(LanguageActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.mRvLanguages);
        // The fixed 1080 by 2400 layout makes the RecyclerView bind rows, so
        // findViewHolderForAdapterPosition can find the position; a row outside that area would be
        // null and the click would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void firstRunLeadsFromSplashToPermissionToLanguageToRecording() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Five simulated seconds let the splash's delayed work run before its next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(PermissionActivity.class.getName(), next(splash));

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.mTvPermission).performClick();
        // Tapping the button stores allow_terms before any grant.
        assertTrue(c_2.getBoolean(permission, "allow_terms", false));
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Only the permission request was started so far, so no app screen is next.
        assertNull(next(permission));
        // The grant is made in the shadow application before the callback, so code in the callback
        // that checks it finds the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(LanguageActivity.class.getName(), next(permission));

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A row must be chosen first; Done alone does nothing, as doneWithoutAChoiceSavesNothing
        // shows.
        tapLanguage(language, 0);
        language.findViewById(R.id.mImgDone).performClick();
        assertEquals(RecordingActivity.class.getName(), next(language));

        // Once the terms and a language are settled, the splash leads straight to recording.
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // This second splash reads the stored flags and skips permission and language.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(RecordingActivity.class.getName(), next(again));
    }

    @Test
    public void theCallerFeatureComesOnFromTheRemoteConfigDefaultsAfterTheSplash() {
        // The manifest's Firebase provider, created as Android creates it at process start.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(c_2.getBoolean(splash, "isCallerFeatureEnable", false));
        // Drawing over other apps is not allowed yet, so the overlay screen asks for it.
        assertEquals(OverlayPermissionActivity.class.getName(), next(splash));
    }

    @Test
    public void choosingALanguageSavesAndAppliesIt() {
        // Opened as the splash opens it: the native ad is asked for and, unfilled, its shimmer hides.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("ads", true);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        // Idling lets the ad request finish unfilled and hide the shimmer before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, language.findViewById(R.id.shimmerNative).getVisibility());
        // Row 2 is expected to be the language with code "es"; reordering the list breaks these
        // asserts.
        tapLanguage(language, 2);
        language.findViewById(R.id.mImgDone).performClick();

        assertEquals("es", c_2.getString(language, "selected_language", ""));
        // c_2.getInt takes its default before the key, unlike getString and getBoolean.
        assertEquals(2, c_2.getInt(language, -1, "selected_language_index"));
        assertTrue(c_2.getBoolean(language, "language_selected_first_time", false));
        // The choice changes both the JVM default Locale and the activity's configuration, hence
        // restoreLocale afterwards.
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Saving finishes the screen; isFinishing is true while the activity is not yet destroyed.
        assertTrue(language.isFinishing());

        // The screen opened again marks the saved language.
        Robolectric.buildActivity(LanguageActivity.class).setup();
        // selectedPosition is static, so it is read from the adapter class after the new screen's
        // setup.
        assertEquals(2, app.ui.adapters.LanguageListAdapter.selectedPosition);
    }

    @Test
    public void doneWithoutAChoiceSavesNothing() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.mImgDone).performClick();
        assertEquals("", c_2.getString(language, "selected_language", ""));
        assertFalse(language.isFinishing());
        // Nothing started and the screen stays open, so the user remains on the list.
        assertNull(next(language));
    }
}
