package com.garmelio.audiomemosnotes.callerInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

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
        speech = LocalSpeechServer.start();
    }

    @After
    public void stopTheStandIn() {
        speech.stop();
    }

    /** Two seconds of 16-bit mono silence at 48 kHz, in a WAV file. */
    private static File wav(File dir) throws IOException {
        int data = 2 * 48000 * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(48000).putInt(96000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        File file = new File(dir, "Voice_1.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[data]);
        }
        return file;
    }

    @Test
    public void aRecordingIsTranscribedIntoTheNote() throws Exception {
        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class,
                new Intent().putExtra("mobile_number", "5550100")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        File file = wav(screen.getFilesDir());
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);

        AfterCallFragment.audioFileAdapter.listener.onTranslateClick(
                new AudioFileBackup(file.getName(), file.getAbsolutePath(), 2000, file.length(), 0, false));
        Dialog languages = ShadowDialog.getLatestDialog();
        languages.findViewById(R.id.tvOk).performClick();

        String expected = "Voice_1.wav :\n2.0 seconds of audio at 48000 Hz, 1 channel(s), language en-US";
        for (int i = 0; i < 100 && !expected.equals(AfterCallFragment.binding.tvNoteContent.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(expected, AfterCallFragment.binding.tvNoteContent.getText().toString());
    }
}
