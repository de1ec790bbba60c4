/*
 * Drives Back on the notes screen through the activity's OnBackPressedDispatcher under Robolectric
 * and checks both outcomes. With the selection bar showing, Back only hides it and the activity
 * stays open. With nothing open, Back starts RecordingActivity and finishes. NotesActivity.binding
 * is a static field the tests write to directly, so each test builds its own activity before
 * touching it.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Back on the notes screen: the selection bar closes first, then Back leaves for the recordings. */
@RunWith(RobolectricTestRunner.class)
public class OnBackPressedDispatcherTest {
    @Test
    public void backClosesTheOpenSelectionBar() {
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class).setup().get();
        // The selection bar replaces the toolbar while notes are being selected.
        NotesActivity.binding.dividerTop.setVisibility(View.VISIBLE);
        NotesActivity.binding.leftPanel.setVisibility(View.GONE);

        // Going through the dispatcher, not the activity's onBackPressed, runs whichever callbacks
        // the screen registered with it.
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertEquals(View.GONE, NotesActivity.binding.dividerTop.getVisibility());
        assertEquals(View.VISIBLE, NotesActivity.binding.leftPanel.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithNothingOpenReturnsToTheRecordings() {
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class).setup().get();

        activity.getOnBackPressedDispatcher().onBackPressed();

        // getNextStartedActivity returns null when nothing was started, so a missing start fails
        // on the next line rather than in the assertion.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(c_2.getBoolean(activity, "isUnlock", false));
    }
}
