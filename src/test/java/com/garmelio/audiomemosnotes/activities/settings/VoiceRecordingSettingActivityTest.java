/*
 * Drives the voice-recording and voice-note settings screens through their click handlers under
 * Robolectric, and checks both what is stored and what is shown. The helpers choose and
 * pickLanguage do the shared steps: click a row, take the dialog it opened, pick an option and
 * press a button. Each test builds its activity with setup(), so the screen has finished its
 * start-up before the first click. Stored values outlive a single activity, and the third test
 * relies on that when it builds a second screen.
 */
package com.garmelio.audiomemosnotes.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.LanguageItem;
import constants.Permissions;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordingSettingActivityTest {

    /**
     * Opens the row's dialog, checks one radio button in the given group and presses Save. The
     * dialog is returned so callers can check that it closed. getLatestDialog finds it only
     * because the row click shows the dialog at once.
     */
    private static Dialog choose(VoiceRecordingSettingActivity activity, int row, int group, int button) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(group)).check(button);
        dialog.findViewById(R.id.tvSave).performClick();
        return dialog;
    }

    @Test
    public void qualityChosenInItsDialogIsSaved() {
        VoiceRecordingSettingActivity activity = Robolectric.buildActivity(VoiceRecordingSettingActivity.class).setup().get();
        Dialog dialog = choose(activity, R.id.llQuality, R.id.radioGroupQuality, R.id.r3);

        // Save must dismiss the dialog as well as keep the choice.
        assertFalse(dialog.isShowing());
        // The choice is checked under two keys, a code and a display text, and the row label must
        // match that text.
        assertEquals("3", c_2.getString(activity, "RecordingQuality", ""));
        assertEquals("Low Quality", c_2.getString(activity, "RecordingQualityText", ""));
        assertEquals("Low Quality", ((TextView) activity.findViewById(R.id.tvQuality)).getText().toString());
    }

    @Test
    public void savedAudioSourceIsCheckedWhenItsDialogOpensAgain() {
        VoiceRecordingSettingActivity activity = Robolectric.buildActivity(VoiceRecordingSettingActivity.class).setup().get();
        choose(activity, R.id.llAudioSource, R.id.radioGroupAudioSource, R.id.r3);
        // The audio source is checked as an int with default 0, unlike the quality, which is
        // checked as a string.
        assertEquals(5, c_2.getInt(activity, 0, "RecordingAudioSourceKey"));
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.tvAudioSource)).getText().toString());

        // Reopening the dialog must check the button for the saved value, not the layout's
        // default.
        activity.findViewById(R.id.llAudioSource).performClick();
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupAudioSource);
        assertEquals(R.id.r3, group.getCheckedRadioButtonId());
    }

    @Test
    public void storedValuesAreShownWhenTheScreenOpens() {
        VoiceRecordingSettingActivity first = Robolectric.buildActivity(VoiceRecordingSettingActivity.class).setup().get();
        choose(first, R.id.llEncoderBitrate, R.id.radioGroupEncode, R.id.r5);
        assertEquals(256000, c_2.getInt(first, 0, "RecordingEncode"));

        // A fresh activity must show the bitrate chosen on the first one, while the sampling rate,
        // never chosen here, shows "44 kHz".
        VoiceRecordingSettingActivity second = Robolectric.buildActivity(VoiceRecordingSettingActivity.class).setup().get();
        assertEquals("256 kbps", ((TextView) second.findViewById(R.id.tvEncoderBitrate)).getText().toString());
        assertEquals("44 kHz", ((TextView) second.findViewById(R.id.tvSamplingRate)).getText().toString());
    }

    private static void pickLanguage(VoiceNoteSettingActivity activity, int row, int button) {
        activity.findViewById(R.id.llLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The RecyclerView lays out its rows only when the main looper runs, so without idling
        // getChildAt would find no row.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) dialog.findViewById(R.id.rvLanguage)).getChildAt(row).performClick();
        dialog.findViewById(button).performClick();
    }

    @Test
    public void aVoiceNoteLanguageIsStoredByOkNotByCancel() {
        VoiceNoteSettingActivity activity = Robolectric.buildActivity(VoiceNoteSettingActivity.class).setup().get();
        TextView shown = activity.findViewById(R.id.tvLanguageName);
        String before = shown.getText().toString();
        // Cancel must leave the key unset, so the default "none" comes back, and must leave the
        // label as it was.
        pickLanguage(activity, 2, R.id.tvCancel);
        assertEquals("none", c_2.getString(activity, "TransLanguage", "none"));
        assertEquals(before, shown.getText().toString());

        pickLanguage(activity, 2, R.id.tvOk);
        // The third row is expected to be the third entry of Permissions.getLanguages, so the
        // dialog lists languages in that order.
        LanguageItem picked = Permissions.getLanguages().get(2);
        assertEquals(picked.code, c_2.getString(activity, "TransLanguage", "none"));
        assertEquals(picked.name, shown.getText().toString());
    }
}
