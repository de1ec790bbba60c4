/*
 * Loads the audio file named by the MUSIC_URI intent extra, plays it on a looping MediaPlayer, and
 * lets the user pick a start and end point before copying the encoded samples between them into a
 * new file under the public Music folder. onCreate binds the views, reads the intent extras,
 * prepares the player and works out durationSeconds. It then sets initial trim margins sized to
 * the duration and attaches listeners to the buttons, seek bar and AudioTrimView. Trim points live
 * in the AudioTrimView as fractions from 0 to 1, and durationSeconds converts them to and from
 * whole seconds, so binding and durationSeconds must be set before any adjust or update method
 * runs. showSaveDialog gathers a name prefix and category and hands them to the save button's
 * listener. trimAudioToFile does the sample copy and describes the result as a MusicItem.
 */
package com.garmelio.audiomemosnotes.activities.recording;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.o0_2;

import app.base.ColoredSpinnerAdapter;

import ads.AdUnitIds;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.ui.views.PlaybackViewHolder;

import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.auth.w0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.utils.CategoryStore;
import com.garmelio.audiomemosnotes.views.AudioTrimView;

import utils.ViewUtils;

import dialogs.ProgressDialogHelper;

import layouts.ShimmerLayoutBinding;

import app.listeners.CategorySpinnerListener;
import app.listeners.SeekBarListener;

import views.ViewFinder;

import wav.WavHeaderWriter;

import model.MusicItem;

import app.player.listeners.AdLayoutListener;
import app.player.listeners.TrimActivityHolder;
import app.player.listeners.TrimClickListener;
import app.player.listeners.TrimConfirmListener;

import runnables.ProgressRunnable;

import app.ui.click.BaseActivity;
import app.ui.click.ButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrimAudioActivity extends BaseActivity {
    /**
     * Supplies the category list that showSaveDialog puts in its spinner.
     */
    public CategoryStore storageHelper;
    public static final int DEFAULT_OFFSET = 0;
    public FirebaseAnalytics firebaseAnalytics;
    public final String logTag = "Trim_TAG";
    /**
     * The holder's fields are used by casting to the view they hold. For example, controlsRow is
     * the AudioTrimView, and volumeBar is the image whose icon pausePlayback switches to play.
     */
    public PlaybackViewHolder binding;

    /**
     * Created and prepared in onCreate with looping on, and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set again on each trimAudioToFile call and kept after a failed trim, so it can point at a
     * partly written file.
     */
    public File outputFile;
    public ProgressDialogHelper eventTracker;

    /**
     * Created only after the audio has loaded, on the thread running onCreate; pausePlayback
     * removes progressUpdater from it.
     */
    public Handler handler;

    public boolean isPlaying = false;
    public boolean autoPlay = true;
    public w0_2 recordingsWorker;
    public boolean isTrimming = false;
    public Uri musicUri;
    public MusicItem musicItem;
    /**
     * Whole seconds of audio and the divisor for every trim and position fraction. It keeps 500
     * until onCreate reads a real duration, which is then at least 1.
     */
    public int durationSeconds = 500;
    public final ProgressRunnable progressUpdater = new ProgressRunnable(this, 8);

    public boolean isReady = false;
    public boolean fromApp = true;
    public MusicItem pendingItem = null;

    /**
     * Creates a file for saving the output of a recording or audio processing task.
     *
     * @param prefix    The prefix for the generated file name.
     * @param extension The file extension (without the dot).
     * @return A {@link File} object representing the generated file, or null if the
     * directory couldn't be created.
     **/
    public static File createRecordingFile(String prefix, String extension) {
        // Define the directory where the trimmed file will be saved.
        // It is saved to the public Music directory.
        File outputDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "VoiceRecorder/VoiceRecording"
        );

        // Ensure the directory exists. If it doesn't, try to create it.
        if (!outputDir.exists()) {
            // The exists check comes first because mkdirs returns false for a directory that is
            // already there, which would otherwise read as a failure.
            if (!outputDir.mkdirs()) {
                // The directory could not be created.
                return null;
            }
        }

        // Construct a unique and descriptive file name.
        String fileName = prefix + "_" + System.currentTimeMillis() + "." + extension;
        // The name is prefix, underscore, current epoch milliseconds and extension, such as
        // Trimmed_<millis>.mp3. Nothing is created on disk until a stream opens the file.
        return new File(outputDir, fileName);
    }

    /**
     * Does nothing for a null or missing file; a failed delete is only logged and never thrown.
     */
    public static void deleteOutputFile(File outputFile) {
        if (outputFile != null && outputFile.exists()) {
            boolean deleted = outputFile.delete(); // Attempt to delete the file
            if (deleted) {
                Log.d("trimAudio", "Deleted output file: " + outputFile.getAbsolutePath());
            } else {
                Log.e("trimAudio", "Failed to delete output file: " + outputFile.getAbsolutePath());
            }
        }
    }

    /**
     * Returns the metadata duration when it parses to a positive number. If the retriever throws,
     * including a NumberFormatException from a bad value, it returns 0 without trying MediaPlayer.
     * A missing or non-positive value falls through to the MediaPlayer path below, which returns
     * -1 when it fails.
     */
    public static long getAudioDurationMs(String filePath) throws IOException {
        long durationMs = 0;

        // Attempt to use MediaMetadataRetriever
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationStr != null) {
                durationMs = Long.parseLong(durationStr);
                if (durationMs > 0) { // Check if duration is valid
                    return durationMs;
                }
            }
        } catch (RuntimeException e) {
            Log.e("TAG", "Error using MediaMetadataRetriever", e);
            return 0;
        } catch (Exception e) {
            Log.e("TAG", "Error using MediaMetadataRetriever", e);
            return 0;
        } finally {
            retriever.release(); // Release resources
        }

        // Fallback: Use MediaPlayer if MediaMetadataRetriever returns no valid duration
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            durationMs = mediaPlayer.getDuration();
            return durationMs;
        } catch (Exception e) {
            Log.e("TAG", "Error using MediaPlayer", e);
            return -1; // Indicate failure
        } finally {
            mediaPlayer.release();
        }
    }

    /**
     * Moves the end by a number of seconds, turned into a fraction of durationSeconds and kept
     * between the start and 1. For example, with 90 s and the end at 1.0, seconds = -30 gives 1 -
     * 30/90 ≈ 0.667, which labels as 01:00.
     */
    public final void adjustEndTrim(int seconds) {
        float end = ((AudioTrimView) binding.controlsRow).getEndTrim() + (float) seconds / durationSeconds;
        end = Math.max(((AudioTrimView) binding.controlsRow).getStartTrim(), Math.min(end, 1f));
        ((AudioTrimView) binding.controlsRow).setEndTrim(end);
        updateTrimTimeLabels();
    }

    /**
     * Moves the start the same way, kept between 0 and the current end, so the start can never
     * pass the end. For example, +30 on 90 s gives 0.333.
     */
    public final void adjustStartTrim(int seconds) {
        float start = ((AudioTrimView) binding.controlsRow).getStartTrim() + (float) seconds / durationSeconds;
        start = Math.max(0f, Math.min(start, ((AudioTrimView) binding.controlsRow).getEndTrim()));
        ((AudioTrimView) binding.controlsRow).setStartTrim(start);
        updateTrimTimeLabels();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_trim_audio, null, false);
        // id always holds the resource being looked up, so the exception after the block can name
        // whichever lookup came back null.
        int id = R.id.adView;
        // Each required view is looked up in turn; a missing one fails with its resource name.
        bindViews:
        {
            LinearLayout adContainer = (LinearLayout) ViewFinder.findChildView(id, root);
            if (adContainer == null) break bindViews;
            id = R.id.audioTrimView;
            AudioTrimView audioTrimView = (AudioTrimView) ViewFinder.findChildView(id, root);
            if (audioTrimView == null) break bindViews;
            id = R.id.currentTimeTextView;
            TextView currentTimeTextView = (TextView) ViewFinder.findChildView(id, root);
            if (currentTimeTextView == null) break bindViews;
            id = R.id.currentTimeTextView1;
            TextView currentTimeTextView1 = (TextView) ViewFinder.findChildView(id, root);
            if (currentTimeTextView1 == null) break bindViews;
            id = R.id.decreaseEndButton;
            ImageView decreaseEndButton = (ImageView) ViewFinder.findChildView(id, root);
            if (decreaseEndButton == null) break bindViews;
            id = R.id.decreaseStartButton;
            ImageView decreaseStartButton = (ImageView) ViewFinder.findChildView(id, root);
            if (decreaseStartButton == null) break bindViews;
            id = R.id.endTimeTextView;
            TextView endTimeTextView = (TextView) ViewFinder.findChildView(id, root);
            if (endTimeTextView == null) break bindViews;
            id = R.id.endTimeTextView1;
            TextView endTimeTextView1 = (TextView) ViewFinder.findChildView(id, root);
            if (endTimeTextView1 == null) break bindViews;
            id = R.id.increaseEndButton;
            ImageView increaseEndButton = (ImageView) ViewFinder.findChildView(id, root);
            if (increaseEndButton == null) break bindViews;
            id = R.id.increaseStartButton;
            ImageView increaseStartButton = (ImageView) ViewFinder.findChildView(id, root);
            if (increaseStartButton == null) break bindViews;
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findChildView(id, root);
            if (ivBack == null) break bindViews;
            id = R.id.ivBackward;
            ImageView ivBackward = (ImageView) ViewFinder.findChildView(id, root);
            if (ivBackward == null) break bindViews;
            id = R.id.ivForward;
            ImageView ivForward = (ImageView) ViewFinder.findChildView(id, root);
            if (ivForward == null) break bindViews;
            id = R.id.ivPlayPause;
            ImageView ivPlayPause = (ImageView) ViewFinder.findChildView(id, root);
            if (ivPlayPause == null) break bindViews;
            id = R.id.ivSave;
            TextView ivSave = (TextView) ViewFinder.findChildView(id, root);
            if (ivSave == null) break bindViews;
            id = R.id.layoutAds;
            RelativeLayout layoutAds = (RelativeLayout) ViewFinder.findChildView(id, root);
            if (layoutAds == null) break bindViews;
            id = R.id.layoutShimmerView;
            View shimmerView = ViewFinder.findChildView(id, root);
            if (shimmerView == null) break bindViews;
            // The shimmer placeholder is a nested layout, so it is wrapped in its own binding
            // instead of being passed as a plain view.
            ShimmerLayoutBinding shimmerBinding = ShimmerLayoutBinding.bind(shimmerView);
            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewFinder.findChildView(id, root);
            if (seekBar == null) break bindViews;
            id = R.id.startTimeTextView;
            TextView startTimeTextView = (TextView) ViewFinder.findChildView(id, root);
            if (startTimeTextView == null) break bindViews;
            id = R.id.tvName;
            TextView tvName = (TextView) ViewFinder.findChildView(id, root);
            if (tvName == null) break bindViews;

            // Assumes the inflated root is a LinearLayout; any other root fails this cast.
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new PlaybackViewHolder(rootLayout, adContainer, audioTrimView, currentTimeTextView,
                    currentTimeTextView1, decreaseEndButton, decreaseStartButton, endTimeTextView, endTimeTextView1,
                    increaseEndButton, increaseStartButton, ivBack, ivBackward, ivForward,
                    ivPlayPause, ivSave, layoutAds, shimmerBinding, seekBar,
                    startTimeTextView, tvName);
            setContentView(rootLayout);
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Log.e("PageView", "Trim Audio");
            Bundle bundle = new Bundle();
            bundle.putString("Page", "Trim Audio");
            firebaseAnalytics.logEvent("PageView", bundle);
            eventTracker = new ProgressDialogHelper(this);

            // The banner unit id is cached in a static field on first use, and later activities
            // reuse it without reading the resource again.
            if (AdUnitIds.playerBanner == null) {
                AdUnitIds.playerBanner = getString(R.string.player_banner);
            }
            BaseAdView adView = new AdView(this);
            adView.setAdUnitId(AdUnitIds.playerBanner);

            // The banner goes into footerRow, and a global-layout listener holding the ad view is
            // attached to that row.
            binding.footerRow.addView(adView);
            binding.footerRow.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, adView, 1));

            recordingsWorker = new w0_2(this, 23);
            // MUSIC_URI is read three times: parsed into musicUri for the extractor, passed as a
            // string to the player, and parsed again for the retriever.
            musicUri = Uri.parse(getIntent().getStringExtra("MUSIC_URI"));
            musicItem = (MusicItem) getIntent().getSerializableExtra("musicItem");
            fromApp = getIntent().getBooleanExtra("from_app", true);
            binding.titleLabel.setText(getIntent().getStringExtra("MUSIC_NAME"));
            storageHelper = new CategoryStore(this);
            mediaPlayer = new MediaPlayer();
            // If preparing the player throws, a toast is shown and the rest of this block is
            // skipped. Duration reading and handler creation are then left out, and
            // durationSeconds keeps 500.
            loadAudio:
            {
                try {
                    String audioSourceUri = getIntent().getStringExtra("MUSIC_URI");
                    mediaPlayer.setDataSource(audioSourceUri);
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(true);
                } catch (IOException e) {
                    Log.e("TrimAudioActivity", "Error setting data source: " + e.getMessage(), e);
                    Toast.makeText(this, R.string.failed_playing_recording, Toast.LENGTH_SHORT).show();
                    break loadAudio;
                }
                try {
                    String uri = String.valueOf(Uri.parse(getIntent().getStringExtra("MUSIC_URI")));
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(uri);
                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    // Metadata is preferred, and the prepared player's duration is used only when
                    // the retriever has no duration key.
                    int durationMs = durationStr != null ? Integer.parseInt(durationStr) : mediaPlayer.getDuration();
                    // Integer division drops the remainder, so 90500 ms gives 90 s. The seek bar,
                    // labels and trim fractions all work in whole seconds, with at least 1 s.
                    durationSeconds = Math.max(1, durationMs / 1000);
                    ((SeekBar) binding.seekBar).setMax(durationSeconds);
                } catch (IOException e) {
                    // The retriever's checked IOException is rethrown unchecked, so a failure here
                    // ends onCreate with that exception.
                    throw new RuntimeException(e);
                }
                handler = new Handler();
            }
            // Sets initial margins that grow with the length, applied equally from both ends. For
            // example, 90 s falls in the under-120 band, so 30 s comes off each side. From a start
            // of 0 and an end of 1 this gives fractions 0.333 and 0.667, shown as 00:30 and 01:00.
            if (durationSeconds < 10) {
                adjustStartTrim(100 / 100);
                adjustEndTrim(-(100 / 100));
            } else if (durationSeconds < 20) {
                adjustStartTrim(300 / 100);
                adjustEndTrim(-(300 / 100));
            } else if (durationSeconds < 30) {
                adjustStartTrim(4);
                adjustEndTrim(-4);
            } else if (durationSeconds < 40) {
                adjustStartTrim(5);
                adjustEndTrim(-5);
            } else if (durationSeconds < 50) {
                adjustStartTrim(6);
                adjustEndTrim(-6);
            } else if (durationSeconds < 60) {
                adjustStartTrim(8);
                adjustEndTrim(-8);
            } else if (durationSeconds < 120) {
                adjustStartTrim(30);
                adjustEndTrim(-30);
            } else if (durationSeconds < 300) {
                adjustStartTrim(60);
                adjustEndTrim(-60);
            } else if (durationSeconds < 600) {
                adjustStartTrim(100);
                adjustEndTrim(-100);
            } else if (durationSeconds < 1800) {
                adjustStartTrim(150);
                adjustEndTrim(-150);
            } else if (durationSeconds < 3600) {
                adjustStartTrim(300);
                adjustEndTrim(-300);
            } else {
                adjustStartTrim(600);
                adjustEndTrim(-600);
            }

            ((ImageView) binding.volumeBar).setOnClickListener(new TrimClickListener(this, 1));

            ((TextView) binding.seekBarTrack).setOnClickListener(new TrimClickListener(this, 2));

            binding.skipBackButton.setOnClickListener(new TrimClickListener(this, 3));

            binding.playButton.setOnClickListener(new TrimClickListener(this, 4));

            binding.forwardButton.setOnClickListener(new TrimClickListener(this, 5));

            binding.rewindButton.setOnClickListener(new TrimClickListener(this, 6));

            ((AudioTrimView) binding.controlsRow).setOnCurrentPositionChangedListener(new TrimActivityHolder(this));
            ((AudioTrimView) binding.controlsRow).setOnTrimChangedListener(new TrimActivityHolder(this));
            findViewById(R.id.ivBackward).setOnClickListener(new TrimClickListener(this, 7));
            findViewById(R.id.ivForward).setOnClickListener(new TrimClickListener(this, 8));
            ((SeekBar) binding.seekBar).setOnSeekBarChangeListener(new SeekBarListener(this, 2));
            updateTrimTimeLabels();
            ((TextView) binding.progressBar).setText(formatTime(durationSeconds)); // Set total time
            // The back-press callback is registered with this activity as lifecycle owner, so it
            // is removed when the activity is destroyed.
            o0_2 callback = new o0_2(this, true, 6);
            getOnBackPressedDispatcher().addCallback(this, callback);
            findViewById(R.id.ivBack).setOnClickListener(new TrimClickListener(this, 0));
            return;
        }
        // Reached only by breaking out of bindViews. The message names the resource of the lookup
        // that returned null, for example the seekBar id if that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses only a player that is actually playing; pausePlayback also clears autoPlay and
        // stops progress updates.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePlayback();
        }
    }

    /**
     * Minutes are not wrapped into hours, so 3725 s formats as 62:05.
     */
    public final String formatTime(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;
        return String.format("%02d:%02d", min, sec);
    }

    /**
     * Copies encoded samples from startTimeMs to endTimeMs without decoding them, so only the file
     * extension comes from the RecordingFormat setting. It returns null when there is no audio
     * track, when the seek finds no sample, or when any exception occurs. If createRecordingFile
     * returned null, opening the stream throws and the method returns null too.
     */
    public final MusicItem trimAudioToFile(Context context, String baseName, long startTimeMs, long endTimeMs, String category) {

        MediaExtractor extractor = new MediaExtractor();

        outputFile = createRecordingFile(baseName, com.bumptech.glide.c_2
                .getString(this, "RecordingFormat", "mp3"));

        FileOutputStream fos = null;

        try {
            // Open the media source (URI) for extraction
            extractor.setDataSource(context, musicUri, null);

            // Find the audio track
            int audioTrackIndex = -1;
            MediaFormat format = null;
            // Picks the first track whose MIME type starts with audio/, and the break keeps format
            // pointing at that track.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio/")) {
                    audioTrackIndex = i;
                    extractor.selectTrack(audioTrackIndex);
                    break;
                }
            }

            if (audioTrackIndex == -1) {
                Log.e("performAudioTrimming", "No audio track found in " + musicUri);
                return null;
            }
            Log.e("performAudioTrimming", "Audio Track Format: " + format);

            fos = new FileOutputStream(outputFile);

            // Milliseconds to microseconds, so 30000 ms becomes 30,000,000 µs, the unit the
            // extractor uses.
            long startUs = startTimeMs * 1000; // Convert ms to microseconds

            // Jumps to the sync sample closest to the start, which may lie a little before or
            // after the requested time.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

            // Stop if the seek failed
            if (extractor.getSampleTime() < 0) {
                Log.e("performAudioTrimming", "Extractor failed to seek to start position");
                return null;
            }

            // PCM samples need a WAV header, whose sizes are set once all samples are written.
            boolean pcm = "audio/raw".equals(format.getString(MediaFormat.KEY_MIME));
            if (pcm) {
                // The size patch after the loop writes at offsets 4 and 40 and subtracts 44, so it
                // relies on this header being 44 bytes long.
                WavHeaderWriter.writeHeader(fos, format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            }
            // Copy the raw samples up to the end position into the output file
            ByteBuffer inputBuffer = ByteBuffer.allocate(1024 * 1024);
            int sampleSize;

            // readSampleData returns a negative value at the end of the track, which ends the copy
            // even when the end time is never reached.
            while ((sampleSize = extractor.readSampleData(inputBuffer, 0)) >= 0) {
                // The end check runs before writing, so a sample starting exactly at endTimeMs is
                // kept and the first one after it is dropped. An end of 60000 ms compares against
                // 60,000,000 µs.
                if (extractor.getSampleTime() > endTimeMs * 1000) break;

                // The copy starts at position 0 of the buffer, and clear resets position and limit
                // so the next read starts there too.
                byte[] sampleData = new byte[sampleSize];
                inputBuffer.get(sampleData, 0, sampleSize);
                inputBuffer.clear(); // Prepare for next read

                // AAC samples carry no framing of their own, so each gets its ADTS header
                if ("audio/mp4a-latm".equals(format.getString(MediaFormat.KEY_MIME))) {
                    // The header is written before the sample so that each frame carries its own
                    // length.
                    fos.write(adtsHeader(format, sampleSize));
                }
                // Write the raw data to the file
                fos.write(sampleData);

                extractor.advance(); // Move to the next sample
            }
            if (pcm) {
                // The RIFF size at offset 4 and the data size at offset 40, little-endian.
                int size = (int) fos.getChannel().size();
                fos.getChannel().write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0, size - 8), 4);
                fos.getChannel().write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0, size - 44), 40);
            }

        } catch (Exception e) {
            Log.e(
                    "performAudioTrimming",
                    "Error: " + e.getClass().getName() + ": " + e.getMessage(),
                    e
            );

            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e(
                        "performAudioTrimming",
                        "Error closing output stream: " + e.getClass().getName() + ": " + e.getMessage(),
                        e
                );
            }
            extractor.release();
        }

        // getAudioDurationMs catches its own errors and returns 0 or -1, so those values can reach
        // the MusicItem without this catch running.
        long durationMs = 0;
        if (new File(outputFile.getAbsolutePath()).exists()) {
            try {
                durationMs = getAudioDurationMs(outputFile.getAbsolutePath());
            } catch (Exception e) {
                Log.w(
                        "performAudioTrimming",
                        "Failed to get audio duration, using calculated duration: "
                                + durationMs
                                + " ms"
                );
            }
        }

        // The date and time strings come from two separate Date objects, and the size is the file
        // length after the stream has closed.
        return new MusicItem(
                outputFile.getName(),
                outputFile.getAbsolutePath(),
                new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                        new Date()
                ),
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()),
                outputFile.length(),
                durationMs,
                "",
                false,
                category,
                System.currentTimeMillis(),
                false
        );
    }

    /** The 7-byte ADTS header of an AAC LC frame of size bytes, at the track's rate and channels. */
    private static byte[] adtsHeader(MediaFormat format, int size) {
        // The rate index is the sample rate's position in this list, so 44100 gives 4 and 48000
        // gives 3.
        int rateIndex = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
                .indexOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // The frame length counts the 7 header bytes as well as the sample, so a 1000-byte sample
        // gives 1007.
        int length = size + 7;
        // The 13-bit length is split across three bytes: bits above 11 go into the fourth byte,
        // the next 8 into the fifth, and the low 3 into the top of the sixth. For 1007 with 2
        // channels, the fourth byte is 0x80, the fifth is 125 and the sixth is 0xFF.
        return new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) (0x40 | rateIndex << 2 | channels >> 2),
                (byte) ((channels & 3) << 6 | length >> 11), (byte) (length >> 3), (byte) ((length & 7) << 5 | 0x1F), (byte) 0xFC};
    }

    /**
     * The player seeks in milliseconds, and the labels and trim view update at once instead of
     * waiting for the seek to finish.
     */
    public final void seekToSecond(int seconds) {
        mediaPlayer.seekTo(seconds * 1000);
        updateCurrentTimeLabels(seconds);
    }

    /**
     * Clears autoPlay along with isPlaying and removes the pending progress runnable, so the
     * labels stop moving until playback restarts.
     */
    public final void pausePlayback() {
        isPlaying = false;
        autoPlay = false;
        mediaPlayer.pause();
        ((ImageView) binding.volumeBar).setImageResource(R.drawable.ic_play); // Show play icon
        handler.removeCallbacks(progressUpdater); // Stop the periodic updates
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only its cancel or save text
     * closes it. The prefix starts as Trimmed. A single-thread executor and a main-looper handler
     * are created here and passed, with the trim bounds and the given activity, to the save
     * button's listener.
     */
    public final void showSaveDialog(TrimAudioActivity activity, long start, long end) throws IOException {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        tr1.setWindowBackground(0, ViewUtils.applyDialogLayout(dialog, R.layout.dialog_save, -1, -2));
        TextView tvSave = (TextView) dialog.findViewById(R.id.tvSave);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        EditText editPrefix = (EditText) dialog.findViewById(R.id.editPrefix);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
        dialog.findViewById(R.id.layoutAds).setVisibility(View.GONE);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        editPrefix.setText("Trimmed");

        // The same category list is passed twice to the adapter and also to the spinner's
        // selection listener.
        List<String> categories = storageHelper.loadCategories();
        ArrayAdapter<String> adapter = new ColoredSpinnerAdapter(this, this, categories, categories, 3);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new CategorySpinnerListener(this, categories, spinner, 2));

        tvSave.setOnClickListener(
                new TrimConfirmListener(this, dialog, executorService, editPrefix, activity, start, end, spinner, mainHandler));
        tvCancel.setOnClickListener(new ButtonClickListener(dialog, 13));
        dialog.show();
    }

    /**
     * The playhead becomes a fraction of durationSeconds, so second 45 of 90 puts it at 0.5. Both
     * time labels receive the same formatted text.
     */
    public final void updateCurrentTimeLabels(int seconds) {
        ((AudioTrimView) binding.controlsRow).setCurrentPosition((float) seconds / durationSeconds);
        binding.subtitleLabel.setText(formatTime(seconds)); // Update current time
        ((TextView) binding.bottomDivider).setText(formatTime(seconds));
    }

    /**
     * Fractions turn back into whole seconds by truncation. For example, 0.667 × 90 = 60.03, which
     * becomes 60 and shows as 01:00.
     */
    public final void updateTrimTimeLabels() {
        float start = ((AudioTrimView) binding.controlsRow).getStartTrim();
        float end = ((AudioTrimView) binding.controlsRow).getEndTrim();
        ((TextView) binding.timeDisplay).setText(formatTime((int) (start * durationSeconds)));
        ((TextView) binding.waveformBar).setText(formatTime((int) (end * durationSeconds)));
    }
}
