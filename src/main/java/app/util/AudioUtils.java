/*
 * Static helpers for the app's audio handling and for platform plumbing. Content and file URIs are
 * checked, named, copied into the cache directory or decoded from MP3 into an in-memory WAV byte
 * array, and audio files and WAV headers are inspected for duration and sample rate.
 * Speech-service exceptions are mapped to localized messages. Device checks (emulator, root,
 * debugger) combine into one bit mask, resource lookups by name feed the crash-report mapping id,
 * and bridge calls into WebView JavaScript run on the view's own handler thread. Most helpers
 * stand alone: isRooted and getDeviceTamperFlags build on isEmulator, sha1Hex on toHex, and
 * callOmidJs on evaluateJs.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleAccess;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.dg0;
import com.google.android.gms.internal.ads.fz0;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.hx0;
import com.google.android.gms.internal.ads.w80;
import com.google.api.gax.rpc.InvalidArgumentException;
import com.google.api.gax.rpc.UnauthenticatedException;
import com.garmelio.audiomemosnotes.R;

import org.apache.http.impl.cookie.NetscapeDraftSpec;
import org.apache.http.impl.cookie.RFC2109Spec;
import org.apache.http.impl.cookie.RFC2965Spec;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import prefs.PreferenceKey;

import androidx.savedstate.SavedStateRegistry;

import kotlin.text.StringsKt;

import views.ViewGroupApi;

import wav.WavHeaderWriter;

public abstract class AudioUtils {
    /**
     * Starts true and is cleared the first time the direct call throws NoSuchMethodError below API
     * 29, so later calls skip the attempt; it is a plain static field with no synchronization.
     */
    public static boolean legacyViewApiAvailable = true;
    /**
     * Lowercase digits indexed by nibble value 0 to 15; toHex reads two of them per byte.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final hj ADS_SDK_LOADER_CONFIG = new hj("https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40-loader.html", 4, "gads:sdk_core_location");
    public static final hx0 ADS_DEFAULT_CONFIG = new hx0(27);
    public static final w80 ADS_CONFIG_FALLBACK = new w80(27);
    public static final PreferenceKey SESSION_ID_KEY = new PreferenceKey("session_id");

    // Builds the cookie specs for the given date patterns; the instances are not kept.
    public AudioUtils(String[] datePatterns, boolean singleHeader) {
        new RFC2965Spec(null, singleHeader);
        new RFC2109Spec(null, singleHeader);
        // A null pattern array falls back to a single default date pattern; a non-null array is
        // cloned, so later changes by the caller do not reach the spec.
        new NetscapeDraftSpec(datePatterns != null ? datePatterns.clone() : new String[]{"EEE, dd-MMM-yy HH:mm:ss z"});
    }

    /**
     * Looks up the controller stored on the view model under the saved-state tag and, when one
     * exists and is not yet attached, attaches it to the registry and lifecycle. The lifecycle
     * must be a LifecycleRegistry, since it is cast to one after attaching.
     */
    public static final void attachSavedStateController(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
        Object obj;
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        obj = SavedStateHandleAccess.getTag(viewModel, "androidx.lifecycle.savedstate.vm.tag");
        Object savedStateHandleController = obj;
        // A view model without a controller, or one whose controller is already attached, is left
        // as it is, so repeated calls attach at most once.
        if (savedStateHandleController == null || SavedStateHandleAccess.isAttached(savedStateHandleController)) {
            return;
        }
        SavedStateHandleAccess.attachToLifecycle(savedStateHandleController, registry, lifecycle);
        LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) lifecycle;
        Lifecycle.State state = lifecycleRegistry.getCurrentState();
        // In CREATED (above INITIALIZED but below STARTED) an observer is added, so recreation
        // waits for a later lifecycle change; in INITIALIZED, or at STARTED and above, recreation
        // is scheduled on the registry at once. DESTROYED also takes the observer branch, since it
        // orders below STARTED.
        if (state != Lifecycle.State.INITIALIZED && !(state.compareTo(Lifecycle.State.STARTED) >= 0)) {
            lifecycle.addObserver(SavedStateHandleAccess.recreator(lifecycle, registry));
        } else {
            SavedStateHandleAccess.scheduleRecreation(registry);
        }
    }

    /**
     * Returns the device's total RAM in bytes from MemoryInfo.totalMem. The method is synchronized
     * on the class, so concurrent callers run one at a time.
     */
    public static synchronized long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo activityManager;
        activityManager = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(activityManager);
        return activityManager.totalMem;
    }

    /**
     * Content URIs count as readable when the resolver opens a stream, which is closed at once;
     * file URIs need the path to exist and be readable. Any other scheme gives false, as does any
     * exception, including the NullPointerException from a URI with no scheme.
     */
    public static boolean isUriReadable(Activity activity, Uri uri) {
        try {
            if (uri.getScheme().equals("content")) {
                InputStream openInputStream = activity.getContentResolver().openInputStream(uri);
                boolean readable = openInputStream != null;
                if (openInputStream != null) {
                    openInputStream.close();
                }
                return readable;
            }
            if (uri.getScheme().equals("file")) {
                File file = new File(uri.getPath());
                return file.exists() && file.canRead();
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null is ignored, and an IOException from close is logged with str as the message rather than
     * rethrown.
     */
    public static void closeQuietly(Closeable closeable, String str) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", str, e);
            }
        }
    }

    /**
     * Copies the URI into a cache file, picks its first audio track, decodes it with MediaCodec
     * into 16-bit PCM after a WAV header, and returns the bytes with the header sizes patched
     * after decoding. On any failure the codec, extractor and input stream are released and the
     * error is rethrown.
     */
    public static byte[] decodeMp3ToWav(Context context, Uri uri) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream openInputStream = null;
        MediaExtractor mediaExtractor = null;
        MediaCodec createDecoderByType = null;
        byte[] wavBytes;
        try {
            // The extractor is given a file path, so the URI's content is first copied to a cache
            // file with a fixed name, which each call overwrites.
            File file = new File(context.getCacheDir(), "temp_audio.mp3");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                openInputStream = context.getContentResolver().openInputStream(uri);
                byte[] buffer = new byte[4096];
                while (true) {
                    // read returns -1 only at end of stream; any other count is copied as it is.
                    int read = openInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } finally {
                // The copy is closed here, before the extractor opens the file, whether or not the
                // copy succeeded.
                fileOutputStream.close();
            }
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(file.getPath());
            // trackIndex stays -1 unless a track whose mime type starts with audio/ is found; the
            // first such track wins.
            int trackIndex = -1;
            int index = 0;
            while (true) {
                if (index >= mediaExtractor.getTrackCount()) {
                    break;
                }
                if (mediaExtractor.getTrackFormat(index).getString("mime").startsWith("audio/")) {
                    trackIndex = index;
                    break;
                }
                index++;
            }
            if (trackIndex == -1) {
                throw new IOException("No audio track found in MP3 file");
            }
            // After selectTrack, readSampleData returns samples of this track only.
            mediaExtractor.selectTrack(trackIndex);
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
            createDecoderByType = MediaCodec.createDecoderByType(trackFormat.getString("mime"));
            // With no surface, no crypto and flags 0, the codec decodes into byte buffers that the
            // loop below copies out.
            createDecoderByType.configure(trackFormat, null, null, 0);
            createDecoderByType.start();
            // The size patch below assumes this header fills exactly the first 44 bytes. The
            // decoder gives 16-bit samples at the track's own rate and channel count.
            WavHeaderWriter.writeHeader(byteArrayOutputStream, trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE), trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            // inputDone stops feeding once end of stream is queued, outputDone ends the loop, and
            // idlePolls counts empty output polls after the input has ended.
            boolean inputDone = false;
            boolean outputDone = false;
            int idlePolls = 0;
            while (!outputDone) {
                // The timeout is in microseconds, so 10000 is 10 ms; a negative result means no
                // buffer was free, or input is over, and this pass feeds no input.
                int dequeueInputBuffer = inputDone ? -1 : createDecoderByType.dequeueInputBuffer(10000L);
                if (dequeueInputBuffer >= 0) {
                    // Fills the codec's input buffer from offset 0 with the next sample; a
                    // negative size means the extractor has no samples left.
                    int readSampleData = mediaExtractor.readSampleData(createDecoderByType.getInputBuffer(dequeueInputBuffer), 0);
                    if (readSampleData < 0) {
                        // This empty end-of-stream buffer tells
                        // the decoder the input is over.
                        createDecoderByType.queueInputBuffer(dequeueInputBuffer, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        // The sample's presentation time travels with its data, and advance moves
                        // the extractor to the next sample.
                        createDecoderByType.queueInputBuffer(dequeueInputBuffer, 0, readSampleData, mediaExtractor.getSampleTime(), 0);
                        mediaExtractor.advance();
                    }
                }
                // Each pass also polls for output, so decoded data is drained while input is still
                // being fed and the codec does not run out of output buffers.
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // Negative results, such as try-again or a format change, write nothing; once
                // input is done they count as idle polls.
                int dequeueOutputBuffer = createDecoderByType.dequeueOutputBuffer(bufferInfo, 10000L);
                if (dequeueOutputBuffer >= 0) {
                    ByteBuffer outputBuffer = createDecoderByType.getOutputBuffer(dequeueOutputBuffer);
                    // getOutputBuffer returns the buffer positioned at its valid data, so this
                    // copies exactly bufferInfo.size bytes; a final end-of-stream buffer of size 0
                    // adds nothing but still ends the loop.
                    byte[] chunk = new byte[bufferInfo.size];
                    outputBuffer.get(chunk);
                    byteArrayOutputStream.write(chunk);
                    // Each output buffer goes back to the codec after copying; without this the
                    // decoder runs out of output buffers and stalls.
                    createDecoderByType.releaseOutputBuffer(dequeueOutputBuffer, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                    // Any output resets the count, so the 100-poll limit counts only consecutive
                    // empty polls.
                    idlePolls = 0;
                } else if (inputDone && ++idlePolls >= 100) {
                    // No output for 100 polls of 10 ms after the input ended: what the decoder
                    // held is drained, so a missing end-of-stream flag cannot hang here.
                    outputDone = true;
                }
            }
            // The codec and extractor are released here, and the variables nulled, so that if the
            // patching below throws, the catch block does not release them a second time.
            createDecoderByType.stop();
            createDecoderByType.release();
            createDecoderByType = null;
            mediaExtractor.release();
            mediaExtractor = null;
            file.delete();
            // Patch the RIFF size (offset 4) and data chunk size (offset 40), little-endian, now that all PCM data is written.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // For example, a header plus 1000 bytes of PCM gives a length of 1044, a dataSize of
            // 1000 and a riffSize of 1036; 1036 is 0x40C, stored as bytes 12, 4, 0, 0 at offsets 4
            // to 7.
            int dataSize = byteArray.length - 44;
            int riffSize = byteArray.length - 8;
            byteArray[4] = (byte) (riffSize & 255);
            byteArray[5] = (byte) ((riffSize >> 8) & 255);
            byteArray[6] = (byte) ((riffSize >> 16) & 255);
            byteArray[7] = (byte) ((riffSize >> 24) & 255);
            byteArray[40] = (byte) (dataSize & 255);
            byteArray[41] = (byte) ((dataSize >> 8) & 255);
            byteArray[42] = (byte) ((dataSize >> 16) & 255);
            byteArray[43] = (byte) ((dataSize >> 24) & 255);
            // The stream is refilled with the patched copy, so the array returned below carries
            // the corrected sizes.
            byteArrayOutputStream.reset();
            byteArrayOutputStream.write(byteArray, 0, byteArray.length);
            wavBytes = byteArrayOutputStream.toByteArray();
        } catch (Throwable error) {
            if (createDecoderByType != null) {
                createDecoderByType.release();
            }
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            if (openInputStream != null) {
                openInputStream.close();
            }
            throw error;
        }
        // The input stream, still open after the copy, is closed here only on success; the catch
        // block closes it on failure.
        openInputStream.close();
        return wavBytes;
    }

    /**
     * Copies the URI's content into the cache directory under str and returns its absolute path,
     * or null on an IOException, overwriting any file of that name. An empty name becomes temp_
     * plus the current time in milliseconds. A null name, or a null stream from the resolver,
     * throws a NullPointerException that is not caught.
     */
    public static String copyUriToCache(Context context, Uri uri, String str) {
        File cacheDir = context.getCacheDir();
        if (str.equals("")) {
            str = "temp_" + System.currentTimeMillis();
        }
        File file = new File(cacheDir, str);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // The copy ends at the first read that returns no bytes; closing both streams is
                // left to the try-with-resources block.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    return file.getAbsolutePath();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rejects a blank name before handing it to Room's file-backed builder; the caller still
     * configures and builds the returned builder.
     */
    public static final RoomDatabase.Builder buildDatabase(Context context, Class cls, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        // isBlank also treats a name made only of whitespace, such as a single space, as blank.
        if (!(!StringsKt.isBlank(str))) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
        }
        return Room.databaseBuilder(context, cls, str);
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel; for example, 10 dp at a
     * density of 2.625 is 26.25, which rounds to 26 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Minutes do not wrap at 60, so 3725000 ms (62 minutes 5 seconds) formats as 62:05; the
     * seconds are taken modulo 60 and milliseconds are dropped.
     */
    public static String formatDuration(long millis) {
        return String.format("%02d:%02d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) % 60));
    }

    /**
     * Returns file itself when nothing exists there; otherwise it appends _1, _2 and so on to the
     * base name until it finds a free name in the same directory.
     */
    public static File uniqueFileFor(Context context, File file, Uri uri) {
        if (!file.exists()) {
            return file;
        }
        String name = file.getName();
        // 46 is '.'. A dot at the start or at the end does not count as an extension, so .hidden
        // and name. keep the whole name as the base.
        int lastIndexOf = name.lastIndexOf(46);
        boolean hasExtension = (lastIndexOf == -1 || lastIndexOf == 0 || lastIndexOf == name.length() - 1) ? false : true;
        String substring = hasExtension ? name.substring(0, lastIndexOf) : name;
        String extension;
        if (hasExtension) {
            extension = name.substring(lastIndexOf);
        } else {
            // No usable extension in the name: derive one from the content type, defaulting to ".wav".
            String type = context.getContentResolver().getType(uri);
            // For example, audio/mpeg gives .mp3 and audio/mp4 gives .m4a; in this branch the
            // whole name stays the base, so notes becomes notes_1.m4a.
            extension = (type != null && type.startsWith("audio/")) ? type.equals("audio/mpeg") ? ".mp3" : type.equals("audio/wav") ? ".wav" : type.equals("audio/aac") ? ".aac" : type.equals("audio/ogg") ? ".ogg" : type.equals("audio/mp4") ? ".m4a" : type.equals("audio/amr") ? ".amr" : ".wav" : ".wav";
        }
        // The first candidate is the original name, which exists at this point, so the loop runs
        // at least once; for example, with song.mp3 and song_1.mp3 taken, the result is
        // song_2.mp3.
        File candidate = new File(file.getParentFile(), name);
        int counter = 1;
        while (candidate.exists()) {
            candidate = new File(file.getParentFile(), substring + "_" + counter + extension);
            counter++;
        }
        return candidate;
    }

    /**
     * Any failure, including a missing or non-numeric duration, is logged and gives 0; the
     * retriever is released in every case.
     */
    public static long getAudioDurationMillis(File file) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // The duration is in milliseconds.
            return Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            Log.e("AudioFileSelection", "Error getting audio duration", e);
            return 0L;
        } finally {
            mediaMetadataRetriever.release();
        }
    }

    /**
     * For an invalid argument the phrases are checked in order and the first match wins; other types fall back to
     * the raw message, which may be null.
     */
    public static String getErrorMessage(Activity activity, Exception exc) {
        // The message is dereferenced without a null check, so an invalid-argument exception with
        // no message throws NullPointerException here.
        if (exc instanceof InvalidArgumentException) {
            if (exc.getMessage().contains("mono")) {
                return activity.getResources().getString(R.string.only_mono_is_supported);
            }
            if (exc.getMessage().contains("Specify MP3 encoding")) {
                return activity.getResources().getString(R.string.invalid_audio_format_please_ensure_you_are_selecting_mp3_file);
            }
            if (exc.getMessage().contains("sample rate")) {
                return activity.getResources().getString(R.string.invalid_recognition_config_bad_sample_rate_hertz);
            }
            return "Invalid argument: " + exc.getMessage();
        }
        if (exc instanceof UnauthenticatedException) {
            return activity.getResources().getString(R.string.authentication_failed_please_check_your_google_cloud_credentials);
        }
        return exc.getMessage();
    }

    // Bit 1: emulator, bit 2: rooted, bit 4: debugger attached or awaited.
    public static int getDeviceTamperFlags() {
        int flags = isEmulator() ? 1 : 0;
        if (isRooted()) {
            flags |= 2;
        }
        // For example, a rooted physical device with a debugger attached gives 2 | 4 = 6, and an
        // emulator with nothing else set gives 1.
        return (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) ? flags | 4 : flags;
    }

    /**
     * For content URIs the provider's display name is preferred. With no row, no display-name
     * column or another scheme, the name falls back to the last path segment. The cursor is closed
     * on both paths, and a failure while closing after an error is attached to that error as
     * suppressed.
     */
    public static String resolveFileName(Activity activity, Uri uri) {
        String path;
        String scheme = uri.getScheme();
        String str = null;
        // A URI with no scheme throws NullPointerException here.
        if (scheme.equals("content")) {
            Cursor query = activity.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_display_name");
                        if (columnIndex != -1) {
                            path = query.getString(columnIndex);
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                    str = path;
                } catch (Throwable error) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            }
            if (query != null) {
                query.close();
            }
        }
        // 47 is '/'; for example, a path of /storage/music/a.mp3 gives a.mp3, and a path with no
        // slash is returned whole. A URI without a path makes str null, and lastIndexOf then
        // throws.
        if (str == null) {
            str = uri.getPath();
            int lastIndexOf = str.lastIndexOf(47);
            if (lastIndexOf != -1) {
                return str.substring(lastIndexOf + 1);
            }
        }
        return str;
    }

    /**
     * Same lookup as resolveFileName, but it takes any Context; if reading the cursor fails, the
     * cursor is closed and a failure from that close replaces the original error instead of being
     * kept as suppressed.
     */
    public static String resolveFileNameFromContext(Context context, Uri uri) {
        String path;
        String scheme = uri.getScheme();
        String str = null;
        if (scheme.equals("content")) {
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_display_name");
                        path = columnIndex != -1 ? query.getString(columnIndex) : null;
                    } else {
                        path = null;
                    }
                    str = path;
                } catch (Throwable error) {
                    query.close();
                    throw error;
                }
            }
            if (query != null) {
                query.close();
            }
        }
        if (str == null) {
            str = uri.getPath();
            int lastIndexOf = str.lastIndexOf(47);
            if (lastIndexOf != -1) {
                return str.substring(lastIndexOf + 1);
            }
        }
        return str;
    }

    /**
     * Tries the newer mapping-id resource name first and the older build-id name only when the
     * first is missing; getResourceId returns 0 for a missing name, and the method returns null
     * when neither exists.
     */
    public static String getCrashlyticsMappingFileId(Context context) {
        int resourceId = getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (resourceId == 0) {
            resourceId = getResourceId(context, "com.crashlytics.android.build_id", "string");
        }
        if (resourceId != 0) {
            return context.getResources().getString(resourceId);
        }
        return null;
    }

    /**
     * Matches only the .wav and .mp3 suffixes, ignoring case; any other name, or null, gives null.
     */
    public static String guessMimeType(String str) {
        if (str == null) {
            return null;
        }
        String lowerCase = str.toLowerCase();
        if (lowerCase.endsWith(".wav")) {
            return "audio/wav";
        }
        if (lowerCase.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return null;
    }

    /**
     * Whether data is a RIFF/WAVE file, whose samples go to the speech service as they are. A
     * recording's name does not tell: one saved under a .wav name holds AAC.
     */
    public static boolean isWav(byte[] data) {
        // The 28-byte minimum also covers the read of bytes 24 to 27 in wavSampleRate, so checking
        // isWav first keeps that read in bounds.
        return data.length >= 28 && new String(data, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                && new String(data, 8, 4, StandardCharsets.US_ASCII).equals("WAVE");
    }

    /** The sample rate in a WAV file's header, little-endian at offset 24. */
    public static int wavSampleRate(byte[] data) {
        // For example, the bytes 68, 172, 0, 0 give 68 | 172 << 8 = 44100. There is no length
        // check here, so fewer than 28 bytes throws ArrayIndexOutOfBoundsException.
        return (data[24] & 255) | (data[25] & 255) << 8 | (data[26] & 255) << 16 | (data[27] & 255) << 24;
    }

    /**
     * Resolves the name in the package that owns the app's icon resource, which can differ from
     * the app package. When there is no icon, the icon belongs to the framework's android package,
     * or the lookup fails, the app's own package is used. Returns 0 when the name is not found.
     */
    public static int getResourceId(Context context, String str, String str2) {
        Resources resources = context.getResources();
        int iconId = context.getApplicationContext().getApplicationInfo().icon;
        String packageName = null;
        if (iconId > 0) {
            try {
                packageName = context.getResources().getResourcePackageName(iconId);
                if ("android".equals(packageName)) {
                    packageName = context.getPackageName();
                }
            } catch (Resources.NotFoundException e) {
            }
        }
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return resources.getIdentifier(str, str2, packageName);
    }

    /**
     * Writes two lowercase hex characters per byte, high nibble first; for example, byte -1 masks
     * to 255 and gives ff, and byte 10 gives 0a. An empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int pos = i * 2;
            char[] digits = HEX_DIGITS;
            chars[pos] = digits[value >>> 4];
            chars[pos + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    /**
     * True when the product name contains sdk, or the hardware name contains goldfish or ranchu;
     * otherwise false.
     */
    public static boolean isEmulator() {
        if (!Build.PRODUCT.contains("sdk")) {
            String str = Build.HARDWARE;
            if (!str.contains("goldfish") && !str.contains("ranchu")) {
                return false;
            }
        }
        return true;
    }

    /**
     * On an emulator only the Superuser.apk file makes this true; on a device, test-keys in the
     * build tags, that file or /system/xbin/su each does.
     */
    public static boolean isRooted() {
        boolean isEmulator = isEmulator();
        String str = Build.TAGS;
        if ((!isEmulator && str != null && str.contains("test-keys")) || new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return (isEmulator || !file.exists()) ? false : true;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 40 lowercase hex
     * characters; if SHA-1 is unavailable, it logs and returns an empty string.
     */
    public static String sha1Hex(String str) {
        byte[] bytes = str.getBytes();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(bytes);
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e);
            return "";
        }
    }

    /**
     * The \A delimiter matches only at the start of input, so a single next() returns the whole
     * stream as text, and an empty stream gives an empty string. Closing the stream stays with the
     * caller.
     */
    public static String readStream(FileInputStream fileInputStream) {
        Scanner useDelimiter = new Scanner(fileInputStream).useDelimiter("\\A");
        return useDelimiter.hasNext() ? useDelimiter.next() : "";
    }

    /**
     * From API 29 the call is made directly. Below that it is attempted until the first
     * NoSuchMethodError, after which legacyViewApiAvailable stays false and later calls do
     * nothing.
     */
    public static void setTransitionGroupCompat(ViewGroup viewGroup, boolean value) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupApi.setLayoutSuppressed(viewGroup, value);
        } else if (legacyViewApiAvailable) {
            try {
                ViewGroupApi.setLayoutSuppressed(viewGroup, value);
            } catch (NoSuchMethodError e) {
                legacyViewApiAvailable = false;
            }
        }
    }

    /**
     * Builds a guarded call, for example if(window.omidBridge!==undefined){omidBridge.f("a",1)}
     * for name f and arguments "a" and 1. A null argument becomes null, a string starting with {
     * is inserted as it is, any other string is wrapped in double quotes, and other objects use
     * toString. The script runs at once when there is no handler or the caller is already on its
     * looper; otherwise it is posted to the view's handler.
     */
    public static void callOmidJs(WebView webView, String str, Object... args) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){omidBridge.");
            sb.append(str);
            sb.append("(");
            for (Object obj : args) {
                if (obj == null) {
                    sb.append("null");
                } else if (obj instanceof String) {
                    String text = obj.toString();
                    if (text.startsWith("{")) {
                        sb.append(text);
                    } else {
                        sb.append('\"');
                        sb.append(text);
                        sb.append('\"');
                    }
                } else {
                    sb.append(obj);
                }
                sb.append(",");
            }
            sb.setLength(sb.length() - 1);
            sb.append(")}");
            String script = sb.toString();
            Handler handler = webView.getHandler();
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                evaluateJs(webView, script);
                return;
            } else {
                handler.post(new dg0(webView, script));
                return;
            }
        }
        fz0.a.booleanValue();
    }

    /**
     * A null view or an empty script does nothing; if evaluateJavascript throws
     * IllegalStateException, the same script is run by loading it as a javascript: URL instead.
     */
    public static final void evaluateJs(WebView webView, String str) {
        if (webView != null && !TextUtils.isEmpty(str)) {
            try {
                webView.evaluateJavascript(str, null);
            } catch (IllegalStateException e) {
                webView.loadUrl("javascript: ".concat(String.valueOf(str)));
            }
        }
    }
}
