/*
 * Checks TrimAudioActivity against a 4096-byte file that both the metadata retriever and the media
 * player report as 100 s long. In these tests timeDisplay shows the start handle's time,
 * waveformBar the end handle's and progressBar the total. controlsRow is the AudioTrimView, and a
 * click on seekBarTrack asks to save the range. Saving passes through a name dialog and completes
 * off the main thread; the test polls for its success toast. The fallback trim, trimAudioToFile,
 * is called directly and its files are read back byte by byte.
 */
package com.garmelio.audiomemosnotes.activities.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.views.AudioTrimView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import model.MusicItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The trim screen: handles, labels, the three-second rule and saving the trimmed recording. */
@RunWith(RobolectricTestRunner.class)
public class TrimAudioActivityTest {
    private File audio;

    @Before
    public void setUp() throws IOException {
        audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "memo.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[4096]);
        }
        // Both lengths are 100000 ms here; savesTheTrimmedRecording raises both to 120000 before
        // it starts the screen.
        ShadowMediaMetadataRetriever.addMetadata(audio.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "100000");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    private TrimAudioActivity start() {
        // The same path goes under MUSIC_URI, and the extractor tracks registered below are keyed
        // to it.
        MusicItem item = new MusicItem("memo.mp3", audio.getPath(), "01 Jan 2024", "10:00", 4096, 100000, "", false, "Work", 1L, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimAudioActivity.class)
                .putExtra("musicItem", item).putExtra("MUSIC_URI", audio.getPath()).putExtra("MUSIC_NAME", "memo.mp3");
        return Robolectric.buildActivity(TrimAudioActivity.class, intent).setup().get();
    }

    private static String text(Object view) {
        // The cast lets any binding field be passed in as a label.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void handlesStartInsideAndStepBySecond() {
        TrimAudioActivity activity = start();
        // A 100 s recording starts with both handles 30 s inside; the buttons move them a second.
        assertEquals("00:30", text(activity.binding.timeDisplay));
        assertEquals("01:10", text(activity.binding.waveformBar));
        assertEquals("01:40", text(activity.binding.progressBar));
        // Start 30 s, end 100 - 30 = 70 s shown as 01:10, total 01:40; after the two clicks the
        // start reads 31 s and the end 69 s.
        activity.binding.skipBackButton.performClick();
        activity.binding.rewindButton.performClick();
        assertEquals("00:31", text(activity.binding.timeDisplay));
        assertEquals("01:09", text(activity.binding.waveformBar));
    }

    @Test
    public void draggingAHandleNeverPassesTheOther() {
        TrimAudioActivity activity = start();
        AudioTrimView view = (AudioTrimView) activity.binding.controlsRow;
        // A 600 px layout maps trim fractions to pixels; with the start at 30 of 100 s, the touch
        // lands at 0.3 × 600 = 180.
        view.layout(0, 0, 600, 200);
        float startX = view.getStartTrim() * 600;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, startX, 50, 0));
        // 590 lies past the end handle at 0.7 × 600 = 420, so the start stops at the end and both
        // fractions become equal.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 590, 50, 0));
        assertEquals(view.getEndTrim(), view.getStartTrim(), 0);
        // The labels follow the drag, and a range of three seconds or less is not saved.
        assertEquals(text(activity.binding.waveformBar), text(activity.binding.timeDisplay));
        // A zero-length range gets the trim error toast instead of the save dialog.
        activity.binding.seekBarTrack.performClick();
        assertEquals(activity.getString(R.string.trim_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheTrimmedRecording() throws InterruptedException {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        // Registers one AAC track for the file's URI so the extractor has samples to copy. The
        // retriever and player lengths both become 120 s.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(audio.getPath()), null), format, new byte[1024]);
        ShadowMediaMetadataRetriever.addMetadata(audio.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "120000");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        TrimAudioActivity activity = start();
        AudioTrimView view = (AudioTrimView) activity.binding.controlsRow;
        // With 120 s, 0.25 and 0.75 give 30 s and 90 s, shown as 00:30 and 01:30.
        view.setStartTrim(0.25f);
        view.setEndTrim(0.75f);
        // 00:30 to 01:30 is a minute: minutes count toward the three-second rule, not only seconds.
        assertEquals("00:30", text(activity.binding.timeDisplay));
        assertEquals("01:30", text(activity.binding.waveformBar));
        activity.binding.seekBarTrack.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editPrefix)).setText("Cut");
        dialog.findViewById(R.id.tvSave).performClick();
        // Polls up to 100 times with 20 ms sleeps, about two seconds, running the main looper so
        // the toast posted after the background save can appear.
        for (int i = 0; i < 100 && !"Audio trimmed successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Audio trimmed successfully", ShadowToast.getTextOfLatestToast());
        // pendingItem holds the MusicItem the save produced.
        MusicItem saved = activity.pendingItem;
        assertTrue(saved.name.startsWith("Cut_"));
        // The copy is an MPEG-4 file, and is named as one.
        assertTrue(saved.name.endsWith(".m4a"));
        assertTrue(new File(saved.path).exists());
        boolean listed = false;
        // The new file must also appear among the recordings the worker lists.
        for (Object item : activity.recordingsWorker.getRecordings()) {
            listed |= ((MusicItem) item).path.equals(saved.path);
        }
        assertTrue(listed);
    }

    /** The fallback trim, which copies bare samples, frames AAC with ADTS and gives PCM a WAV header. */
    @Test
    public void theFallbackTrimWritesFilesThatPlay() throws IOException {
        TrimAudioActivity activity = start();
        // The track is keyed to the activity's own context and musicUri so the extractor inside
        // trimAudioToFile finds it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, activity.musicUri, null),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[100]);
        // Trimming 0 to 100000 ms covers all 100 sample bytes; the AAC file is one 7-byte ADTS
        // header plus those bytes, 107 in all.
        byte[] aac = Files.readAllBytes(new File(activity.trimAudioToFile(activity, "Cut", 0, 100000, "Work").path).toPath());
        assertEquals(107, aac.length);
        // 0xFFF1 is the ADTS sync word for MPEG-4 with no CRC, read big-endian from the first two
        // bytes.
        assertEquals(0xFFF1, (aac[0] & 255) << 8 | aac[1] & 255);

        // Pointing musicUri at take.wav gives a separate extractor key, so the raw PCM track below
        // does not meet the AAC one.
        activity.musicUri = Uri.parse(new File(audio.getParent(), "take.wav").getPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, activity.musicUri, null),
                MediaFormat.createAudioFormat("audio/raw", 48000, 1), new byte[100]);
        // The WAV header is little-endian: offset 24 holds the sample rate, 48000, and offset 40
        // the data chunk size, the 100 copied bytes.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(activity.trimAudioToFile(activity, "Cut", 0, 100000, "Work").path).toPath()))
                .order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4, StandardCharsets.US_ASCII));
        assertEquals(48000, wav.getInt(24));
        assertEquals(100, wav.getInt(40));
    }
}
