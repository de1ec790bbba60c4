package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        c_2.J(context, "CALLER_REMINDER_NOTIFICATION_SHOW", false);
        assertFalse(context.getSharedPreferences("VoiceRecorder", Context.MODE_PRIVATE).getBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", true));
    }

    @Test
    public void eachTypeReadsBackItsDefaultThenItsValue() {
        assertEquals("wav", c_2.B(context, "RecordingFormat", "wav"));
        assertEquals(1, c_2.v(context, 1, "RecordingAudioSourceKey"));
        c_2.L(context, "RecordingFormat", "mp3");
        c_2.K(context, 6, "RecordingAudioSourceKey");
        c_2.J(context, "isFirst", true);
        assertEquals("mp3", c_2.B(context, "RecordingFormat", "wav"));
        assertEquals(6, c_2.v(context, 1, "RecordingAudioSourceKey"));
        assertTrue(c_2.r(context, "isFirst", false));
    }
}
