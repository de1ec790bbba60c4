/*
 * Builds a ComponentRegistry with the application and two null arguments. It then checks that the
 * public Music folder in Robolectric's storage now holds both VoiceRecorder subfolders.
 */
package app.work;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {
    /** The recordings and notes screens' registry makes both recording folders under Music. */
    @Test
    public void scannerRegistryCreatesBothRecordingFolders() {
        // The registry is not kept; only the folders its constructor leaves behind are checked,
        // and the two nulls are enough to construct it.
        new ComponentRegistry(RuntimeEnvironment.getApplication(), null, null);

        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // isDirectory is false for a missing path or a plain file, so each folder must exist as a
        // directory, parents included.
        assertTrue(new File(music, "VoiceRecorder/VoiceRecording").isDirectory());
        assertTrue(new File(music, "VoiceRecorder/VoiceNoteRecording").isDirectory());
    }
}
