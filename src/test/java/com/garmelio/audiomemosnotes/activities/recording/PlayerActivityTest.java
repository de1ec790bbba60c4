/*
 * Checks PlayerActivity against a 2048-byte file that ShadowMediaPlayer reports as 60 s long.
 * start() sets the length the metadata retriever reports separately. Tests drive the screen
 * through button clicks and read its mediaPlayer, currentPosition and isStopped. The retriever
 * length decides whether trimming opens, while the player length bounds the skips.
 */
package com.garmelio.audiomemosnotes.activities.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.garmelio.audiomemosnotes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import model.MusicItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The player plays one recording: play/pause, skips, seeking, and the hand-off to trimming. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private File audio;

    @Before
    public void setUp() throws IOException {
        audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "memo.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[2048]);
        }
        // Registers 60000 ms for this path, so player positions and skip limits use a minute
        // whatever start() is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private PlayerActivity start(long durationMs) {
        // The duration goes both into the retriever's metadata and onto the MusicItem, which
        // travels under the musicItem extra.
        ShadowMediaMetadataRetriever.addMetadata(audio.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        MusicItem item = new MusicItem("memo.mp3", audio.getPath(), "01 Jan 2024", "10:00", 2048, durationMs, "", false, "Work", 1L, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("musicItem", item);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsPausesAndSeeks() {
        PlayerActivity activity = start(60000);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("memo.mp3", activity.binding.tvName.getText().toString());
        assertEquals("01:00", activity.binding.tvTotalTime.getText().toString());

        // The forward skip adds 5000 ms to the activity's currentPosition, so the expected player
        // position is taken from that field.
        int shown = (int) activity.currentPosition;
        activity.binding.ivForward.performClick();
        idle();
        assertEquals(shown + 5000, activity.mediaPlayer.getCurrentPosition());
        // Calls the seek bar listener directly with fromUser true, as a drag would, so the player
        // seeks to 30000 ms.
        shadowOf(activity.binding.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.binding.seekBar, 30000, true);
        idle();
        assertEquals(30000, activity.mediaPlayer.getCurrentPosition());

        // The first click pauses and sets isStopped; the second click resumes.
        activity.binding.ivPlayPause.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertTrue(activity.isStopped);
        activity.binding.ivPlayPause.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void skipsStayInsideTheRecording() {
        PlayerActivity activity = start(60000);
        // Five seconds back from under five seconds, or five forward past the end, is ignored.
        activity.currentPosition = 4000;
        int position = activity.mediaPlayer.getCurrentPosition();
        activity.binding.ivBackward.performClick();
        idle();
        assertEquals(position, activity.mediaPlayer.getCurrentPosition());
        activity.currentPosition = 56000;
        activity.binding.ivForward.performClick();
        idle();
        assertEquals(56000.0, activity.currentPosition, 0);
        assertEquals(position, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void trimOpensOnlyForRecordingsLongerThanThreeSeconds() {
        // A retriever length of 3999 ms gets the trim error toast, and the player stays open.
        PlayerActivity shortOne = start(3999);
        shortOne.binding.ivCut.performClick();
        assertEquals(shortOne.getString(R.string.trim_error), ShadowToast.getTextOfLatestToast());
        assertFalse(shortOne.isFinishing());

        PlayerActivity longOne = start(60000);
        longOne.binding.ivCut.performClick();
        // A 60 s recording starts TrimAudioActivity with the file path under MUSIC_URI and
        // finishes the player.
        Intent next = shadowOf(longOne).getNextStartedActivity();
        assertEquals(TrimAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(audio.getPath(), next.getStringExtra("MUSIC_URI"));
        assertTrue(longOne.isFinishing());
    }

    @Test
    public void trimOfARecordingWithoutLengthShowsTheErrorAndKeepsPlaying() {
        // No length is known for the file, so the retriever reads none.
        MusicItem item = new MusicItem("memo.mp3", audio.getPath(), "01 Jan 2024", "10:00", 2048, 60000, "", false, "Work", 1L, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("musicItem", item);
        // No retriever metadata is registered for this file here, unlike in start().
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        activity.binding.ivCut.performClick();
        assertEquals(activity.getString(R.string.trim_error), ShadowToast.getTextOfLatestToast());
        // The refused trim leaves playback running.
        assertTrue(activity.mediaPlayer.isPlaying());
        assertFalse(activity.isFinishing());
    }
}
