package state;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * The voice-note recorder shared by the note editor and the after-call screen: one recording at
 * a time, written to a file in the cache folder until the screen saves it under its own name.
 */
public final class RecordingState {
    public static boolean isRecording;
    public static boolean isPaused;
    public static MediaRecorder mediaRecorder;
    public static String filePath;

    public static void start(Context context) {
        filePath = new File(context.getCacheDir(), "voice_note_" + System.currentTimeMillis() + ".tmp").getAbsolutePath();
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(com.bumptech.glide.c_2.getInt(context, MediaRecorder.AudioSource.MIC, "RecordingAudioSourceKey"));
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            return;
        }
        mediaRecorder = recorder;
        isRecording = true;
        isPaused = false;
    }

    public static void stop() {
        MediaRecorder recorder = mediaRecorder;
        isRecording = false;
        isPaused = false;
        mediaRecorder = null;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded yet; the file is then left empty.
            }
            recorder.release();
        }
    }
}
