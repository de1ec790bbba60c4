/*
 * Writes a boolean through c_2.putBoolean and reads it back straight from the "VoiceRecorder"
 * SharedPreferences file. This pins both the file name and the key.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The reminder receiver reads the switch straight from the "VoiceRecorder" file. */
    @Test
    public void settingsLandInTheFileThatReceiversRead() {
        c_2.putBoolean(context, "CALLER_REMINDER_NOTIFICATION_SHOW", false);
        // The read defaults to true, so only a stored false found in that file passes.
        assertFalse(context.getSharedPreferences("VoiceRecorder", Context.MODE_PRIVATE).getBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", true));
    }
}
