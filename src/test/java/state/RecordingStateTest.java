/*
 * Tests the static voice-note recording state: start fills the recorder fields and points the
 * output file into the app's cache directory, and stop clears them.
 */
package state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordingStateTest {

    @Test
    public void voiceNoteRecordsIntoTheCacheUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingState.start(app);
        assertTrue(RecordingState.isRecording);
        assertFalse(RecordingState.isPaused);
        assertNotNull(RecordingState.mediaRecorder);
        // Checks the path only by its prefix, so any file name inside the cache directory passes.
        assertTrue(RecordingState.filePath.startsWith(app.getCacheDir().getAbsolutePath()));

        RecordingState.stop();
        assertFalse(RecordingState.isRecording);
        assertNull(RecordingState.mediaRecorder);
        // A second stop, as the screens do on leaving, is harmless.
        RecordingState.stop();
    }
}
