/*
 * Cuts the chosen range out of the activity's source audio into a new MPEG-4 file and stores the
 * result as the activity's pending item. Samples of the first audio track are copied unchanged
 * from a MediaExtractor into a MediaMuxer, with no decoding or re-encoding. On most failures the
 * output file is deleted and the item stays null. A null item, or one whose measured duration is
 * not positive, makes the task hand the same range to the activity's own trimAudioToFile instead.
 * The task ends by posting a TaskRunnable to the handler, so the follow-up runs on the handler's
 * thread.
 */
package app.player.listeners;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;

import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

import app.base.TaskRunnable;

import model.MusicItem;

import utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TrimTask implements Runnable {
    public final TrimAudioActivity activity;
    public final EditText nameInput;
    public final Context context;
    public final long startMs;
    public final long endMs;
    public final Spinner formatSpinner;
    public final Handler handler;

    public TrimTask(TrimAudioActivity activityRef, EditText nameInput, Context context, long startMs, long endMs, Spinner spinnerFormat, Handler handler) {
        this.activity = activityRef;
        this.nameInput = nameInput;
        this.context = context;
        this.startMs = startMs;
        this.endMs = endMs;
        this.formatSpinner = spinnerFormat;
        this.handler = handler;
    }

    @Override
    public final void run() {
        MusicItem musicItem = null;
        String name;
        Context context = this.context;
        long startMs = this.startMs;
        long endMs = this.endMs;
        TrimAudioActivity trimAudioActivity = this.activity;
        trimAudioActivity.getClass();
        EditText etName = this.nameInput;
        // An empty name field falls back to the base name "Trimmed".
        if (ViewUtils.isEmpty(etName)) {
            name = "Trimmed";
        } else {
            name = etName.getText().toString();
        }
        TrimAudioActivity targetActivity = this.activity;
        // Clearing the pending item first means no result from an earlier trim stays in place
        // while this one runs.
        trimAudioActivity.pendingItem = null;
        String selectedFormat = this.formatSpinner.getSelectedItem().toString();
        MediaExtractor extractor = new MediaExtractor();
        // The muxer writes an MPEG-4 file, so the output gets the "m4a" extension. selectedFormat
        // is only recorded in the item or passed to the fallback.
        File outputFile = TrimAudioActivity.createRecordingFile(name, "m4a");
        MediaMuxer muxer = null;
        // Any failure leaves musicItem null so that the fallback trim below runs
        trim:
        {
            try {
                extractor.setDataSource(context, this.activity.musicUri, null);
                int audioTrackIndex = -1;
                // Only the first track whose MIME type starts with audio/ is selected; other
                // tracks are ignored.
                for (int trackIndex = 0; trackIndex < extractor.getTrackCount(); trackIndex++) {
                    if (extractor.getTrackFormat(trackIndex).getString("mime").startsWith("audio/")) {
                        audioTrackIndex = trackIndex;
                        extractor.selectTrack(trackIndex);
                        break;
                    }
                }
                if (audioTrackIndex == -1) {
                    Log.e("trimAudio", "No audio track found in " + this.activity.musicUri);
                    TrimAudioActivity.deleteOutputFile(outputFile);
                    break trim;
                }
                muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                try {
                    MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
                    int newTrackIndex = muxer.addTrack(format);
                    muxer.start();
                    // Seeking takes microseconds, so 1500 ms becomes 1500000 us. The closest sync
                    // sample may lie before or after that point, so the cut can start slightly off
                    // the handle.
                    extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    // A negative sample time after the seek means no sample is available, so there
                    // is nothing to copy.
                    if (extractor.getSampleTime() < 0) {
                        Log.e("trimAudio", "Failed to seek to start position");
                        TrimAudioActivity.deleteOutputFile(outputFile);
                        break trim;
                    }
                    // Each sample is read whole into this 1 MiB buffer and written straight out,
                    // with BufferInfo carrying its size, time and flags to the muxer.
                    ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    while (true) {
                        bufferInfo.offset = 0;
                        bufferInfo.size = extractor.readSampleData(buffer, 0);
                        // Copying stops at end of stream or at the first sample later than endMs.
                        // With endMs 4000, a sample at exactly 4000000 us is still written, and
                        // one at 4000023 us is not.
                        if (bufferInfo.size < 0 || extractor.getSampleTime() > endMs * 1000) {
                            break;
                        }
                        bufferInfo.presentationTimeUs = extractor.getSampleTime();
                        bufferInfo.flags = extractor.getSampleFlags();
                        muxer.writeSampleData(newTrackIndex, buffer, bufferInfo);
                        extractor.advance();
                    }
                } catch (IllegalStateException e) {
                    // Muxer state errors end the trim, are logged and delete the file
                    Log.e("trimAudio", "Muxer error: " + e.getMessage(), e);
                    TrimAudioActivity.deleteOutputFile(outputFile);
                    break trim;
                }
            } catch (Exception e) {
                Log.e("trimAudio", "Error trimming audio: " + e.getMessage(), e);
                TrimAudioActivity.deleteOutputFile(outputFile);
                break trim;
            } finally {
                // The finally block runs on every path, including each break above, so the muxer
                // is stopped and the extractor released before the block is left.
                if (muxer != null) {
                    try {
                        muxer.stop();
                        muxer.release();
                    } catch (Exception e) {
                        Log.e("trimAudio", "Error stopping muxer: " + e.getMessage(), e);
                        // Before Android 10, release() stops a muxer whose stop failed once more.
                        try {
                            muxer.release();
                        } catch (Exception releaseError) {
                            Log.e("trimAudio", "Error releasing muxer: " + releaseError.getMessage(), releaseError);
                        }
                        // The extractor is released here because the break skips the release
                        // below. The file is deleted when the muxer cannot be stopped, and the
                        // item stays null.
                        extractor.release();
                        TrimAudioActivity.deleteOutputFile(outputFile);
                        break trim;
                    }
                }
                extractor.release();
            }
            try {
                // The written file is measured again, and an IOException from that deletes it and
                // leaves the item null.
                long durationMs = TrimAudioActivity.getAudioDurationMs(outputFile.getAbsolutePath());
                Log.e("TAG", "durationMs : " + durationMs);
                // Date and time strings follow the device locale, and the size is the file's byte
                // length after the muxer has finished.
                musicItem = new MusicItem(
                        outputFile.getName(),
                        outputFile.getAbsolutePath(),
                        new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()),
                        new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()),
                        outputFile.length(),
                        durationMs,
                        "",
                        false,
                        selectedFormat,
                        System.currentTimeMillis(),
                        false
                );
            } catch (IOException e) {
                TrimAudioActivity.deleteOutputFile(outputFile);
            }
        }
        targetActivity.pendingItem = musicItem;
        if (musicItem == null) {
            // The fallback gets the same name and range and the spinner's current format, and
            // whatever it returns replaces the pending item.
            targetActivity.pendingItem = targetActivity.trimAudioToFile(context, name, startMs, endMs, formatSpinner.getSelectedItem().toString());
        } else if (musicItem.duration <= 0) {
            targetActivity.pendingItem = targetActivity.trimAudioToFile(context, name, startMs, endMs, formatSpinner.getSelectedItem().toString());
        }
        // Posting happens on success and failure alike, so the handler side learns that the trim
        // has ended either way.
        TaskRunnable taskRunnable = new TaskRunnable(29, activity, this.context);
        this.handler.post(taskRunnable);
    }
}
