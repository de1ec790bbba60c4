/*
 * Runs the screen for creating or editing a note made of a title, body text, audio clips and a
 * task list. onCreate loads the ads, applies the screen-on and media-volume preferences and, when
 * NotesActivity.noteState holds a note, fills the working fields from it and snapshots them so
 * hasUnsavedChanges can compare later. Recording goes through RecordingState, with a Timer
 * sampling amplitudes every 100 ms and recordTicker posted on handler; startRecording,
 * pauseRecording, resumeRecording and stopRecording keep recordStartTime and pausedElapsed
 * consistent between them. Audio picked from storage (request code 111) is copied into the public
 * Music folder, appended to audioItems and shown through refreshAudioList. saveNote deletes,
 * updates or inserts the note, depending on whether a note was loaded and whether anything was
 * entered.
 */
package com.garmelio.audiomemosnotes.activities.notes;

import android.view.WindowManager;
import app.ui.adapters.VoiceAdapter;
import app.ui.adapters.TaskAdapter;
import app.ui.adapters.LanguageAdapter;
import app.background.AppRepository;
import background.SaveNoteTask;
import views.AddEditNoteBinding;
import app.ui.click.BaseActivity;
import app.ui.click.ButtonClickListener;
import app.listeners.DialogClickListener;
import app.listeners.NoteToolbarClickListener;
import app.listeners.NoteActionClickListener;
import app.listeners.NoteCallback;
import app.listeners.PlaybackTicker;
import app.listeners.AdLoadCallback;
import app.listeners.AdEventCallback;
import app.listeners.SeekBarListener;
import app.listeners.AmplitudeSamplerTask;
import app.listeners.UiNoticeRunnable;
import listeners.GoToSettingsListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.tr1;
import com.google.api.gax.rpc.u_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.utils.WaveformView;
import com.garmelio.audiomemosnotes.utils.RecordingFileManager;
import com.garmelio.audiomemosnotes.utils.CategoryStore;

import ads.AdUnitIds;

import dialogs.CompleteProgressDialog;
import common.ActivityViews;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import state.RecordingState;

import data.NoteDeleteTask;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.TaskCallback;

import permissions.PermissionRequester;

import model.AudioFileBackup;
import model.NamedEntity;
import model.TaskItem;
import model.NoteBundle;

import constants.Permissions;

import security.PasswordStore;

import app.util.AudioUtils;

import settings.SettingsCallback;

import utils.ViewUtils;

import observers.LayoutObserver;

public class AddEditNoteActivity extends BaseActivity {

    /**
     * Created while the activity is constructed on the main thread, so recordTicker runs on the
     * main looper and may touch views.
     */
    public final Handler handler = new Handler();
    public AddEditNoteBinding binding;
    /**
     * Working lists edited on screen; the original* lists hold what was loaded and are only read
     * by hasUnsavedChanges.
     */
    public List<AudioFileBackup> audioItems = new ArrayList();
    public List<AudioFileBackup> originalAudioItems = new ArrayList();
    public List<TaskItem> taskItems = new ArrayList();
    public List<TaskItem> originalTaskItems = new ArrayList();
    public TaskAdapter taskAdapter;
    public VoiceAdapter audioAdapter;
    /**
     * A new Timer is made on each startRecording; stopRecording and onDestroy cancel it.
     */
    public Timer recordTimer;
    public long recordStartTime = 0;
    public final PlaybackTicker recordTicker = new PlaybackTicker(this, 1);

    /**
     * Milliseconds recorded before the last pause. For example, a start at 10,000 and a pause at
     * 25,000 give 15,000; a resume at 40,000 then sets recordStartTime to 25,000, so the shown
     * time carries on from 15 s.
     */
    public long pausedElapsed = 0;
    /**
     * These statics outlive a single activity instance; onCreate replaces recorder each time a new
     * instance is created.
     */
    public static ActivityViews recorder;
    public static volatile boolean isRecordingActive = false;
    public static Thread recordingThread;
    public AppRepository noteSaver;
    public String lastTitle = "";
    public RecordingFileManager recorderHelper;
    public CategoryStore audioHelper;
    public AudioManager audioManager;
    /**
     * Passed to the audio adapter on every start and pause so it can mark the matching row.
     */
    public String playingPath = "";
    public MediaPlayer mediaPlayer;
    public static boolean isPlaying;
    public boolean isPaused = false;
    /**
     * Not set in this class; startPlayback posts it, and pausePlayback and onDestroy remove it
     * from playbackHandler.
     */
    public PlaybackTicker playbackRunnable;
    public Handler playbackHandler = new Handler();
    /**
     * Despite the name this holds the note's category: onCreate copies note.category into it and
     * saveNote stores it back in the category slot.
     */
    public String noteFileName = "";
    public String originalFileName = "";
    public String originalName = "";
    public String originalContent = "";

    public InterstitialAd interstitialAd;
    public CompleteProgressDialog storageHelper;
    /**
     * Static, so once a native ad has loaded, later instances show it without loading again.
     */
    public static NativeAd nativeAd;
    public FirebaseAnalytics analytics;

    /**
     * A new note keeps every original at "" or an empty list, so it counts as changed once any
     * title or body text is typed, any audio or task is added, or the category is set.
     */
    public static boolean hasUnsavedChanges(AddEditNoteActivity activity) {
        // Audio and task lists count as changed when their contents differ from the copies
        // captured on load, while title and content compare their text
        // ignoring case.
        return !activity.originalAudioItems.equals(activity.audioItems) ||
                tasksChanged(activity) ||
                !activity.originalFileName.equalsIgnoreCase(activity.noteFileName) ||
                !activity.originalName.equalsIgnoreCase(activity.binding.tvTitle.getText().toString()) ||
                !activity.originalContent.equalsIgnoreCase(activity.binding.tvNoteContent.getText().toString());
    }

    // Tasks are ticked and edited in place, so they are compared by text and tick.
    private static boolean tasksChanged(AddEditNoteActivity activity) {
        // The size check comes first so the index loop below can never read past the shorter list.
        if (activity.originalTaskItems.size() != activity.taskItems.size()) {
            return true;
        }
        // Tasks are compared position by position, so the same tasks in a different order count as
        // changed.
        for (int i = 0; i < activity.taskItems.size(); i++) {
            TaskItem original = activity.originalTaskItems.get(i);
            TaskItem task = activity.taskItems.get(i);
            if (original.done != task.done || !TextUtils.equals(original.text, task.text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same layout as showExitDialog; the two dialogs differ only in the integer passed to
     * each listener, which picks what the buttons do.
     */
    public final void showDiscardDialog() {
        Dialog dialog = new Dialog(this);
        tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_discard, false, -1, -2));
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new ButtonClickListener(dialog, 6));
        dialog.findViewById(R.id.tvDiscard).setOnClickListener(new NoteToolbarClickListener(this, dialog, 2));
        dialog.show();
    }

    /**
     * Callers must already hold RECORD_AUDIO; onCreate and onRequestPermissionsResult check or
     * request it before calling this. The amplitude task starts at once and repeats every 100 ms
     * on the Timer's own thread, while recordTicker runs on the main thread.
     */
    public final void startRecording() {
        RecordingState.start(this);
        recordStartTime = System.currentTimeMillis();
        recordTimer = new Timer();
        isPaused = false;
        recordTimer.schedule(new AmplitudeSamplerTask(this, 0), 0, 100);
        handler.postDelayed(recordTicker, 0);
        binding.ivDiscard.setVisibility(View.VISIBLE);
        binding.ivSave.setVisibility(View.VISIBLE);
        binding.llWaves.setVisibility(View.VISIBLE);
        binding.ivRecord.setImageResource(R.drawable.ic_pause_record);
        // The matching stopRecording call writes false under the same key.
        c_2.putBoolean(this, "isRecording1", true);

    }

    /**
     * Restores the idle recording UI. The null check allows a stop before any start, when no Timer
     * exists yet.
     */
    public final void stopRecording() {

        RecordingState.stop();
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        WaveformView waveformView = binding.audioRecordView;
        // Clearing the samples and invalidating makes the waveform redraw empty, so the next
        // recording does not start from the old trace.
        waveformView.amplitudes.clear();
        waveformView.invalidate();
        binding.ivRecord.setImageResource(R.drawable.ic_mice_record);
        binding.ivSave.setVisibility(View.GONE);
        binding.ivDiscard.setVisibility(View.GONE);

        // The ticker is removed before the timer text is reset so that a pending tick cannot
        // overwrite "00:00:00".
        handler.removeCallbacks(recordTicker);
        binding.txtTimer.setText("00:00:00");
        binding.txtTimer1.setText("");
        binding.llWaves.setVisibility(View.GONE);
        c_2.putBoolean(this, "isRecording1", false);

    }

    /**
     * Focus is cleared from both text fields even when view is null; the keyboard is hidden only
     * when a view supplies a window token.
     */
    public final void hideKeyboard(View view) {
        binding.tvTitle.clearFocus();
        binding.tvNoteContent.clearFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Points the adapter at the current list and rebinds every row. The player area is shown only
     * when clips exist, and the recording panel is forced visible while a recording is running or
     * paused; otherwise its visibility is left as it was.
     */
    public final void refreshAudioList() {
        audioAdapter.items = audioItems;
        audioAdapter.notifyDataSetChanged();

        if (audioItems.size() == 0) {
            binding.llPlayer.setVisibility(View.GONE);
            audioItems = new ArrayList();
        } else {
            binding.llPlayer.setVisibility(View.VISIBLE);
        }
        if (RecordingState.isRecording || RecordingState.isPaused) {
            binding.llRecording.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Lists the languages from Permissions.languages() vertically; the OK listener receives
     * audioItem, so the choice applies to that clip only.
     */
    public final void showLanguageDialog(AudioFileBackup audioItem) {

        Dialog languageDialog = new Dialog(this);
        tr1.setWindowBackground(0, ViewUtils.applyDialogLayout(languageDialog, R.layout.dialog_language, -1, -2));
        RecyclerView recyclerView = languageDialog.findViewById(R.id.rvLanguage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        LanguageAdapter adapter = new LanguageAdapter(this, Permissions.languages(), new NoteCallback(this, 3));
        recyclerView.setAdapter(adapter);
        languageDialog.findViewById(R.id.tvOk).setOnClickListener(new DialogClickListener(this, languageDialog, audioItem, 1));
        languageDialog.findViewById(R.id.tvCancel).setOnClickListener(new ButtonClickListener(languageDialog, 5));
        languageDialog.show();
    }

    /**
     * Copies a picked audio Uri into destDir under the name AudioUtils.resolveFileName gives,
     * adjusted through uniqueFileFor, then measures the copy's duration and size and appends a new
     * entry. The try-with-resources blocks close both streams on every path. An IOException is
     * logged and reported with a toast, and in that case no entry is added.
     */
    public final void copyAudioFile(Uri sourceUri, File destDir) {
        try (InputStream inputStream = getContentResolver().openInputStream(sourceUri)) {

            String fileName = AudioUtils.resolveFileName(this, sourceUri);
            File destFile = new File(destDir, fileName);

            destFile = AudioUtils.uniqueFileFor(this, destFile, sourceUri);

            try (OutputStream outputStream = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // Copies 1 KB at a time and stops when read returns 0 or -1.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }

            long duration = AudioUtils.getAudioDurationMillis(destFile);
            long size = destFile.length();

            AudioFileBackup audioItem = new AudioFileBackup(
                    destFile.getName(),
                    destFile.getAbsolutePath(),
                    duration,
                    size,
                    System.currentTimeMillis(),
                    false
            );

            audioItems.add(audioItem);
            // The clip is added before the list is refreshed so the new row and the player area
            // appear together.
            refreshAudioList();
            binding.llPlayerView.setVisibility(View.GONE);
            binding.llRecording.setVisibility(View.VISIBLE);
            // The player view is hidden just above, so any clip still playing is stopped rather
            // than left playing unseen.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IOException e) {
            Log.e("AudioFileSelection", "Error copying audio file", e);
            Toast.makeText(this, "Failed to add audio file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the channel count of the first track whose MIME type starts with "audio/". If that
     * track has no channel key, the loop stops there and later tracks are not checked. The result
     * then falls back to a WAV header read and finally to 1, and any exception also yields 1.
     */
    public final int getAudioChannelCount(Uri audioUri) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(getApplicationContext(), audioUri, null);

            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                if (mime.startsWith("audio/")) {
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        extractor.release();
                        return channelCount;
                    }
                    break;
                }
            }

            extractor.release();

            // Fallback: read the channel count from a WAV header
            InputStream inputStream = getContentResolver().openInputStream(audioUri);
            if (inputStream != null) {
                try {
                    // This works only for files that begin with a standard RIFF/WAV header; other
                    // formats fall through to mono.
                    byte[] buffer = new byte[24];
                    if (inputStream.read(buffer) == 24
                            && new String(buffer, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                            && new String(buffer, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
                        // Reads the little-endian 16-bit channel field at byte offset 22 of a
                        // standard WAV header; bytes 0x02 and 0x00 give 2.
                        int channels = (buffer[22] & 0xFF) | ((buffer[23] & 0xFF) << 8);
                        return channels;
                    }
                } finally {
                    inputStream.close();
                }
            }

            // Mono is assumed when neither the extractor nor a WAV header gave a count.
            return 1;
        } catch (Exception e) {
            extractor.release();
            Log.e("AudioChannels", "Error detecting channels: " + e.getMessage());
            return 1;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111 && resultCode == RESULT_OK) {
            File songDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder/VoiceNoteRecording");
            if (!songDirectory.exists()) {
                songDirectory.mkdirs();
            }

            // ClipData is checked first because a multi-selection arrives there; a single pick
            // comes only through getData.
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri audioUri = data.getClipData().getItemAt(i).getUri();
                    copyAudioFile(audioUri, songDirectory);
                }
            } else if (data.getData() != null) {
                Uri audioUri = data.getData();
                copyAudioFile(audioUri, songDirectory);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddEditNoteBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        Log.e("PageView", "Add Edit Notes");

        Bundle bundle1 = new Bundle();
        bundle1.putString("Page", "Add Edit Notes");

        // Records a PageView analytics event with the screen name under "Page".
        analytics.logEvent("PageView", bundle1);
        this.noteSaver = new AppRepository(this);
        this.recorderHelper = new RecordingFileManager(this);
        this.audioHelper = new CategoryStore(this);
        recorder = new ActivityViews(this);
        this.storageHelper = new CompleteProgressDialog(this);

        // The interstitial loads only when the flag equals 1; its ad unit id is read from
        // resources the first time and cached in the static field.
        if (AdUnitIds.isNoteSaveInter == 1) {
            if (AdUnitIds.isNoteSaveInter == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                if (AdUnitIds.notesSaveInter == null) {
                    AdUnitIds.notesSaveInter = getResources().getString(R.string.notesave_inter);
                }
                InterstitialAd.load(this, AdUnitIds.notesSaveInter, adRequest, new AdLoadCallback(this, 1));
            }
        }

        // The native ad unit id is cached in the same way. The loader is built on every create but
        // is only asked to load when no native ad is held yet.
        if (AdUnitIds.notesNative == null)
            AdUnitIds.notesNative = this.getString(R.string.notes_native);
        Log.d("ASD", "loadNativeAd");
        String nativeAdUnitId = AdUnitIds.notesNative;
        Context context = Preconditions.checkNotNull(this, "context cannot be null");
        AdEventCallback adListener = new AdEventCallback(this, 0);
        n0_2 nativeAdCallback = new n0_2(this, 2);
        AdLoader adLoader = new AdLoader.Builder(context, nativeAdUnitId).forNativeAd(nativeAdCallback).withAdListener(adListener).build();
        if (nativeAd == null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // With an ad already held, it is inflated into the small native layout and replaces the
        // shimmer placeholder.
        if (nativeAd != null) {
            Log.e("ASD", "not null");
            NativeAdView adView =
                    (NativeAdView) this.getLayoutInflater().inflate(R.layout.ad_unified_small_native, null);

            this.populateNativeAd(nativeAd, adView);

            this.binding.adView.removeAllViews();
            this.binding.adView.addView(adView);

            this.binding.layoutShimmerView.shimmerView.setVisibility(View.GONE);
            this.binding.adView.setVisibility(View.VISIBLE);
        }
        // The preference defaults to true, so the screen stays on unless it was turned off.
        if (c_2.getBoolean(this, "ScreenON_Note_KEY", true)) {
            // Keeps the display awake while this screen is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // Sets the music stream to index 0 when "Mute_Media" is on, otherwise to index 5; the
            // flag value 0 shows no volume UI.
            if (c_2.getBoolean(this, "Mute_Media", false)) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            }
        }
        // Edit mode. Both branches show the recording panel and hide the player; refreshAudioList,
        // called later, shows the player when clips exist.
        NoteBundle editNote = NotesActivity.noteState;
        if (editNote != null) {
            if (editNote.audioFiles.size() == 0) {
                binding.llRecording.setVisibility(View.VISIBLE);
                binding.llPlayer.setVisibility(View.GONE);
                this.audioItems = new ArrayList();
            } else {
                binding.llRecording.setVisibility(View.VISIBLE);
                binding.llPlayer.setVisibility(View.GONE);
                // audioItems now refers to the same list object as noteState.audioFiles, so clips
                // added here also appear in that list.
                this.audioItems = NotesActivity.noteState.audioFiles;
            }


            // An empty stored task list leaves the empty list made when the field was initialised
            // in place.
            if (NotesActivity.noteState.tasks.size() != 0) {
                this.taskItems = NotesActivity.noteState.tasks;
            }
            this.noteFileName = NotesActivity.noteState.note.category;
            this.binding.tvTitle.setText(NotesActivity.noteState.note.title);
            this.binding.tvNoteContent.setText(NotesActivity.noteState.note.content);

            // The originals are captured after the working fields are filled, so hasUnsavedChanges
            // compares against the note as loaded. The lists are copies (tasks item by item, as
            // they are ticked and edited in place), so edits to the working lists count as changes.
            this.originalAudioItems = new ArrayList(this.audioItems);
            this.originalTaskItems = new ArrayList();
            for (TaskItem task : this.taskItems) {
                this.originalTaskItems.add(new TaskItem(task.text, task.done, task.lastModified, task.isDeleted));
            }
            this.originalFileName = this.noteFileName;
            this.originalName = NotesActivity.noteState.note.title;
            this.originalContent = NotesActivity.noteState.note.content;

        }
        // The back-press callback is registered as enabled and bound to this activity's lifecycle.
        this.getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 2));

        this.binding.ivBack.setOnClickListener(new NoteActionClickListener(this, 0));
        this.binding.ivMore.setOnClickListener(new NoteActionClickListener(this, 1));
        this.binding.ivRecord.setOnClickListener(new NoteActionClickListener(this, 2));
        this.binding.ivSave.setOnClickListener(new NoteActionClickListener(this, 3));
        this.binding.ivDiscard.setOnClickListener(new NoteActionClickListener(this, 4));
        this.binding.ivNewRecode.setOnClickListener(new NoteActionClickListener(this, 5));
        this.binding.ivAddAudioFromStorage.setOnClickListener(new NoteActionClickListener(this, 6));
        this.binding.ivPlayPause.setOnClickListener(new NoteActionClickListener(this, 7));
        this.binding.audioSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        this.binding.ivAddTask.setOnClickListener(new NoteActionClickListener(this, 8));

        // The adapters are built after taskItems and audioItems may have been replaced by the
        // loaded note, so they bind to those lists; built earlier, they would hold the empty
        // initial lists.
        this.binding.rvTask.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.taskAdapter = new TaskAdapter(this, this.taskItems, new SettingsCallback(this, 23));
        this.binding.rvTask.setAdapter(this.taskAdapter);

        this.binding.rvAudioList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.audioAdapter = new VoiceAdapter(this.audioItems, new u_2(this, 19));
        this.binding.rvAudioList.setAdapter(this.audioAdapter);

        // Sets the player and recording panel visibility for whatever clips were loaded.
        refreshAudioList();

        this.binding.rvAudioList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutObserver(this, 5));

        // When "Launch_Language" is set, opening the screen toggles recording. A paused recording
        // resumes, a running one pauses, and with none running recording starts if RECORD_AUDIO is
        // granted; otherwise permission is requested with code 3, which onRequestPermissionsResult
        // handles.
        if (c_2.getBoolean(this, "Launch_Language", false)) {
            if (RecordingState.isRecording) {
                if (RecordingState.isPaused) {
                    resumeRecording();
                } else {
                    pauseRecording();
                }
            } else {
                if (PasswordStore.checkPermission(this,
                        "android.permission.RECORD_AUDIO")
                        == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                } else {
                    PermissionRequester.requestPermissions(this, Permissions.audio, 3);
                }
            }
        }

    }


    /**
     * An MP3 MIME type goes straight to decodeMp3ToWav, and any failure there is rethrown as an
     * IOException. Any other type is read fully into memory, and the bytes are returned only if
     * AudioUtils.isWav accepts them; otherwise the Uri is decoded as for an MP3. callback must be
     * non-null whenever the size is known.
     */
    public final byte[] readAudioBytes(Uri uri, String mimeType, TaskCallback callback) throws IOException {
        if (mimeType != null && (mimeType.equals("audio/mpeg") || mimeType.equals("audio/mp3"))) {
            try {
                return AudioUtils.decodeMp3ToWav(this, uri);
            } catch (Exception e) {
                throw new IOException("Error converting MP3 to WAV: " + e.getMessage());
            }
        }

        // Other formats are read as raw bytes; what is not a WAV file then (a recording saved
        // under a .wav name holds AAC) is decoded to one, as an MP3 is.
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        InputStream inputStream = null;

        try {
            inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new IOException("Failed to open input stream");
            }

            // The descriptor is opened only to learn the total size and is closed at once. A null
            // descriptor, or a negative length when the size is unknown, means no progress is
            // reported.
            AssetFileDescriptor descriptor = getContentResolver().openAssetFileDescriptor(uri, "r");
            long totalSize;
            if (descriptor != null) {
                totalSize = descriptor.getLength();
                descriptor.close();
            } else {
                totalSize = 0;
            }

            byte[] buffer = new byte[4096];
            int bytesRead;
            int bytesCopied = 0;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, bytesRead);
                bytesCopied += bytesRead;

                if (totalSize > 0) {
                    // Multiplying by 100L makes the arithmetic long, so bytesCopied times 100
                    // cannot overflow int on large files; 50,000 of 200,000 bytes gives 25.
                    int progress = (int) ((bytesCopied * 100L) / totalSize);
                    callback.onProgress(progress);
                }
            }

            byte[] audioData = byteBuffer.toByteArray();
            return AudioUtils.isWav(audioData) ? audioData : AudioUtils.decodeMp3ToWav(this, uri);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        handler.removeCallbacks(recordTicker);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            playbackHandler.removeCallbacks(playbackRunnable);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePlayback();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
                Toast.makeText(this, getString(R.string.now_you_can_recording_access), Toast.LENGTH_SHORT).show();
            } else if (shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                Toast.makeText(this, getString(R.string.permission_is_required_to_use_this_feature), Toast.LENGTH_SHORT).show();
            } else {
                new AlertDialog.Builder(this).setTitle(getString(R.string.permission_required)).setMessage(getString(R.string.audio_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it)).setPositiveButton(getString(R.string.go_to_settings), new GoToSettingsListener(this, 0)).setNegativeButton(getString(R.string.cancel), null).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Starts a new thread on every call; nothing keeps a reference to it.
     */
    public final void runInBackground() {
        new Thread(new UiNoticeRunnable(this, 0)).start();
    }

    /**
     * The recorder is resumed only when it is recording and paused. MediaRecorder.resume exists
     * from API 24 (N), so on older devices only the flags change. The UI and the timer base are
     * updated in every case, using pausedElapsed to continue the count.
     */
    public final void resumeRecording() {
        if (RecordingState.isRecording && RecordingState.isPaused) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                RecordingState.mediaRecorder.resume();
            }
            RecordingState.isPaused = false;
        }
        isPaused = false;
        recordStartTime = System.currentTimeMillis() - pausedElapsed;
        handler.postDelayed(recordTicker, 0);
        binding.ivRecord.setImageResource(R.drawable.ic_pause_record);
        Toast.makeText(this, getString(R.string.recording_resumed), Toast.LENGTH_SHORT).show();
    }

    public final void pauseRecording() {
        // pausedElapsed is captured only on a real pause of a running recording, so a second pause
        // cannot overwrite it with a larger gap.
        if (RecordingState.isRecording && !RecordingState.isPaused) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                RecordingState.mediaRecorder.pause();
            }
            RecordingState.isPaused = true;
            pausedElapsed = System.currentTimeMillis() - recordStartTime;
        }
        isPaused = true;
        handler.removeCallbacks(recordTicker);
        binding.ivRecord.setImageResource(R.drawable.ic_mice_record);
    }

    /**
     * mediaPlayer must already be prepared and playbackRunnable set before this is called; the
     * runnable is posted at once so the seek bar starts updating straight away.
     */
    public final void startPlayback() {
        mediaPlayer.start();
        isPlaying = true;
        // The adapter gets the same name on start and pause so it can redraw that row's play
        // state.
        audioAdapter.setPlayingId(playingPath);

        binding.ivPlayPause.setImageResource(R.drawable.icon_pause);
        playbackHandler.post(playbackRunnable);
    }

    /**
     * Removing playbackRunnable stops the progress updates while the player is paused.
     */
    public final void pausePlayback() {
        mediaPlayer.pause();
        isPlaying = false;
        audioAdapter.setPlayingId(playingPath);

        binding.ivPlayPause.setImageResource(R.drawable.icon_play_black);
        playbackHandler.removeCallbacks(playbackRunnable);
    }

    /**
     * Each asset view is registered before its content is set. setNativeAd is called last, once
     * every view is registered and filled. A missing call-to-action is hidden with INVISIBLE, like
     * the body, so both keep their space.
     */
    public final void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            // When getBody() is null the body view is made INVISIBLE, keeping its space, while a null
            // getIcon() makes the icon GONE and collapses it.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds the note from the current fields, a date stamp of day, short month name and
     * four-digit year, a 12-hour time with an AM/PM marker, the category and the current millis.
     * Four outcomes follow: an edited note left empty is deleted, an edited note is updated, a new
     * empty note is dropped, and a new note with content is inserted.
     */
    public final void saveNote() {
        NamedEntity note = new NamedEntity(
                binding.tvNoteContent.getText().toString(),
                binding.tvTitle.getText().toString(),
                new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()),
                noteFileName,
                System.currentTimeMillis(),
                false
        );
        if (NotesActivity.noteState != null) {
            // A note counts as empty only when title and body are both empty and it has no clips
            // and no tasks.
            if (ViewUtils.isEmpty(binding.tvTitle) && ViewUtils.isEmpty(binding.tvNoteContent) && audioItems.size() == 0 && taskItems.size() == 0) {
                NoteDeleteTask deleteTask = new NoteDeleteTask(noteSaver, NotesActivity.noteState.note.id, new NoteCallback(this, 0), 3);
                noteSaver.executor.execute(deleteTask);
                return;
            }
            // Keeps the stored id so the save updates the existing row instead of creating
            // another.
            note.id = NotesActivity.noteState.note.id;
            // Clips and tasks added during this edit still have noteId 0 and are attached to the
            // note; items that already belong to it keep their id.
            for (AudioFileBackup item : audioItems) {
                if (item.noteId == 0) {
                    item.noteId = note.id;
                }
            }
            for (TaskItem task : taskItems) {
                if (task.noteId == 0) {
                    task.noteId = note.id;
                }
            }
            SaveNoteTask saveTask = new SaveNoteTask(noteSaver, new NoteBundle(note, audioItems, taskItems), new NoteCallback(this, 1), 1);
            noteSaver.executor.execute(saveTask);
            return;
        }
        if (ViewUtils.isEmpty(binding.tvTitle) && ViewUtils.isEmpty(binding.tvNoteContent) && audioItems.size() == 0 && taskItems.size() == 0) {
            // Nothing is stored for a new empty note; the screen returns to the note list with no
            // transition animation.
            startActivity(new Intent(this, NotesActivity.class));
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        noteSaver.saveNote(new NoteBundle(note, audioItems, taskItems), new NoteCallback(this, 2));
    }

    /**
     * Same dialog as showDiscardDialog, wired with different listener indices.
     */
    public final void showExitDialog() {
        Dialog dialog = new Dialog(this);
        tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_discard, false, -1, -2));
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new ButtonClickListener(dialog, 4));
        dialog.findViewById(R.id.tvDiscard).setOnClickListener(new NoteToolbarClickListener(this, dialog, 1));
        dialog.show();
    }
}
