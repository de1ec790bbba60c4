/*
 * Runs a screen for writing a note after a call: the user types a title and body, records voice
 * clips, imports audio files, adds tasks, plays clips back and turns a clip into text with Google
 * Cloud Speech-to-Text. Almost all state is static: the view binding, host activity, clip and task
 * lists, recording clock and translation flag. So the static helpers here, and the listener
 * classes reached through the accessors at the end, all act on the most recently created view.
 * Saving a recording moves the temporary file on a background executor and posts the result back
 * to the main thread. It then hands a NoteBundle of note, clips and tasks to AppRepository and
 * reloads the notes list, which either opens NotesActivity or only refreshes its adapter.
 * Transcription runs on its own thread, checks the volatile isTranslating flag between steps so it
 * can be stopped, and reports back through runOnUiThread.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.gax.core.NoCredentialsProvider;
import com.google.api.gax.grpc.InstantiatingGrpcChannelProvider;
import com.google.auth.Credentials;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.speech.v1.RecognitionAudio;
import com.google.cloud.speech.v1.RecognitionConfig;
import com.google.cloud.speech.v1.RecognizeResponse;
import com.google.cloud.speech.v1.SpeechClient;
import com.google.cloud.speech.v1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1.SpeechRecognitionResult;
import com.google.cloud.speech.v1.SpeechSettings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.ByteString;

import io.grpc.ManagedChannelBuilder;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.utils.CategoryStore;
import com.garmelio.audiomemosnotes.utils.RecordingFileManager;
import com.garmelio.audiomemosnotes.utils.WaveformView;

import app.ui.adapters.LanguageAdapter;
import app.ui.adapters.TaskAdapter;
import app.ui.adapters.VoiceAdapter;
import app.util.AudioUtils;
import app.ui.click.BaseActivity;
import constants.Permissions;
import app.background.AppRepository;
import app.ui.views.FragmentAfterCallBinding;
import common.ActivityViews;
import dialogs.CompleteProgressDialog;
import dialogs.ProgressDialogHelper;
import utils.ViewUtils;
import app.listeners.AmplitudeSamplerTask;
import model.AudioFileBackup;
import app.model.LanguageItem;
import model.NamedEntity;
import model.NoteBundle;
import model.TaskItem;
import permissions.PermissionRequester;
import state.RecordingState;
import security.PasswordStore;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public class AfterCallFragment extends Fragment {

    /**
     * Path and name of the clip loaded into the player. deleteAudio compares a deleted clip's path
     * with playingUrl to decide whether to tear the player down and then resets both. pauseAudio,
     * playAudio and onPlayerCompletion pass playingName to the clip adapter.
     */
    String playingUrl = "", playingName = "";

    /**
     * Shared play state: playAudio sets it, pauseAudio and onPlayerCompletion clear it, and
     * onPlayPauseClick reads it to choose between pausing and playing.
     */
    public static boolean isPlaying;

    /**
     * Handler that runs the seek-bar updater. startSeekBarUpdate replaces it with a new Handler,
     * so removeCallbacks only reaches runnables posted on the current one.
     */
    private Handler handler = new Handler();
    /**
     * Seek-bar updater shared by all instances. startSeekBarUpdate creates it as a
     * ProgressUpdateRunnable; play, pause, stop and both save-completion paths post or remove it.
     */
    private static Runnable updateSeekBar;
    /**
     * Static binding set in onCreateView; every static method reads its views through this field,
     * so a later instance's view replaces the one they act on.
     */
    public static FragmentAfterCallBinding binding;

    /**
     * Clip-list adapter; loadItems points its items at _ListOfAudio and redraws it.
     */
    static VoiceAdapter audioFileAdapter;
    /**
     * Clips attached to the note being written. Saved recordings, imported files and deletions all
     * change this list, and each save passes it inside the NoteBundle.
     */
    static List<AudioFileBackup> _ListOfAudio = new ArrayList<>();

    /**
     * Tasks of the note. onAddTaskClick appends to this list and gives the adapter a copy; each
     * save passes the list itself.
     */
    static List<TaskItem> _ListOfTask = new ArrayList<>();
    static TaskAdapter noteTaskAdapter;

    /**
     * Recording clock in milliseconds. startTime is the wall-clock moment that elapsed time counts
     * from; pausedTime is the elapsed time frozen at the last pause.
     */
    static long startTime =0L,pausedTime =0L;

    /**
     * Created in onViewCreated and used by every note save and note reload below.
     */
    static AppRepository repository;
    /**
     * Progress view for transcription; each exit path of a transcription dismisses it and also
     * hides ActivityViews.loadingView.
     */
    static ActivityViews progressDialog;
    /**
     * Player for the chosen clip. initializeMediaPlayer stops and releases any earlier player
     * before creating the next; it stays null until a clip is first loaded.
     */
    private MediaPlayer mMediaPlayer;
    RecordingFileManager fileManager;
    CompleteProgressDialog completeProgressDialog;
    /**
     * True while recording is paused. pauseRecording sets it; resumeRecording and startDrawing
     * clear it; isDrawingPaused() exposes it.
     */
    private static boolean  isDrawingPaused = false;
    private static String mCategory = "";
    /**
     * Host activity used as Context by all static code; set in onAttach and set again in
     * onViewCreated.
     */
    private static Activity mActivity;


    /**
     * Guards transcription. It is set just before the worker thread starts, polled by the worker
     * between steps and while reading, and cleared in the worker's finally block; volatile makes a
     * change on one thread visible on the other.
     */
    private static volatile boolean isTranslating = false;
    private static Thread translationThread;

    private CategoryStore categoryManager;

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Timer that drives the waveform sampler; startDrawing creates a new one and stopDrawing
     * cancels it.
     */
    private static Timer timer;

    AudioManager audioManager;

    /**
     * Sets mActivity first, because the analytics, the repository, the helpers and both setup
     * calls below all use it. It logs a page view, builds the helpers, then wires listeners and
     * adapters. When c_2.getBoolean returns true for "Launch_Language", it toggles recording at
     * once by the record button's rules: pause a running recording, resume a paused one, or start
     * one if RECORD_AUDIO is granted and otherwise request it with code 3.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
        Log.e("PageView", "After Call Cut Screen");
        Bundle bundle = new Bundle();
        bundle.putString("Page", "After Call Cut Screen");
        mFirebaseAnalytics.logEvent("PageView", bundle);

        repository = new AppRepository(mActivity);

        fileManager = new RecordingFileManager(mActivity);

        categoryManager = new CategoryStore(mActivity);
        progressDialog = new ActivityViews(mActivity);

        completeProgressDialog = new CompleteProgressDialog(mActivity);

        checkSetting();
        setListener();
        setAdapter();

        if (com.bumptech.glide.c_2.getBoolean(mActivity, "Launch_Language", false)) {
            if (RecordingState.isRecording) {
                if (RecordingState.isPaused) {
                    resumeRecording();
                } else {
                    pauseRecording();
                }
            } else {
                // A request made here is answered in onRequestPermissionsResult, which starts
                // recording when code 3 comes back granted.
                int permissionState = PasswordStore.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO);
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                } else {
                    PermissionRequester.requestPermissions(mActivity, Permissions.audio, 3);
                }
            }
        }
    }

    /**
     * Applies two switches read through c_2.getBoolean. "ScreenON_Note_KEY" (default true) adds
     * FLAG_KEEP_SCREEN_ON to the host window. "Mute_Media" (default false) sets the music stream
     * volume to 0, and otherwise to 5. Passing 0 as the flags changes the volume without showing
     * the system volume UI.
     */
    private void checkSetting() {

        if (com.bumptech.glide.c_2.getBoolean(mActivity, "ScreenON_Note_KEY", true))
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            if (com.bumptech.glide.c_2.getBoolean(mActivity, "Mute_Media", false))
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            else
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        }
    }

    /**
     * Starts transcribing one clip; s is the label that heads the text in the note. A call made
     * while isTranslating is set is ignored. The progress view goes up before the checks, so each
     * failed check below dismisses it again before returning.
     */
    private void TranslateAudio(Uri audioUri, String s) {


        if (isTranslating) {
            return;
        }
        progressDialog.show(getString(R.string.transcribing_your_voice_to_text_please_wait));

        if (audioUri == null) {
            Toast.makeText(mActivity, "Please select an audio file first", Toast.LENGTH_SHORT).show();
            ActivityViews.loadingView.setVisibility(View.GONE);
            progressDialog.dismiss();
            return;
        }

        // A bare path such as an AudioFileBackup path has a null scheme and is handled like a
        // file: URI. It is checked for existence and then turned into a FileProvider content URI.
        // When the provider's configured roots do not cover the path, getUriForFile throws
        // IllegalArgumentException and a plain file URI is used instead.
        if (audioUri.getScheme() == null || audioUri.getScheme().equals("file")) {
            String audioPath = audioUri.getPath();
            if (audioPath == null) {
                audioPath = audioUri.toString();
            }

            File audioFile = new File(audioPath);
            if (!audioFile.exists()) {
                Toast.makeText(mActivity, "Audio file not found", Toast.LENGTH_SHORT).show();
                ActivityViews.loadingView.setVisibility(View.GONE);
                progressDialog.dismiss();
                return;
            }

            try {
                audioUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", audioFile);
            } catch (IllegalArgumentException e) {
                audioUri = Uri.fromFile(audioFile);
            }
        }

        if (!AudioUtils.isUriReadable(mActivity, audioUri)) {
            Toast.makeText(mActivity, "Cannot access the audio file. Please check permissions.", Toast.LENGTH_SHORT).show();
            ActivityViews.loadingView.setVisibility(View.GONE);
            progressDialog.dismiss();
            return;
        }


        // The flag is set on this thread before the worker starts, so the worker's first
        // isTranslating checks pass.
        isTranslating = true;

        final Uri file = audioUri;
        // The same URI goes in both parameters: transcribeAudio reads the channel count and MIME
        // type from the first and the audio bytes from the second.
        translationThread = new Thread(() -> transcribeAudio(file, file, s));
        translationThread.start();
    }

    /**
     * Finds the channel count for the recognition config. MediaExtractor is asked first, and the
     * first audio track decides: its KEY_CHANNEL_COUNT is returned if present, otherwise the
     * search stops there. The extractor is released on each path, including after a failed
     * setDataSource, which is rethrown. Any exception reaches the outer catch and the result is 1.
     */
    private int getAudioChannels(Uri audioUri) {
        try {
            // Try to get channel info from the file format
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(mActivity.getApplicationContext(), audioUri, null);
            } catch (Exception e) {
                extractor.release();
                throw e;
            }

            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio/")) {
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        extractor.release();
                        return channels;
                    }
                    break;
                }
            }
            extractor.release();

            // Fallback: try to read WAV header directly
            InputStream inputStream = mActivity.getContentResolver().openInputStream(audioUri);
            if (inputStream != null) {
                try {
                    // Only a RIFF/WAVE file holds its channel count at offset 22; other formats
                    // fall through to mono.
                    byte[] header = new byte[24];
                    if (inputStream.read(header) == 24
                            && new String(header, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                            && new String(header, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
                        // The count is a little-endian 16-bit value: header bytes 0x02 and 0x00
                        // give 2 | (0 << 8) = 2.
                        int channels = (header[22] & 0xFF) | ((header[23] & 0xFF) << 8);
                        return channels;
                    }
                } finally {
                    inputStream.close();
                }
            }

            // Default to mono if we can't detect
            return 1;
        } catch (Exception e) {
            Log.e("AudioChannels", "Error detecting channels: " + e.getMessage());
        }

        return 1;
    }


    /**
     * Serves as the progress callback while audio is read. The progress value is ignored; once
     * isTranslating has been cleared, it throws InterruptedException, which ends the read loop in
     * readAudioDataFromUri.
     */
    private static void checkTranslating(int chunkIndex) throws InterruptedException {
        if (!isTranslating) {
            throw new InterruptedException("Translation stopped by user");
        }
    }

    /**
     * Posted to the UI thread by transcribeAudio when the audio is over the inline size limit; it
     * clears both progress views before the toast.
     */
    private static void onAudioTooLarge() {
        progressDialog.dismiss();
        ActivityViews.loadingView.setVisibility(View.GONE);
        Toast.makeText(mActivity, "Audio size must be less than 10 MB", Toast.LENGTH_SHORT).show();
    }

    /**
     * When c_2.getBoolean gives true for "Show_Language_Panel", the text is upper-cased first. An
     * empty body becomes "label :\ntext". A filled body gets a blank line and a new block: body "A
     * :\nhi" with label "B" and text "yo" becomes "A :\nhi\n\nB :\nyo". The completion dialog is
     * closed afterwards if it is showing.
     */
    private void appendTranscription(String transcript, String label) {
        if (com.bumptech.glide.c_2.getBoolean(mActivity, "Show_Language_Panel", false)) {
            transcript = toUpperCase(transcript);
        }
        if (ViewUtils.isEmpty(binding.tvNoteContent)) {
            binding.tvNoteContent.setText(label + " :\n" + transcript);
        } else {
            binding.tvNoteContent.setText(binding.tvNoteContent.getText().toString() + "\n\n" + label + " :\n" + transcript);
        }
        Dialog dialog = completeProgressDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs on the UI thread, so new Handler() binds to the main looper. The completion dialog
     * stays up for 2000 ms; then appendTranscription writes the text and closes it.
     */
    private void onTranscriptionCompleted(String transcript, String label) {
        progressDialog.dismiss();
        ActivityViews.loadingView.setVisibility(View.GONE);
        completeProgressDialog.messageView.setText(getString(R.string.transcription_completed));
        completeProgressDialog.dialog.show();
        new Handler().postDelayed(() -> appendTranscription(transcript, label), 2000L);
    }

    /**
     * Called when the worker ended through InterruptedException or after isTranslating was
     * cleared; it clears the progress views and shows the stopped message.
     */
    private void onTranslationStopped() {
        progressDialog.dismiss();
        ActivityViews.loadingView.setVisibility(View.GONE);
        Toast.makeText(mActivity, getResources().getString(R.string.translation_stopped), Toast.LENGTH_SHORT).show();
    }

    /**
     * A message containing "null", such as "Error: null", shows no toast; the progress views are
     * cleared in every case.
     */
    private static void onTranslationError(String message) {
        progressDialog.dismiss();
        ActivityViews.loadingView.setVisibility(View.GONE);
        if (!message.contains("null")) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the destination file object for a saved recording under
     * Music/VoiceRecorder/VoiceNoteRecording, creating the folders if needed but not the file
     * itself. Prefix "Voice" with format "wav" gives "Voice_<current millis>.wav". It returns null
     * when the folders cannot be made; a save then fails inside its try block, because
     * File.renameTo(null) throws NullPointerException.
     */
    public static File createVoiceRecordingFile(String prefix, String format) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder/VoiceNoteRecording");

        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                return null; // Failed to create the directory
            }
        }

        String fileName = prefix + "_" + System.currentTimeMillis() + "." + format;
        return new File(directory, fileName);
    }

    /**
     * Copies one picked audio file into targetDirectory. The name comes from the URI via
     * resolveFileName, and uniqueFileFor decides the final file. The copy runs in 1024-byte
     * chunks, and try-with-resources closes both streams. The clip is then added to _ListOfAudio
     * with its duration, size and the current time, and the UI is refreshed. An IOException is
     * logged and shown as a toast, and nothing is added.
     */
    private void copyAndAddAudioFile(Uri sourceUri, File targetDirectory) {
        try {
            InputStream inputStream = mActivity.getContentResolver().openInputStream(sourceUri);
            String fileName = AudioUtils.resolveFileName(mActivity, sourceUri);

            File destinationFile = new File(targetDirectory, fileName);
            File uniqueFile = AudioUtils.uniqueFileFor(mActivity, destinationFile, sourceUri);

            try (InputStream sourceStream = inputStream; OutputStream outputStream = new FileOutputStream(uniqueFile)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }

            long duration = AudioUtils.getAudioDurationMillis(uniqueFile);
            long size = uniqueFile.length();
            AudioFileBackup audioFileBackup = new AudioFileBackup(
                    uniqueFile.getName(),
                    uniqueFile.getAbsolutePath(),
                    duration,
                    size,
                    System.currentTimeMillis(),
                    false
            );
            _ListOfAudio.add(audioFileBackup);
            updateUIAfterAudioSelection();
        } catch (IOException e) {
            Log.e("AudioFileSelection", "Error copying audio file", e);
            Toast.makeText(mActivity, "Failed to add audio file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the statically stored host, which belongs to whichever instance was created last.
     */
    public static Activity getHostActivity() {
        return mActivity;
    }

    /**
     * Opens the language picker for one clip. Picking a row stores the choice at once through
     * saveSelectedLanguage, so Cancel does not undo a pick; OK goes to dismissLanguageDialog,
     * which starts the transcription.
     */
    public void SelectLanguage(AudioFileBackup audioFileBackup) {
        Dialog dialog = new Dialog(mActivity);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.dialog_language);
        }

        RecyclerView rvLanguage = dialog.findViewById(R.id.rvLanguage);
        rvLanguage.setLayoutManager(new LinearLayoutManager(mActivity, 1, false));
        rvLanguage.setAdapter(new LanguageAdapter(mActivity, Permissions.getLanguages(), AfterCallFragment::saveSelectedLanguage));
        dialog.findViewById(R.id.tvOk).setOnClickListener(v -> dismissLanguageDialog(dialog, audioFileBackup, v));
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The code stored under "TransLanguage" is what transcribeAudio sends as the recognition
     * language; when nothing has been stored, transcribeAudio falls back to "en-US".
     */
    private static void saveSelectedLanguage(LanguageItem languageItem) {
        com.bumptech.glide.c_2.putString(mActivity, "TransLanguage", languageItem.code);
        com.bumptech.glide.c_2.putString(mActivity, "language_name", languageItem.name);
    }

    /**
     * Without a network, the dialog stays open and only a toast appears. Otherwise the keyboard is
     * hidden and the clip's path is parsed as a URI; an absolute path has no scheme, so
     * TranslateAudio takes its file branch.
     */
    private void dismissLanguageDialog(Dialog dialog, AudioFileBackup audioFileBackup, View view) {
        if (Permissions.isNetworkAvailable(mActivity)) {
            noteTaskAdapter.hideKeyboard();
            dialog.dismiss();
            TranslateAudio(Uri.parse(audioFileBackup.path), audioFileBackup.name);
        } else {
            Toast.makeText(mActivity, R.string.no_internet_connections, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pauses playback and stops the seek-bar updates. mMediaPlayer must already exist;
     * onPlayPauseClick, onPause and onRecordPauseClick check it before calling.
     */
    private void pauseAudio() {
        mMediaPlayer.pause();
        isPlaying = false;
        audioFileAdapter.setPlayingId(playingName);
        binding.ivPlayPause.setImageResource(R.drawable.icon_play_black);
        handler.removeCallbacks(updateSeekBar);
    }

    private static void pauseDrawing() {
        isDrawingPaused = true;
    }

    /**
     * Pauses a running recording. The recorder itself is paused only on API 24 (N) and later,
     * where MediaRecorder.pause exists; the state flag and pausedTime are updated on every
     * version. The waveform pause and the icon change happen even when nothing is recording.
     */
    public static void pauseRecording() {
        if (RecordingState.isRecording && !RecordingState.isPaused) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RecordingState.mediaRecorder.pause();
            }
            RecordingState.isPaused = true;
            // The elapsed time at pausing is stored so resumeRecording can shift startTime forward.
            pausedTime = System.currentTimeMillis() - startTime;
        }
        pauseDrawing();
        binding.ivRecord.setImageResource(R.drawable.ic_mice_record);
    }

    private static void resumeDrawing() {
        isDrawingPaused = false;
    }

    /**
     * Resumes a paused recording, calling MediaRecorder.resume only on API 24 and later. The
     * clock, waveform, icon and toast are updated even when no paused recording exists.
     */
    public static void resumeRecording() {
        if (RecordingState.isRecording && RecordingState.isPaused) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RecordingState.mediaRecorder.resume();
            }
            RecordingState.isPaused = false;
        }
        resumeDrawing();
        // Moves the clock so elapsed time continues from the pause. Started at 1000 and paused at
        // 4000, pausedTime is 3000; resuming at 10000 sets startTime to 7000, so elapsed time
        // reads 3000 again.
        startTime = System.currentTimeMillis() - pausedTime;
        binding.ivRecord.setImageResource(R.drawable.ic_pause_record);
        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.recording_resumed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts playback and begins seek-bar updates; mMediaPlayer must hold a prepared clip.
     */
    private void playAudio() {
        mMediaPlayer.start();
        isPlaying = true;
        audioFileAdapter.setPlayingId(playingName);
        binding.ivPlayPause.setImageResource(R.drawable.icon_pause);
        handler.post(updateSeekBar);
    }

    /**
     * Replaces the player with one for audioUri. prepare() is synchronous, so the clip is ready
     * when it returns. An IOException leaves the new, unprepared player in mMediaPlayer and shows
     * a toast.
     */
    private void initializeMediaPlayer(Uri audioUri) {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mActivity, audioUri);
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(this::onPlayerPrepared);
            mMediaPlayer.setOnCompletionListener(this::onPlayerCompletion);
            handler.post(updateSeekBar);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, getString(R.string.error_playing_audio), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a fresh handler and updater. The updater is posted only when playback is already
     * running; otherwise playAudio posts it later.
     */
    private void startSeekBarUpdate() {
        handler = new Handler();
        updateSeekBar = new ProgressUpdateRunnable(this, 0);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            handler.post(updateSeekBar);
        }
    }

    /**
     * Stops and releases the player on destroy; the field still refers to the released object
     * afterwards.
     */
    private void stopAudio() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            handler.removeCallbacks(updateSeekBar);
        }
    }

    /**
     * Hands the loaded notes to NotesActivity's adapter if one exists, starts NotesActivity and
     * finishes the host. overridePendingTransition(0, 0) turns off the transition animation.
     */
    private static void openNotesScreen(List<NamedEntity> items) {
        if (NotesActivity.adapter != null) {
            NotesActivity.adapter.notes = items;
            NotesActivity.adapter.notifyDataSetChanged();
        }
        Intent i = new Intent(mActivity, NotesActivity.class);
        mActivity.startActivity(i);
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * Saves the note the same way saveNote does, but its callback chain ends in
     * refreshNotesAdapter. It therefore only refreshes an open notes list and does not open
     * NotesActivity.
     */
    public static void saveNote1() {

        // "hh:mm a" pairs a 12-hour clock with an AM/PM marker. For example, 2:05 in the afternoon
        // is written "02:05 PM".
        NamedEntity setNotes = new NamedEntity(binding.tvNoteContent.getText().toString(), binding.tvTitle.getText().toString(), new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()), mCategory, System.currentTimeMillis(), false);

        // Nothing is saved when title, body, clips and tasks are all empty; the same test appears
        // in saveNote and discardAndSaveNote.
        if (!ViewUtils.isEmpty(binding.tvTitle) || !ViewUtils.isEmpty(binding.tvNoteContent) || (_ListOfAudio.size() != 0) || (_ListOfTask.size() != 0)) {
            repository.saveNote(new NoteBundle(setNotes, _ListOfAudio, _ListOfTask), AfterCallFragment::reloadNotesAfterSave);
        }

    }

    /**
     * Cancels the sampling timer, then empties the waveform's amplitude list and redraws it blank.
     */
    private static void stopDrawing() {
        if (timer != null) {
            timer.cancel();
        }
        WaveformView waveformView = binding.audioRecordView;
        waveformView.amplitudes.clear();
        waveformView.invalidate();
    }

    /**
     * Ends recording through RecordingState and resets the UI: waveform cleared, record icon
     * restored, main timer text set to "00:00:00", second timer blanked and wave panel hidden.
     */
    public static void stopRecording() {
        RecordingState.stop();
        stopDrawing();
        binding.ivRecord.setImageResource(R.drawable.ic_mice_record);
        binding.txtTimer.setText("00:00:00");
        binding.txtTimer1.setText("");
        binding.llWaves.setVisibility(View.GONE);
    }

    /**
     * After an import, refreshes the list, shows the recording panel instead of the player and
     * stops any clip that is playing.
     */
    private void updateUIAfterAudioSelection() {
        loadItems();

        binding.llPlayerView.setVisibility(View.GONE);
        binding.llRecording.setVisibility(View.VISIBLE);
        if(mMediaPlayer != null && mMediaPlayer.isPlaying())
            mMediaPlayer.stop();
    }

    /**
     * Null or empty input is returned unchanged; otherwise the default locale's case rules apply.
     */
    public String toUpperCase(String str) {
        if (TextUtils.isEmpty(str)){
            return str;
        }
        return str.toUpperCase(Locale.getDefault());
    }

    /**
     * Connects each toolbar button and the seek bar to its handler; the handlers check recording
     * and playback state themselves.
     */
    private void setListener(){
        binding.ivBack.setOnClickListener(v -> getActivity().getOnBackPressedDispatcher().onBackPressed());
        binding.ivRecord.setOnClickListener(v -> onRecordClick(v));
        binding.ivSave.setOnClickListener(v -> onSaveClick(v));
        binding.ivDiscard.setOnClickListener(v -> onDiscardClick(v));
        binding.ivNewRecode.setOnClickListener(v -> onRecordPauseClick(v));
        binding.ivPlayPause.setOnClickListener(v -> onPlayPauseClick(v));

        binding.audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Updates made in code report fromUser as false and are
                // ignored. Progress is in milliseconds, because onPlayerPrepared sets the bar's
                // max to the clip duration.
                if (fromUser) {
                    mMediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        binding.ivAddTask.setOnClickListener(v -> onAddTaskClick(v));
    }
    
    /**
     * Creates the task and clip adapters over the shared static lists; each adapter gets its own
     * RecordingItemListener bound to this fragment. loadItems then sets the initial panel
     * visibility.
     */
    private void setAdapter() {
        binding.rvTask.setLayoutManager(new LinearLayoutManager(mActivity, 1, false));
        noteTaskAdapter = new TaskAdapter(mActivity, _ListOfTask, new RecordingItemListener(this));
        binding.rvTask.setAdapter(noteTaskAdapter);

        binding.rvAudioList.setLayoutManager(new LinearLayoutManager(mActivity, 1, false));
        audioFileAdapter = new VoiceAdapter(_ListOfAudio, new RecordingItemListener(this));
        binding.rvAudioList.setAdapter(audioFileAdapter);

        loadItems();
        binding.rvAudioList.getViewTreeObserver().addOnGlobalLayoutListener(new ListHeightLayoutListener());
    }

    /**
     * While a recording exists, paused or not, the button shows the discard dialog instead of
     * playing. Otherwise both keyboards are hidden and playback toggles on isPlaying; nothing
     * happens before a clip has been loaded into mMediaPlayer.
     */
    private void onPlayPauseClick(View view) {
        if (RecordingState.isRecording) {
            if (RecordingState.isPaused) {
                showDiscardDialog();
            } else {
                showDiscardDialog();
            }
            return;
        }
        noteTaskAdapter.hideKeyboard();
        hideKeyboard(view);
        if (mMediaPlayer != null) {
            if (isPlaying) {
                pauseAudio();
            } else {
                playAudio();
            }
        }
    }


    /**
     * Appends an empty, unchecked task stamped with the current time. The adapter receives a new
     * copy of the list, so later changes to _ListOfTask reach it only on the next assignment.
     */
    private void onAddTaskClick(View view) {
        hideKeyboard(view);
        TaskItem task = new TaskItem("",
                false,
                System.currentTimeMillis(),false
        );
        _ListOfTask.add(task);
        noteTaskAdapter.items = new ArrayList(_ListOfTask);
        noteTaskAdapter.notifyDataSetChanged();
        noteTaskAdapter.getItemCount();
    }

    /**
     * Blocked with a toast when c_2.getBoolean reports either "isRecording" or "isRecording1".
     * Otherwise a running recording goes through the naming dialog in saveRecording, and without
     * one the note is saved at once.
     */
    private void onSaveClick(View view) {
        if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording", false)) {
            if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording1", false)) {
                if (RecordingState.isRecording) {
                    saveRecording();
                } else {
                    saveNote();
                }
            } else {
                Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the executor started by onSaveRecordingClick. renameTo moves the temporary recording
     * at RecordingState.filePath to its final name; it fails if, for example, the two paths are on
     * different file systems. The media scanner is asked to index the file, and its duration in
     * milliseconds is read. A missing duration makes Long.parseLong throw and lands in the catch
     * like any other failure. The result is therefore either a complete AudioFileBackup or an
     * error message.
     */
    private void saveRecordingFile(EditText editTextName, Handler mainHandler, Dialog dialog, ProgressDialogHelper progressDialog) {
        String fileName = !ViewUtils.isEmpty(editTextName) ?
                editTextName.getText().toString() : "Voice";
        // The extension only names the file; the rename does not convert the recorded data.
        String format = com.bumptech.glide.c_2.getString(mActivity, "RecordingVoiceNoteFormat", "wav");
        File finalFile = createVoiceRecordingFile(fileName, format);

        boolean success = false;
        String errorMessage = null;
        AudioFileBackup audioFileBackup = null;

        try {

            File tempFile = new File(RecordingState.filePath);
            if (tempFile.renameTo(finalFile)) {
                // Scan the saved file
                MediaScannerConnection.scanFile(requireContext(), new String[]{finalFile.getAbsolutePath()}, null,
                        (path, uri) -> {
                            Log.i("RenameFile", "Media scanned: " + path);
                        });

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String durationStr;
                try {
                    retriever.setDataSource(finalFile.getAbsolutePath());
                    durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    retriever.release();
                }
                long duration = Long.parseLong(durationStr);

                audioFileBackup = new AudioFileBackup(
                        finalFile.getName(), finalFile.getAbsolutePath(), duration,
                        finalFile.length(), System.currentTimeMillis(), false
                );
                success = true;
            } else {
                errorMessage = getString(R.string.error_saving_recording);
            }
        } catch (Exception e) {
            errorMessage = getString(R.string.error_saving_recording);
            success = false;
            audioFileBackup = null;
        }

        // Effectively final copies, because the lambda below captures them.
        final boolean finalSuccess = success;
        final String finalErrorMessage = errorMessage;
        final AudioFileBackup finalAudioFileBackup = audioFileBackup;

        // Posted to the main looper because finishSavingRecording changes views and dismisses
        // dialogs.
        mainHandler.post(() -> finishSavingRecording(
                dialog,
                progressDialog,
                finalSuccess,
                finalAudioFileBackup,
                mainHandler,
                finalErrorMessage
        ));
    }

    /**
     * Static twin of saveRecording for callers without an instance. It pauses a running recording
     * and shows the same non-cancelable naming dialog. Save follows the onSaveRecordingClick1,
     * saveRecordingFile1 and finishSavingRecording1 chain; Cancel resumes only if the recording
     * was running before the dialog opened.
     */
    public static void saveRecording1() {
        final boolean wasPaused = RecordingState.isPaused;
        if (RecordingState.isRecording) {
            pauseRecording();
        }

        Dialog dialog = new Dialog(mActivity);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.dialog_save);
        }

        TextView btnSave = dialog.findViewById(R.id.tvSave);
        TextView btnCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvHeader = dialog.findViewById(R.id.tv_category);
        EditText editTextName = dialog.findViewById(R.id.editPrefix);
        Spinner spinner = dialog.findViewById(R.id.spinner);

        spinner.setVisibility(View.GONE);
        tvHeader.setVisibility(View.GONE);
        editTextName.setText("Voice");

        dialog.findViewById(R.id.layoutAds).setVisibility(View.GONE);

        btnSave.setOnClickListener(v -> onSaveRecordingClick1(editTextName, dialog, v));
        btnCancel.setOnClickListener(v -> {
            if (wasPaused) {
                dialog.dismiss();
            } else {
                cancelSaveAndResume(dialog, v);
            }
        });

        dialog.show();
    }

    private static void cancelSaveAndResume(Dialog dialog, View view) {
        dialog.dismiss();
        resumeRecording();
    }

    /**
     * Recording is stopped before the background move of RecordingState.filePath. A single-thread
     * executor runs that one move; shutdown() lets the task finish but accepts no more.
     */
    private static void onSaveRecordingClick1(EditText editTextName, Dialog dialog, View view) {

        // Stop recording first
        stopRecording();

        ProgressDialogHelper progressDialog = new ProgressDialogHelper(mActivity);
        progressDialog.show("Saving File...");

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executor.execute(() -> saveRecordingFile1(
                editTextName, mainHandler, dialog, progressDialog
        ));
        executor.shutdown();
    }
    /**
     * Same steps as saveRecordingFile, but it takes its Context and strings from mActivity, so it
     * needs no fragment instance.
     */
    private static void saveRecordingFile1(EditText editTextName, Handler mainHandler, Dialog dialog, ProgressDialogHelper progressDialog) {

        String fileName = !ViewUtils.isEmpty(editTextName) ?
                editTextName.getText().toString() : "Voice";
        String format = com.bumptech.glide.c_2.getString(mActivity, "RecordingVoiceNoteFormat", "wav");
        File finalFile = createVoiceRecordingFile(fileName, format);

        boolean success = false;
        String errorMessage = null;
        AudioFileBackup audioFileBackup = null;

        try {
            if (new File(RecordingState.filePath).renameTo(finalFile)) {
                // Scan the saved file
                MediaScannerConnection.scanFile(mActivity, new String[]{finalFile.getAbsolutePath()}, null,
                        (path, uri) -> {
                            Log.i("RenameFile", "Media scanned: " + path);
                        });

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String durationStr;
                try {
                    retriever.setDataSource(finalFile.getAbsolutePath());
                    durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    retriever.release();
                }
                long duration = Long.parseLong(durationStr);

                audioFileBackup = new AudioFileBackup(
                        finalFile.getName(), finalFile.getAbsolutePath(), duration,
                        finalFile.length(), System.currentTimeMillis(), false
                );
                success = true;
            } else {
                errorMessage = mActivity.getResources().getString(R.string.error_saving_recording);
            }
        } catch (Exception e) {
            errorMessage = mActivity.getResources().getString(R.string.error_saving_recording);
            success = false;
            audioFileBackup = null;
        }

        final boolean finalSuccess = success;
        final String finalErrorMessage = errorMessage;
        final AudioFileBackup finalAudioFileBackup = audioFileBackup;

        mainHandler.post(() -> finishSavingRecording1(
                dialog,
                progressDialog,
                finalSuccess,
                finalAudioFileBackup,
                mainHandler,
                finalErrorMessage
        ));
    }

    /**
     * Main-thread end of a save. It closes the naming and progress dialogs. On success it adds the
     * clip, refreshes the list, shows the player panel and clears focus and the keyboard. If
     * RecordingState still reports recording, the discard-and-save dialog decides what happens to
     * the note. Otherwise the seek-bar updater is removed and saveNote stores the note and opens
     * the notes screen. On failure, only the error toast appears.
     */
    static void finishSavingRecording(
            Dialog dialog,
            ProgressDialogHelper progressDialog,
            boolean finalSuccess,
            AudioFileBackup finalAudioFileBackup,
            Handler mainHandler,
            String finalErrorMessage
    ) {
        dialog.dismiss();
        progressDialog.dismiss();

        if (finalSuccess) {
            _ListOfAudio.add(finalAudioFileBackup);

            loadItems();
            // llRecording is hidden while the player view is showing and shown otherwise, so at
            // most one of the two shows.
            if (binding.llPlayerView.getVisibility() == View.VISIBLE) {
                binding.llRecording.setVisibility(View.GONE);
            } else {
                binding.llRecording.setVisibility(View.VISIBLE);
            }
            binding.llPlayer.setVisibility(View.VISIBLE);
            noteTaskAdapter.hideKeyboard();
            View view = mActivity.getCurrentFocus();
            if (view != null) {
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            if (RecordingState.isRecording) {
                if (RecordingState.isPaused) {
                    showDiscardDialog1();
                } else {
                    showDiscardDialog1();
                }
            } else {
                mainHandler.removeCallbacks(updateSeekBar);
                saveNote();
            }
        } else {
            if (finalErrorMessage != null) {
                Toast.makeText(mActivity, finalErrorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Performs the same steps as finishSavingRecording; it is the last step of the static
     * saveRecording1 chain.
     */
    static void finishSavingRecording1(
            Dialog dialog,
            ProgressDialogHelper progressDialog,
            boolean finalSuccess,
            AudioFileBackup finalAudioFileBackup,
            Handler mainHandler,
            String finalErrorMessage
    ) {
        dialog.dismiss();
        progressDialog.dismiss();

        if (finalSuccess) {
            _ListOfAudio.add(finalAudioFileBackup);

            loadItems();
            if (binding.llPlayerView.getVisibility() == View.VISIBLE) {
                binding.llRecording.setVisibility(View.GONE);
            } else {
                binding.llRecording.setVisibility(View.VISIBLE);
            }
            binding.llPlayer.setVisibility(View.VISIBLE);
            noteTaskAdapter.hideKeyboard();
            View view = mActivity.getCurrentFocus();
            if (view != null) {
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            if (RecordingState.isRecording) {
                if (RecordingState.isPaused) {
                    showDiscardDialog1();
                } else {
                    showDiscardDialog1();
                }
            } else {
                mainHandler.removeCallbacks(updateSeekBar);
                saveNote();
            }
        } else {
            if (finalErrorMessage != null) {
                Toast.makeText(mActivity, finalErrorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Opens the naming dialog for the instance save path, with "Voice" filled in and the category
     * spinner, header and ad area hidden; Save goes to onSaveRecordingClick.
     */
    private void saveRecording() {
        // Recording is paused while the name dialog is open, so Cancel can resume a running
        // recording without losing audio.
        final boolean wasPaused = RecordingState.isPaused;
        if (RecordingState.isRecording) {
            pauseRecording();
        }

        Dialog dialog = new Dialog(mActivity);
        // The dialog cannot be dismissed by Back or an outside touch. Only Save, which stops the
        // recording, or Cancel, which resumes it if it was running, closes it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.dialog_save);
        }
        TextView btnSave = dialog.findViewById(R.id.tvSave);
        TextView btnCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvHeader = dialog.findViewById(R.id.tv_category);
        EditText editTextName = dialog.findViewById(R.id.editPrefix);
        Spinner spinner = dialog.findViewById(R.id.spinner);

        spinner.setVisibility(View.GONE);
        tvHeader.setVisibility(View.GONE);
        editTextName.setText("Voice");

        dialog.findViewById(R.id.layoutAds).setVisibility(View.GONE);

        btnSave.setOnClickListener(v2 -> onSaveRecordingClick(editTextName, dialog, v2));
        btnCancel.setOnClickListener(v2 -> {
            if (wasPaused) {
                dialog.dismiss();
            } else {
                dismissAndResume(dialog, v2);
            }
        });
        dialog.show();
    }

    private static void dismissAndResume(Dialog dialog, View view) {
        dialog.dismiss();
        resumeRecording();
    }

    /**
     * Save button of the naming dialog. The typed name, or "Voice" if the field is empty, becomes
     * the file prefix. The dialog stays open until finishSavingRecording closes it.
     */
    private void onSaveRecordingClick(EditText editTextName, Dialog dialog, View view) {

        // Stop recording first
        stopRecording();

        // Show progress dialog
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(mActivity);
        progressDialog.show("Saving File...");

        // Execute file operations in background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executor.execute(() -> saveRecordingFile(
                editTextName, mainHandler, dialog, progressDialog
        ));
        // shutdown lets the queued move finish but refuses new work, so the executor's thread ends
        // after it.
        executor.shutdown();
    }

    /**
     * Shows the share and delete menu for one clip next to anchorView. The host window is dimmed
     * to 70% opacity while the menu is open, and restoreWindowAlpha sets it back to full when the
     * popup is dismissed.
     */
    private void showPopup(AudioFileBackup audioFileBackup, View anchorView) {
        View popupView = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_more_audio, null);
        // Focusable with a background set, so a touch outside the popup or Back dismisses it and
        // fires the dismiss listener.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(50.0f);

        // Dim the screen while the popup is open
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = 0.7f;
        mActivity.getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(AfterCallFragment::restoreWindowAlpha);

        popupView.findViewById(R.id.ll_share).setOnClickListener(v -> shareAudio(audioFileBackup, popupWindow, v));
        popupView.findViewById(R.id.ll_delete).setOnClickListener(v -> showDeleteDialog(audioFileBackup, popupWindow, v));

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // This centres the popup horizontally on the anchor: the anchor centre on screen minus
        // half the popup width, measured from its content.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With an anchor 100 px wide at x 40 and a popup measuring 200 px, x = 50 + 40 - 100 =
        // -10; the y position is the anchor's bottom edge.
        int x = anchorView.getWidth() / 2 + location[0] - popupView.getMeasuredWidth() / 2;
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, anchorView.getHeight() + location[1]);
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Dismiss listener of the clip menu; sets the host window's opacity back to 1.0.
     */
    static void restoreWindowAlpha() {
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        mActivity.getWindow().setAttributes(attributes);
    }

    /**
     * Shares the clip through a FileProvider content URI. The chooser passes read permission on
     * that URI to the app the user picks. A missing file gives a toast, and the popup is closed in
     * both cases.
     */
    private void shareAudio(AudioFileBackup audioFileBackup, PopupWindow popupWindow, View view) {
        File file = new File(audioFileBackup.path);
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share_music_file)));
        } else {
            Toast.makeText(mActivity, R.string.audio_file_not_found, Toast.LENGTH_SHORT).show();
        }
        popupWindow.dismiss();
    }

    /**
     * Non-cancelable confirmation showing the clip's name. Delete goes to confirmDeleteAudio;
     * Cancel closes both the dialog and the popup.
     */
    private void showDeleteDialog(AudioFileBackup audioFileBackup, PopupWindow popupWindow, View anchorView) {
        Dialog dialog = new Dialog(mActivity);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.dialog_delete);
        }
        TextView tvDelete = dialog.findViewById(R.id.tvDelete);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvName = dialog.findViewById(R.id.tvName);
        tvName.setText(audioFileBackup.name);

        tvDelete.setOnClickListener(v -> confirmDeleteAudio(audioFileBackup, dialog, popupWindow, v));
        tvCancel.setOnClickListener(v -> dismissDialogs(dialog, popupWindow, v));

        dialog.show();
    }

    private static void dismissDialogs(Dialog dialog, PopupWindow popupWindow, View view) {
        dialog.dismiss();
        popupWindow.dismiss();
    }

    /**
     * The stored path is parsed into a URI for RecordingFileManager.deleteFile. Its callback
     * result is passed on to deleteAudio, which does not inspect it.
     */
    private void confirmDeleteAudio(AudioFileBackup audioFileBackup, Dialog dialog, PopupWindow popupWindow, View anchorView) {
        Uri fileUri = Uri.parse(audioFileBackup.path);
        fileManager.deleteFile(fileUri, result -> deleteAudio(audioFileBackup, dialog, popupWindow, result));
    }

    /**
     * Removes the clip from the list by equals. When it is the clip loaded in the player, it
     * clears the playing path and name, clears the adapter's playing id, hides the player, shows
     * the recording panel and stops playback. Then the list and both dialogs are updated.
     */
    private void deleteAudio(AudioFileBackup audioFileBackup, Dialog dialog, PopupWindow popupWindow, Object result) {
        _ListOfAudio.remove(audioFileBackup);

        if (playingUrl.equals(audioFileBackup.path)) {
            playingUrl = "";
            playingName = "";
            audioFileAdapter.setPlayingId(null);
            binding.llPlayerView.setVisibility(View.GONE);
            binding.llRecording.setVisibility(View.VISIBLE);
            if(mMediaPlayer != null && mMediaPlayer.isPlaying())
               mMediaPlayer.stop();
        }

        loadItems();
        dialog.dismiss();
        popupWindow.dismiss();
    }

    /**
     * Points the adapter at _ListOfAudio and redraws it. The player panel shows only while clips
     * exist; with an empty list, the static field is given a new ArrayList after the adapter has
     * taken the current one. The recording panel is made visible while a recording runs or is
     * paused.
     */
    private static void loadItems() {
        audioFileAdapter.items = _ListOfAudio;
        audioFileAdapter.notifyDataSetChanged();
        if (_ListOfAudio.size() == 0) {
            binding.llPlayer.setVisibility(View.GONE);
            _ListOfAudio = new ArrayList<>();
        } else  {
            binding.llPlayer.setVisibility(View.VISIBLE);
        }
        if(RecordingState.isRecording || RecordingState.isPaused)
            binding.llRecording.setVisibility(View.VISIBLE);

    }

    /**
     * Discard button of showDiscardDialog1. It stops the recorder and clears the waveform, keeping
     * clips already saved. Then it stores the note if it has any content, and the save callback
     * reloads the notes and opens NotesActivity. The dialog closes either way.
     */
    private static void discardAndSaveNote(Dialog dialog, View view) {
        RecordingState.stop();
        stopDrawing();
        NamedEntity setNotes = new NamedEntity(binding.tvNoteContent.getText().toString(),
                binding.tvTitle.getText().toString(),
                new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()),
                mCategory,
                System.currentTimeMillis(), false
        );
        if (!ViewUtils.isEmpty(binding.tvTitle) || !ViewUtils.isEmpty(binding.tvNoteContent) || (_ListOfAudio.size() != 0) || (_ListOfTask.size() != 0)) {
            repository.saveNote(new NoteBundle(setNotes, _ListOfAudio, _ListOfTask),
                    AfterCallFragment::reloadNotesAfterDiscard);
        }
        dialog.dismiss();
    }

    /**
     * Save callback; the id is ignored and a reload is started that ends by opening the notes
     * screen.
     */
    private static void reloadNotesAfterDiscard(Object aLong) {
        loadNoteItems();
    }

    /**
     * Loads the notes for refreshNoteListAndNotify; it runs on the thread started by
     * loadNoteItems1.
     */
    private static void reloadNoteItems() {
        repository.loadNotes(AfterCallFragment::refreshNoteListAndNotify);
    }

    /**
     * Discard button of showDiscardDialog. It sets the panels so that at most one of player view
     * and recording panel shows, then stops recording without saving a note.
     */
    private static void discardRecording(Dialog dialog, View view) {
        if (binding.llPlayerView.getVisibility() == View.VISIBLE) {
            binding.llRecording.setVisibility(View.GONE);
        } else {
            binding.llRecording.setVisibility(View.VISIBLE);
        }
        stopRecording();
        dialog.dismiss();
    }

    /**
     * Non-cancelable discard dialog shown after a save while RecordingState still reports
     * recording. Discard goes to discardAndSaveNote; Cancel only closes the dialog.
     */
    private static void showDiscardDialog1() {
        Dialog dialog = new Dialog(mActivity);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.dialog_discard);
        }
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tvDiscard).setOnClickListener(v -> discardAndSaveNote(dialog, v));
        dialog.show();
    }

    /**
     * Stores the note with the current date in "dd MMM yyyy" form, its time, category and
     * timestamp, and the shared clip and task lists. The callback reloads all notes and opens
     * NotesActivity.
     */
    private static void saveNote() {

        NamedEntity setNotes = new NamedEntity(binding.tvNoteContent.getText().toString(),
                binding.tvTitle.getText().toString(),
                new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()),
                mCategory,
                System.currentTimeMillis(), false
        );

        if (!ViewUtils.isEmpty(binding.tvTitle) || !ViewUtils.isEmpty(binding.tvNoteContent) || (_ListOfAudio.size() != 0) || (_ListOfTask.size() != 0)) {
            repository.saveNote(new NoteBundle(setNotes, _ListOfAudio, _ListOfTask), AfterCallFragment::reloadNotesAfterSaveNote);
        }
    }

    /**
     * Runs requestNoteReload on a new thread; the chain ends in updateNoteList and then
     * openNotesScreen.
     */
    private static void loadNoteItems() {
        new Thread(AfterCallFragment::requestNoteReload).start();
    }

    private static void reloadNotesAfterSaveNote(Object aLong) {
        loadNoteItems();
    }

    /**
     * Runs reloadNoteItems on a new thread; the chain ends in refreshNotesAdapter, with no change
     * of screen.
     */
    private static void loadNoteItems1() {
        new Thread(AfterCallFragment::reloadNoteItems).start();
    }

    private static void reloadNotesAfterSave(Object noteId) {

        loadNoteItems1();

    }

    /**
     * Repository callback with the full note list, cast unchecked to List<NamedEntity>. The old
     * NotesActivity.notes list is emptied before the field gets the new list, so anything still
     * holding the old list sees it empty. Opening the screen is moved onto the UI thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    private static void updateNoteList(Object result) {
        List<NamedEntity> items = (List<NamedEntity>) result;
        NotesActivity.notes.clear();
        NotesActivity.notes = items;
        mActivity.runOnUiThread(() -> openNotesScreen(items));
    }

    private static void requestNoteReload() {
        repository.loadNotes(AfterCallFragment::updateNoteList);
    }

    /**
     * Same list swap as updateNoteList, but on the UI thread it only refreshes an existing notes
     * adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void refreshNoteListAndNotify(Object result) {
        List<NamedEntity> items = (List<NamedEntity>) result;
        NotesActivity.notes.clear();
        NotesActivity.notes = items;
        mActivity.runOnUiThread(() -> refreshNotesAdapter(items));
    }

    /**
     * Updates NotesActivity's adapter only if it exists; with no adapter, nothing changes here.
     */
    public static void refreshNotesAdapter(List<NamedEntity> items) {
        if (NotesActivity.adapter != null) {
            NotesActivity.adapter.notes = items;
            NotesActivity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Positive-button handler of the settings dialog; the dialog and button index are not used.
     */
    private void openSettingsOnClick(DialogInterface dialog, int which) {
        openAppSettings();
    }

    /**
     * Sizes the seek bar to the clip: a 65000 ms clip gets max 65000. Progress is therefore in
     * milliseconds, matching seekTo in the seek-bar listener.
     */
    public void onPlayerPrepared(MediaPlayer mp) {
        int duration = mMediaPlayer.getDuration();
        binding.audioSeekBar.setMax(duration);
        binding.tvTotalTime.setText(AudioUtils.formatDuration(duration));
        startSeekBarUpdate();
    }

    /**
     * Resets the play icon, the adapter's playing marker and the current-time text to "00:00" when
     * a clip ends.
     */
    public void onPlayerCompletion(MediaPlayer mp) {
        isPlaying = false;
        audioFileAdapter.setPlayingId(playingName);
        binding.ivPlayPause.setImageResource(R.drawable.icon_play_black);
        binding.tvCurrentTime.setText("00:00");
    }

    /**
     * Uses the same two c_2 checks as onSaveClick. With neither set, the discard dialog appears
     * only while a recording exists.
     */
    private void onDiscardClick(View view) {
        if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording", false)) {
            if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording1", false)) {
                if (RecordingState.isRecording) {
                    showDiscardDialog();
                }
            } else {
                Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like onRecordClick, but first pauses any playing clip and makes both the player and
     * the recording panels visible before toggling.
     */
    private void onRecordPauseClick(View view) {
        noteTaskAdapter.hideKeyboard();
        hideKeyboard(view);
        if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording", false)) {
            if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording1", false)) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    pauseAudio();
                }
                binding.llPlayer.setVisibility(View.VISIBLE);
                binding.llRecording.setVisibility(View.VISIBLE);
                if (RecordingState.isRecording) {
                    if (RecordingState.isPaused) {
                        resumeRecording();
                    } else {
                        pauseRecording();
                    }
                } else {
                    int permissionState = PasswordStore.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO);
                    if (permissionState == PackageManager.PERMISSION_GRANTED) {
                        startRecording();
                    } else {
                        PermissionRequester.requestPermissions(mActivity, Permissions.audio, 3);
                    }
                }
            } else {
                Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Record button. When neither c_2 flag is set, it pauses a running recording, resumes a paused
     * one, or starts a new one if RECORD_AUDIO is granted. A missing permission is requested with
     * code 3.
     */
    private void onRecordClick(View view) {
        noteTaskAdapter.hideKeyboard();
        hideKeyboard(view);
        if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording", false)) {
            if (!com.bumptech.glide.c_2.getBoolean(mActivity, "isRecording1", false)) {
                if (RecordingState.isRecording) {
                    if (RecordingState.isPaused) {
                        resumeRecording();

                    } else {
                        pauseRecording();

                    }
                } else {
                    int permissionState = PasswordStore.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO);
                    if (permissionState == PackageManager.PERMISSION_GRANTED) {
                        startRecording();

                    } else {
                        PermissionRequester.requestPermissions(mActivity, Permissions.audio, 3);
                    }
                }
            } else {
                Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears focus from the title and body, then closes the keyboard through the view's window
     * token; a null view only clears focus.
     */
    private void hideKeyboard(View view) {

        AfterCallFragment.binding.tvTitle.clearFocus();
        AfterCallFragment.binding.tvNoteContent.clearFocus();
        if ((view != null)) {
            InputMethodManager imm =
                    (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Non-cancelable confirmation. Discard goes to discardRecording, which stops recording without
     * saving anything; Cancel only closes it.
     */
    private void showDiscardDialog() {
        Dialog dialog = new Dialog(mActivity);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.dialog_discard);
        }
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v2 -> dialog.dismiss());
        dialog.findViewById(R.id.tvDiscard).setOnClickListener(v2 -> discardRecording(dialog, v2));
        dialog.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates into the static binding, replacing any earlier instance's binding for all
        // static code.
        binding = FragmentAfterCallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is stored here.
        if (context instanceof BaseActivity) {
            // onViewCreated overwrites this with getActivity, so a non-BaseActivity host still
            // ends up set there.
            mActivity = (BaseActivity) context;
        }
    }

    /**
     * With request code 111 and RESULT_OK, copies the picked audio into the recordings folder. A
     * multi-select arrives as ClipData and each item is copied in order; a single pick arrives
     * through getData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "VoiceRecorder/VoiceNoteRecording");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            if (data.getClipData() != null) {
                int itemCount = data.getClipData().getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    copyAndAddAudioFile(data.getClipData().getItemAt(i).getUri(), directory);
                }
            } else if (data.getData() != null) {
                copyAndAddAudioFile(data.getData(), directory);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A playing clip is paused when the screen leaves the foreground; recording is left
        // untouched.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            pauseAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player; recording state and the static fields are left as they
        // are.
        stopAudio();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 matches every RECORD_AUDIO request in this class. On grant, recording starts. On
        // denial, shouldShowRequestPermissionRationale returning false is treated as a permanent
        // denial and opens the settings dialog; otherwise a toast says the permission is needed.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
                Toast.makeText(mActivity, getString(R.string.now_you_can_recording_access), Toast.LENGTH_SHORT).show();
            } else {
                boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                if (!showRationale) {
                        showPermissionSettingsDialog(getString(R.string.audio_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it));
                } else {
                    Toast.makeText(mActivity, getString(R.string.permission_is_required_to_use_this_feature), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Explains the denial, with a button that opens this app's settings page and a Cancel button
     * that only closes the dialog.
     */
    private void showPermissionSettingsDialog(String message) {
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(R.string.permission_required))
                .setMessage(message)
                .setPositiveButton(getString(R.string.go_to_settings), this::openSettingsOnClick)
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Opens the system details page for this app, addressed by a "package:" URI built from the
     * host's package name.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * RecordingState.start begins capture and startTime marks zero on the clock that pause and
     * resume shift. The waveform timer then starts before the discard, save and wave controls are
     * shown.
     */
    public void startRecording() {
        RecordingState.start(mActivity);
        startTime = System.currentTimeMillis();

        startDrawing();

        binding.ivDiscard.setVisibility(View.VISIBLE);
        binding.ivSave.setVisibility(View.VISIBLE);
        binding.llWaves.setVisibility(View.VISIBLE);
        binding.ivRecord.setImageResource(R.drawable.ic_pause_record);

    }

    /**
     * Schedules AmplitudeSamplerTask on a new Timer with no initial delay and then every 100 ms;
     * stopDrawing cancels it.
     */
    private void startDrawing() {
         timer =new Timer();
        isDrawingPaused = false;
        int updateInterval = 100;
        timer.schedule(new AmplitudeSamplerTask(this, 2), 0, updateInterval);
    }

    /**
     * Worker-thread body of a transcription. It loads credentials from the asset
     * "google-cloud-credentials.json" with the speech scopes and builds a SpeechClient. It then
     * gets the channel count and MIME type, falling back to a guess from the file name, reads the
     * audio as WAV and sends it in one synchronous recognize call. Between steps it returns as
     * soon as isTranslating has been cleared.
     */
    private void transcribeAudio(Uri audioUri, final Uri file, String s) {
        Writer writer = null;
        try {
            GoogleCredentials credentials;
            try (InputStream credentialsStream = mActivity.getAssets().open("google-cloud-credentials.json")) {
                credentials = GoogleCredentials.fromStream(credentialsStream)
                        .createScoped(ViewUtils.getSpeechScopes());
            }

            SpeechSettings.Builder speechSettings = SpeechSettings.newBuilder()
                    .setCredentialsProvider(() -> credentials);
            // The "speech.endpoint" setting points the client at a plain-text endpoint on this
            // machine, such as the local stand-in; gRPC sends no credentials over plain text.
            String endpoint = System.getProperty("speech.endpoint");
            if (endpoint != null) {
                speechSettings.setCredentialsProvider(NoCredentialsProvider.create())
                        .setTransportChannelProvider(InstantiatingGrpcChannelProvider.newBuilder()
                                .setEndpoint(endpoint)
                                .setChannelConfigurator(ManagedChannelBuilder::usePlaintext)
                                .build());
            }
            // try-with-resources closes the client on every exit, including the early returns.
            try (SpeechClient speechClient = SpeechClient.create(speechSettings.build())) {

                if (!isTranslating) {
                    return;
                }
                // The channel count comes from the source file, while the bytes sent may be a WAV
                // decoded from that file.
                int actualChannels = getAudioChannels(audioUri);

                // Detect MIME type
                String mimeType = mActivity.getContentResolver().getType(audioUri);
                if (mimeType == null) {
                    // Fallback: detect by file extension
                    String extension = AudioUtils.resolveFileNameFromContext(mActivity, audioUri);
                    mimeType = AudioUtils.guessMimeType(extension);
                }
                if (!isTranslating) {
                    return;
                }
                // Read and potentially convert audio
                byte[] audioData = readAndConvertAudioData(file, mimeType, AfterCallFragment::checkTranslating);
                // An empty read becomes an exception, so the user sees it through
                // onTranslationError rather than getting an empty result.
                if (audioData.length == 0) {
                    throw new IOException("No audio data found in the selected file");
                }
                if (!isTranslating) {
                    return;
                }
                // Configure recognition
                String language = com.bumptech.glide.c_2.getString(mActivity, "TransLanguage", "en-US");
                // The data is a 16-bit WAV file, so the encoding is fixed; the sample rate comes
                // from its header, and the language and the channel count vary with the file.
                RecognitionConfig config = RecognitionConfig.newBuilder()
                        .setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                        .setSampleRateHertz(AudioUtils.wavSampleRate(audioData))
                        .setLanguageCode(language)
                        .setModel("default")
                        .setEnableAutomaticPunctuation(true)
                        .setEnableWordTimeOffsets(false)
                        .setAudioChannelCount(actualChannels)
                        .build();

                // Create audio content
                RecognitionAudio audio = null;
                // 10 * 1024 * 1024 = 10485760 bytes is the largest audio sent inline. Larger data
                // gets the too-large toast, and the worker returns without reporting an error.
                if (audioData.length <= 10 * 1024 * 1024) { // 10MB limit
                    audio = RecognitionAudio.newBuilder()
                            .setContent(ByteString.copyFrom(audioData))
                            .build();
                } else {
                    // Run on UI thread to show Toast
                    mActivity.runOnUiThread(AfterCallFragment::onAudioTooLarge);
                    return;
                }
                if (!isTranslating) {
                    return;
                }
                // Perform recognition
                RecognizeResponse response = speechClient.recognize(config, audio);
                List<SpeechRecognitionResult> results = response.getResultsList();

                // An empty result list is treated as an error, not as an empty transcript.
                if (results.isEmpty()) {
                    throw new Exception("No transcription results received. Please check audio format and quality.");
                }

                StringBuilder transcriptionBuilder = new StringBuilder();
                // Only the top alternative of each result counts, and only when its confidence is
                // at least 0.7. Results "hello" at 0.9 and "there" at 0.5 give "hello". Kept
                // pieces are joined by newlines, and the trim below removes the last one.
                float confidenceThreshold = 0.7f;

                for (SpeechRecognitionResult result : results) {
                    if (!isTranslating) {
                        return;
                    }
                    if (result.getAlternativesCount() > 0) {
                        SpeechRecognitionAlternative alternative = result.getAlternatives(0);
                        String transcript = alternative.getTranscript();
                        float confidence = alternative.getConfidence();

                        if (confidence >= confidenceThreshold && !transcript.isEmpty()) {
                            transcriptionBuilder.append(transcript);
                            transcriptionBuilder.append("\n");
                        }
                    }
                }

                String finalTranscription = transcriptionBuilder.toString().trim();

                if (finalTranscription.isEmpty()) {
                    throw new Exception("No speech detected in the audio file.");
                }

                if (!isTranslating) {
                    return;
                }
                // Save transcript
                File outputFile = new File(mActivity.getExternalFilesDir(null),
                        "transcript_" + System.currentTimeMillis() + ".txt");

                if (!outputFile.getParentFile().exists()) {
                    outputFile.getParentFile().mkdirs();
                }

                writer = new FileWriter(outputFile);
                BufferedWriter bufferedWriter = new BufferedWriter(writer);
                bufferedWriter.write(finalTranscription);
                bufferedWriter.flush();
                bufferedWriter.close();

                // Update UI on main thread
                mActivity.runOnUiThread(() -> onTranscriptionCompleted(finalTranscription, s));
            }

        } catch (Exception e) {
            // InterruptedException, or any exception thrown after isTranslating was cleared,
            // counts as a stop; this includes the RuntimeException in which readAudioDataFromUri
            // wraps one. Every other failure is turned into a message by
            // AudioUtils.getErrorMessage.
            if (!(e instanceof InterruptedException) && isTranslating) {
                String errorMessage = AudioUtils.getErrorMessage(mActivity, e);
                mActivity.runOnUiThread(() -> onTranslationError(errorMessage));
            } else {
                mActivity.runOnUiThread(this::onTranslationStopped);
            }
        } finally {
            // Cleared on every exit, so the next TranslateAudio call is accepted.
            isTranslating = false;
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns WAV bytes for the recognizer. An MPEG MIME type goes straight to decodeMp3ToWav, and
     * any failure there is rethrown as IOException. Other data is read with progress callbacks
     * first.
     */
    public  byte[] readAndConvertAudioData(Uri audioUri, String mimeType, CallerCallback callback) throws IOException {
        // If it's an MP3 file, convert to WAV first
        if (mimeType != null && (mimeType.equals("audio/mpeg") || mimeType.equals("audio/mp3"))) {
            try {
                return AudioUtils.decodeMp3ToWav(
                        mActivity, audioUri);
            } catch (Exception e) {
                throw new IOException("Error converting MP3 to WAV: " + e.getMessage());
            }
        }

        // Other formats are read directly; what is not a WAV file then (a recording saved under a
        // .wav name holds AAC) is decoded to one, as an MP3 is.
        byte[] audioData = readAudioDataFromUri(audioUri, callback);
        return AudioUtils.isWav(audioData) ? audioData : AudioUtils.decodeMp3ToWav(mActivity, audioUri);
    }

    /**
     * Reads audio data from a URI into a byte array
     */
    public byte[] readAudioDataFromUri(Uri audioUri, CallerCallback callback) throws IOException {
        // The whole file is held in memory. The size from openAssetFileDescriptor only drives
        // progress: when no descriptor is returned or its length is not positive, no callbacks are
        // made and the stop check never runs during the read.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream inputStream = null;
        long totalBytes = 0;

        try {
            inputStream = mActivity.getContentResolver().openInputStream(audioUri);
            if (inputStream == null) {
                throw new IOException("Failed to open input stream");
            }

            // Get file size if possible for progress indication
            AssetFileDescriptor fd = mActivity.getContentResolver().openAssetFileDescriptor(audioUri, "r");
            if (fd != null) {
                totalBytes = fd.getLength();
            }
            if(fd != null)
            fd.close();

            byte[] buffer = new byte[4096];
            int bytesRead;
            long processedBytes = 0;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
                processedBytes += bytesRead;

                // Report progress when the size is known
                if (totalBytes > 0) {
                    // Percent read: 2048 of 8192 bytes gives (2048 * 100) / 8192 = 25. The
                    // multiplication is done in long, so files over about 21 MB do not overflow.
                    int progress = (int) ((processedBytes * 100) / totalBytes);
                    callback.onProgress(progress);
                }
            }

        } catch (InterruptedException e) {
            // The callback's InterruptedException, thrown when transcription is stopped, is
            // rethrown unchecked because this method declares only IOException.
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

    // Accessors used by the listener classes of this package
    public static Handler getHandler(AfterCallFragment fragment) {
        // Returns the fragment's current handler, which startSeekBarUpdate may replace later.
        return fragment.handler;
    }

    public static MediaPlayer getMediaPlayer(AfterCallFragment fragment) {
        // Null before the first clip is loaded, and a released player after onDestroy.
        return fragment.mMediaPlayer;
    }

    public static void hideKeyboardFor(AfterCallFragment fragment, View view) {
        fragment.hideKeyboard(view);
    }

    public static void initializeMediaPlayerFor(AfterCallFragment fragment, Uri uri) {
        fragment.initializeMediaPlayer(uri);
    }

    public static void pauseAudioFor(AfterCallFragment fragment) {
        fragment.pauseAudio();
    }

    public static void playAudioFor(AfterCallFragment fragment) {
        fragment.playAudio();
    }

    public static void showDiscardDialogFor(AfterCallFragment fragment) {
        fragment.showDiscardDialog();
    }

    public static void showPopupFor(AfterCallFragment fragment, AudioFileBackup audioFileBackup, View view) {
        fragment.showPopup(audioFileBackup, view);
    }

    public static boolean isDrawingPaused() {
        // Reports the pause flag kept by pauseRecording, resumeRecording and startDrawing.
        return isDrawingPaused;
    }

    public static Credentials toCredentials(GoogleCredentials credentials) {
        // Returns the same object, widened to its Credentials supertype.
        return credentials;
    }

    public static void onTranscriptionComplete(AfterCallFragment fragment, String transcript, String label) {
        // Must be called on the UI thread, since onTranscriptionCompleted shows dialogs and posts
        // with a Handler bound to the current looper.
        fragment.onTranscriptionCompleted(transcript, label);
    }

    public static void showTranslation(AfterCallFragment fragment, String transcript, String label) {
        // Appends at once, skipping the 2000 ms completion-dialog delay.
        fragment.appendTranscription(transcript, label);
    }

    public static void onBackClick(AfterCallFragment fragment, View view) {
        // Sends a back press through the host's dispatcher, as the back button's own listener
        // does; the fragment must still be attached.
        fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public static void onRecordClick(AfterCallFragment fragment, View view) {
        fragment.onRecordClick(view);
    }

    public static void onSaveClick(AfterCallFragment fragment, View view) {
        fragment.onSaveClick(view);
    }

    public static void onDiscardClick(AfterCallFragment fragment, View view) {
        fragment.onDiscardClick(view);
    }

    public static void onRecordPauseClick(AfterCallFragment fragment, View view) {
        fragment.onRecordPauseClick(view);
    }

    public static void onPlayPauseClick(AfterCallFragment fragment, View view) {
        fragment.onPlayPauseClick(view);
    }

    public static void onAddTaskClick(AfterCallFragment fragment, View view) {
        fragment.onAddTaskClick(view);
    }

    public static void shareAudio(AfterCallFragment fragment, AudioFileBackup audioFileBackup, PopupWindow popupWindow, View view) {
        fragment.shareAudio(audioFileBackup, popupWindow, view);
    }

    public static void showDeleteDialog(AfterCallFragment fragment, AudioFileBackup audioFileBackup, PopupWindow popupWindow, View view) {
        fragment.showDeleteDialog(audioFileBackup, popupWindow, view);
    }

    public static void confirmDeleteAudio(AfterCallFragment fragment, AudioFileBackup audioFileBackup, Dialog dialog, PopupWindow popupWindow, View view) {
        fragment.confirmDeleteAudio(audioFileBackup, dialog, popupWindow, view);
    }

    public static void onSaveRecordingClick(AfterCallFragment fragment, EditText editTextName, Dialog dialog, View view) {
        fragment.onSaveRecordingClick(editTextName, dialog, view);
    }

    public static void translateSelectedAudio(AfterCallFragment fragment, Dialog dialog, AudioFileBackup audioFileBackup, View view) {
        // OK action of the language dialog, including the network check in dismissLanguageDialog.
        fragment.dismissLanguageDialog(dialog, audioFileBackup, view);
    }

    public static void saveRecordingFile(AfterCallFragment fragment, EditText editTextName, Handler mainHandler, Dialog dialog, ProgressDialogHelper progressDialog) {
        // Does blocking file work, so it belongs off the main thread, as in onSaveRecordingClick.
        fragment.saveRecordingFile(editTextName, mainHandler, dialog, progressDialog);
    }

    public static void onNoteDialogClick(EditText editTextName, Dialog dialog, View view) {
        // Starts the static save chain, which ends in finishSavingRecording1.
        onSaveRecordingClick1(editTextName, dialog, view);
    }

    // The buttons of the save, discard and language dialogs

    public static void onCancelSaveClick(Dialog dialog, View view) {
        // Always resumes recording. The Cancel listeners in saveRecording and saveRecording1
        // resume only when the recording was running before the dialog opened.
        cancelSaveAndResume(dialog, view);
    }

    public static void onCloseSaveDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDiscardSaveClick(Dialog dialog, View view) {
        // Stops recording and saves the note, as the Discard button of showDiscardDialog1 does.
        discardAndSaveNote(dialog, view);
    }

    public static void onClosePauseDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDiscardPauseClick(Dialog dialog, View view) {
        // Stops recording without saving, as the Discard button of showDiscardDialog does.
        discardRecording(dialog, view);
    }

    public static void onResumeContinueClick(Dialog dialog, View view) {
        // Closes the dialog and resumes recording, updating the clock and waveform state.
        dismissAndResume(dialog, view);
    }

    public static void onCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

}
