/*
 * Runs voice-to-text on the after-call page against a LocalSpeechServer, which is started before
 * each test and stopped after it. open builds CallerInfoActivity for a phone number and gives its
 * active network the internet capability. transcribe calls the adapter's translate listener with
 * an AudioFileBackup, confirms the language dialog with Ok, and polls until the note text matches.
 * The expected strings state the duration, sample rate and channel count that must come back for
 * each file.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.garmelio.audiomemosnotes.R;

import localspeech.LocalSpeechServer;
import model.AudioFileBackup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

/** Voice-to-text of a recording on the after-call page, answered by the local speech stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptionTest {
    private LocalSpeechServer speech;

    @Before
    public void startTheStandIn() throws IOException {
        // Each test gets a new server, and the @After method stops it even when the test fails.
        speech = LocalSpeechServer.start();
    }

    @After
    public void stopTheStandIn() {
        speech.stop();
    }

    /** Two seconds of 16-bit mono silence at 48 kHz, in a WAV file. */
    private static File wav(File dir) throws IOException {
        // Size of the sample data: 2 seconds × 48000 samples × 2 bytes per 16-bit mono sample =
        // 192000 bytes.
        int data = 2 * 48000 * 2;
        // A 44-byte little-endian WAV header: RIFF size 36 + data, a 16-byte fmt chunk with PCM
        // format 1, 1 channel, 48000 Hz, byte rate 96000 (48000 × 2), block align 2 and 16 bits,
        // then the data chunk size.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(48000).putInt(96000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        File file = new File(dir, "Voice_1.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // The sample data is all zero bytes, which is silence.
            out.write(new byte[data]);
        }
        return file;
    }

    @Test
    public void aRecordingIsTranscribedIntoTheNote() throws Exception {
        CallerInfoActivity screen = open();
        transcribe(wav(screen.getFilesDir()), "Voice_1.wav :\n2.0 seconds of audio at 48000 Hz, 1 channel(s), language en-US");
    }

    /** A recording is AAC whatever its name: it is decoded, and sent at its own 44.1 kHz rate. */
    @Test
    public void aRecordingHoldingAacIsDecodedAndSentAtItsOwnRate() throws Exception {
        CallerInfoActivity screen = open();
        File file = new File(screen.getFilesDir(), "Voice_2.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // These bytes start a file that has a .wav name, and 400 zero bytes follow them.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0, 0x1F, (byte) 0xFC});
            out.write(new byte[400]);
        }
        // The extractor track is registered only for temp_audio.mp3 in the cache dir, so the
        // expected text depends on the app reading the audio from that path. The track holds 2 ×
        // 44100 × 2 = 176400 bytes, which is two seconds of 16-bit mono at 44100 Hz.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(new File(screen.getCacheDir(), "temp_audio.mp3").getPath()),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[2 * 44100 * 2]);
        transcribe(file, "Voice_2.wav :\n2.0 seconds of audio at 44100 Hz, 1 channel(s), language en-US");
    }

    private static CallerInfoActivity open() {
        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class,
                new Intent().putExtra("mobile_number", "5550100")).setup().get();
        // Runs the main-thread work queued during setup before the test touches the page.
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is set on the current active network, which is the one a connectivity
        // check reads.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        return screen;
    }

    private static void transcribe(File file, String expected) throws InterruptedException {
        AfterCallFragment.audioFileAdapter.listener.onTranslateClick(
                new AudioFileBackup(file.getName(), file.getAbsolutePath(), 2000, file.length(), 0, false));
        Dialog languages = ShadowDialog.getLatestDialog();
        languages.findViewById(R.id.tvOk).performClick();

        // Polls up to 100 times, each a 100 ms sleep plus one second of looper time. The reply
        // arrives on another thread, so real time has to pass, and the looper has to run the
        // main-thread tasks posted with the reply. If the text never matches, the assert after the
        // loop shows the last text.
        for (int i = 0; i < 100 && !expected.equals(AfterCallFragment.binding.tvNoteContent.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(expected, AfterCallFragment.binding.tvNoteContent.getText().toString());
    }
}
