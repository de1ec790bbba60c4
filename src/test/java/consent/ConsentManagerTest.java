/*
 * Runs one consent gathering on a plain activity, with the app's own application class replaced by
 * the platform Application. Both calls to gatherConsent happen before the main looper runs, so the
 * work they post is still pending. Idling the looper then finishes the work and calls the
 * listener.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.ump.FormError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Consent gathering: the update, then the form step, end in one call to the screen's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentManagerTest {
    @Test
    public void gatheringEndsInTheListenerAndAllowsAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentManager manager = new ConsentManager(activity);
        List<FormError> results = new ArrayList<>();

        manager.gatherConsent(results::add);
        // A second request while the first is running is dropped.
        manager.gatherConsent(results::add);
        // The flag is still set because the posted work has not yet run, and that is why the
        // second request was dropped.
        assertTrue(manager.updating);
        shadowOf(Looper.getMainLooper()).idle();

        // A single entry shows the second listener never ran; a null entry means gathering ended
        // with no form error.
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertFalse(manager.updating);
        assertTrue(manager.consentInformation.canRequestAds());
    }
}
