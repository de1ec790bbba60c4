/*
 * Plays one audio recording in a looping MediaPlayer and shows its name, tag, elapsed time and
 * total time on a seek bar. The recording arrives in the "musicItem" extra, either as a serialized
 * MusicItem (opened from inside the app or after trimming) or as a Uri. A Uri is first turned into
 * a filesystem path by resolveFilePath, then by getPathFromUri, and is wrapped in a new MusicItem.
 * preparePlayer and releasePlayer share three resources: the player, the progress Timer and the
 * Handler callback. A new player is built only after all three from any earlier run are torn down.
 * Permission, settings and delete outcomes come back through onActivityResult and
 * onRequestPermissionsResult, and the screen also loads banner and interstitial ads and can
 * register a file as a system sound.
 */
package com.garmelio.audiomemosnotes.activities.recording;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.o0_2;

import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.auth.w0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.utils.CategoryStore;
import com.garmelio.audiomemosnotes.utils.RecordingFileManager;

import app.ui.click.BaseActivity;
import app.listeners.AdLoadCallback;
import app.listeners.AmplitudeSamplerTask;
import app.listeners.SeekBarListener;
import app.player.listeners.AdLayoutListener;
import app.player.listeners.PlayerControlsListener;
import app.player.listeners.PlayerOptionClickListener;
import app.player.listeners.RecordingCallback;
import app.player.listeners.SettingsOrBackListener;
import app.ui.views.PlayerBinding;
import app.util.AudioUtils;

import callbacks.AudioClickListener;

import ads.AdUnitIds;

import model.MusicItem;

import constants.Permissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import utils.ViewUtils;

import security.PasswordStore;

import permissions.PermissionRequester;

/**
 * Holds the playback state of one recording at a time; the fields below are read and written by
 * the listeners created in onCreate, so they stay public.
 */
public class PlayerActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler();
    public PlayerBinding binding;
    /**
     * Set back to 1 once setAsRingtone has finished, whether it succeeded or failed.
     */
    public int selectedType = 1;
    /**
     * Playback position in milliseconds, kept as a double but cast to int for the seek bar and
     * formatTime.
     */
    public double currentPosition = 0.0d;
    /**
     * Posted to handler 100 ms after playback starts and removed in releasePlayer, so it is never
     * left pending against a released player.
     */
    public final AudioClickListener progressUpdater = new AudioClickListener(this, 7);
    public boolean isPrepared = false;
    /**
     * Total length in milliseconds, read from the player after prepare; it also sets the seek bar
     * maximum.
     */
    public double duration = 0.0d;
    /**
     * Cleared whenever playback starts and the progress timer is scheduled.
     */
    public boolean isStopped = false;
    public MusicItem musicItem;
    public CategoryStore waveformHelper;
    public RecordingFileManager fileHelper;
    public Timer progressTimer;
    public Intent intent;
    public w0_2 recordingsWorker;
    public InterstitialAd adHelper;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Defaults to true when the extra is absent. It decides whether "musicItem" holds a MusicItem
     * or a Uri, and whether goBack reopens RecordingActivity.
     */
    public boolean fromApp = true;
    /**
     * Carried back to RecordingActivity by goBack when the player was opened from outside the app.
     */
    public boolean isTrimmed = false;
    public boolean fromTrim = false;
    /**
     * Becomes false after any failure to resolve or prepare the audio, and true after a successful
     * start.
     */
    public boolean isPlayable = true;

    /**
     * Copies a file byte for byte into a "CustomAlarms" folder under the public alarms directory,
     * creating the folder when it is missing, and returns the copy. A file with the same name
     * already there is truncated and overwritten. An IOException propagates to the caller after
     * try-with-resources has closed both streams.
     */
    public static File copyToAlarms(File file) throws IOException {
        File alarmsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS), "CustomAlarms");
        if (!alarmsDir.exists()) {
            alarmsDir.mkdirs();
        }
        File targetFile = new File(alarmsDir, file.getName());
        try (FileInputStream fileInputStream = new FileInputStream(file);
             FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // With a non-empty buffer, FileInputStream.read returns at least one byte or -1,
                // so this test ends the loop exactly at end of file.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    break;
                }
            }
        }
        return targetFile;
    }

    /**
     * Copies the content behind a URI into the app's files directory under the provider's display
     * name and returns that path. Only the cursor's first row is read. On any exception it
     * returns "", which callers treat as not resolved.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return "";
        }
        int nameIndex = cursor.getColumnIndex("_display_name");
        int sizeIndex = cursor.getColumnIndex("_size");
        cursor.moveToFirst();
        String displayName = cursor.getString(nameIndex);
        Long.toString(cursor.getLong(sizeIndex));
        cursor.close();
        // The copy is named after the provider's display name; for example, "memo.m4a" becomes
        // <filesDir>/memo.m4a and replaces any earlier file with that name.
        File file = new File(context.getFilesDir(), displayName);
        try {
            // Refuse display names that would escape the app's files directory
            String canonicalPath = file.getCanonicalPath();
            // For example, a display name such as "../x" canonicalizes outside filesDir, and the
            // exception thrown here is caught below, so the method returns "".
            if (!canonicalPath.startsWith(context.getFilesDir().getCanonicalPath())) {
                throw new IllegalArgumentException();
            }
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // The buffer is sized from available() but capped at 1 MiB. For example, if
            // available() reports 3,000,000 bytes, the buffer holds 1,048,576 bytes.
            int bufferSize = Math.min(inputStream.available(), 1048576);
            // available() may report 0, and a zero-length buffer never reaches the end of the stream
            byte[] buffer = new byte[bufferSize > 0 ? bufferSize : 8192];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    Log.e("File Size", "Size " + file.length());
                    inputStream.close();
                    fileOutputStream.close();
                    Log.e("File Path", "Path " + file.getPath());
                    Log.e("File Size", "Size " + file.length());
                    return file.getPath();
                }
            }
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            return "";
        }
    }

    /**
     * Fills in the name and tag labels, resets the speed label to "1x", then replaces any current
     * player with a new one on musicItem.path. The new player is prepared synchronously and
     * started at once. On success it starts the progress timer, switches to the pause icon, sizes
     * the seek bar and posts the first progress update. Any failure in setup releases everything,
     * shows a toast and marks the item unplayable.
     */
    public final void preparePlayer() {
        this.binding.tvName.setText(this.musicItem.name);
        String tag = this.musicItem.category;
        // A null or empty tag hides the label, and so does "Select", the category loadAudioFromUri
        // gives to items built from a Uri.
        if (tag == null || tag.isEmpty()) {
            this.binding.tvTag.setVisibility(View.GONE);
        } else if (this.musicItem.category.equals("Select")) {
            this.binding.tvTag.setVisibility(View.GONE);
        } else {
            this.binding.tvTag.setVisibility(View.VISIBLE);
            this.binding.tvTag.setText(this.musicItem.category);
        }
        this.binding.tvSpeed.setText("1x");
        // Tears down the previous player, timer and progress callback first, so the old playback
        // does not keep running beside the new one.
        releasePlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.mediaPlayer = mediaPlayer;
        try {
            mediaPlayer.setDataSource(this.musicItem.path);
            // prepare blocks the calling thread until the source is ready; duration and position
            // are only valid after it returns.
            this.mediaPlayer.prepare();
            // Looping makes playback restart from the beginning instead of completing at the end.
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.start();
            this.isStopped = false;
            startProgressTimer();
            this.binding.ivPlayPause.setImageResource(R.drawable.iv_pause);
            this.duration = this.mediaPlayer.getDuration();
            this.currentPosition = this.mediaPlayer.getCurrentPosition();
            // Seek bar units are milliseconds. For example, a duration of 95,000 gives a maximum
            // of 95000 and a total label of "01:35".
            this.binding.seekBar.setMax((int) this.duration);
            this.binding.tvTotalTime.setText(formatTime((int) this.duration));
            this.binding.tvCurrentTime.setText(formatTime((int) this.currentPosition));
            this.binding.seekBar.setProgress((int) this.currentPosition);
            this.handler.postDelayed(this.progressUpdater, 100L);
            this.isPlayable = true;
        } catch (IOException e) {
            Log.e("LOG", "Error setting data source: " + e.getMessage(), e);
            releasePlayer();
            Toast.makeText(this, R.string.failed_playing_recording, Toast.LENGTH_SHORT).show();
            this.isPlayable = false;
        } catch (IllegalArgumentException e2) {
            Log.e("LOG", "IllegalArgumentException: " + e2.getMessage());
            releasePlayer();
            Toast.makeText(this, R.string.failed_playing_recording, Toast.LENGTH_SHORT).show();
            this.isPlayable = false;
        } catch (RuntimeException e3) {
            this.isPlayable = false;
            Log.e("LOG", "RuntimeException: " + e3.getMessage());
            releasePlayer();
            Toast.makeText(this, R.string.failed_playing_recording, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Below Android 13, the first two entries of STORAGE_PERMISSIONS must both be granted, so that
     * array needs at least two entries. From Android 13 on, only the first media-audio permission
     * is checked.
     */
    public final boolean hasAudioPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            String[] storagePermissions = Permissions.STORAGE_PERMISSIONS;
            for (int index = 0; index < 2; index++) {
                if (PasswordStore.checkPermission(this, storagePermissions[index]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else if (PasswordStore.checkPermission(this, Permissions.MEDIA_AUDIO_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; minutes and seconds wrap at 60, while
     * hours do not. For example, 3,725,000 gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, which
     * formats as "01:02:05". 95,000 gives "01:35", and 42,000 gives "00:42".
     */
    public final String formatTime(int millis) {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 60000) % 60;
        long hours = millis / 3600000;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        }
        if (minutes > 0) {
            return String.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
        }
        return String.format("00:%02d", Long.valueOf(seconds));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outcome is read from Settings.System.canWrite rather than resultCode, because the
        // system settings screen does not report one.
        if (requestCode == 36) {
            if (Settings.System.canWrite(this)) {
                Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 93) {
            if (resultCode == Activity.RESULT_OK) {
                // After the user confirms, deletes the file whose URI string
                // RecordingActivity.pendingFilePath holds; an empty string means nothing is
                // pending.
                if (!RecordingActivity.pendingFilePath.isEmpty()) {
                    this.fileHelper.deleteFile(Uri.parse(RecordingActivity.pendingFilePath), new RecordingCallback(this, 0));
                }
            } else {
                Log.e("TAG_mira", "User denied permission to delete the file.");
            }
        }
        if (requestCode == 2) {
            if (hasAudioPermission()) {
                // As in onCreate, the URI comes from the "musicItem" extra.
                loadAudioFromUri((Uri) this.intent.getParcelableExtra("musicItem"));
            } else {
                // Still denied after visiting settings, so the dialog pointing to settings is
                // shown again.
                showPermissionDialog(getString(R.string.storage_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PlayerBinding playerBinding = PlayerBinding.inflate(getLayoutInflater());
        this.binding = playerBinding;
        setContentView(playerBinding.getRoot());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics = firebaseAnalytics;
        Log.e("PageView", "Audio Player");
        Bundle pageBundle = new Bundle();
        pageBundle.putString("Page", "Audio Player");
        firebaseAnalytics.logEvent("PageView", pageBundle);
        AdView bannerAdView = new AdView(this);
        // The ad unit ID is read from resources on first use and cached in a static field, so
        // later instances reuse it.
        if (AdUnitIds.playerBanner == null) {
            AdUnitIds.playerBanner = getString(R.string.player_banner);
        }
        bannerAdView.setAdUnitId(AdUnitIds.playerBanner);
        this.binding.adView.addView(bannerAdView);
        this.binding.adView.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, bannerAdView, 0));
        this.recordingsWorker = new w0_2(this, 23);
        this.waveformHelper = new CategoryStore(this);
        this.fileHelper = new RecordingFileManager(this);
        Intent intent = getIntent();
        this.intent = intent;
        if (intent != null) {
            this.fromApp = intent.getBooleanExtra("from_app", true);
            this.fromTrim = this.intent.getBooleanExtra("from_trim", false);
            this.isTrimmed = this.intent.getBooleanExtra("is_trimmed", false);
            // From inside the app, "musicItem" holds a serialized MusicItem; if it is missing, the
            // screen closes at once.
            if (this.fromApp) {
                MusicItem musicItem = (MusicItem) this.intent.getSerializableExtra("musicItem");
                this.musicItem = musicItem;
                if (musicItem != null) {
                    preparePlayer();
                } else {
                    finish();
                }
            } else {
                // From outside the app, the more-options button is hidden. "musicItem" holds a
                // MusicItem only when arriving from trimming, and a Uri otherwise.
                this.binding.ivMore.setVisibility(View.GONE);
                if (this.fromTrim) {
                    if (!this.fromApp) {
                        this.binding.ivMore.setVisibility(View.GONE);
                    }
                    MusicItem trimmedItem = (MusicItem) this.intent.getSerializableExtra("musicItem");
                    this.musicItem = trimmedItem;
                    if (trimmedItem != null) {
                        preparePlayer();
                    } else {
                        finish();
                    }
                } else if (!hasAudioPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionRequester.requestPermissions(this, Permissions.MEDIA_AUDIO_PERMISSIONS, 2);
                    } else {
                        PermissionRequester.requestPermissions(this, Permissions.STORAGE_PERMISSIONS, 2);
                    }
                } else {
                    loadAudioFromUri((Uri) this.intent.getParcelableExtra("musicItem"));
                }
            }
        }
        // The controls are wired even on the paths that call finish() above, because finish only
        // schedules the activity to close.
        this.binding.ivCut.setOnClickListener(new PlayerControlsListener(this, 0));
        this.binding.ivShare.setOnClickListener(new PlayerControlsListener(this, 1));
        this.binding.ivMore.setOnClickListener(new PlayerControlsListener(this, 2));
        this.binding.ivVolume.setOnClickListener(new PlayerControlsListener(this, 3));
        this.binding.tvSpeed.setOnClickListener(new PlayerControlsListener(this, 4));
        this.binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        this.binding.ivPlayPause.setOnClickListener(new PlayerControlsListener(this, 5));
        this.binding.ivForward.setOnClickListener(new PlayerControlsListener(this, 6));
        this.binding.ivBackward.setOnClickListener(new PlayerControlsListener(this, 7));
        this.binding.ivBack.setOnClickListener(new PlayerControlsListener(this, 8));
        // The interstitial is loaded only when the remote flag equals 1; the unit ID is cached the
        // same way as the banner's.
        if (AdUnitIds.isPlayerBackInter == 1 && AdUnitIds.isPlayerBackInter == 1) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            if (AdUnitIds.playerBackInter == null) {
                AdUnitIds.playerBackInter = getResources().getString(R.string.playerback_inter);
            }
            InterstitialAd.load(this, AdUnitIds.playerBackInter, adRequest,
                    new AdLoadCallback(this, 3));
        }
        // Registering the callback with this activity as lifecycle owner removes it automatically
        // when the activity is destroyed.
        o0_2 onBack = new o0_2(this, true, 4);
        getOnBackPressedDispatcher().addCallback(this, onBack);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        releasePlayer();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAudioFromUri((Uri) this.intent.getParcelableExtra("musicItem"));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // When a rationale should be shown, the user has denied once but can still be
                // asked again, so the request is repeated. Otherwise the denial is treated as
                // permanent and the user is sent to settings.
                if (PermissionRequester.shouldShowRationale(this, "android.permission.READ_MEDIA_AUDIO")) {
                    PermissionRequester.requestPermissions(this, Permissions.MEDIA_AUDIO_PERMISSIONS, 2);
                } else {
                    showPermissionDialog(getString(R.string.storage_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it));
                }
            } else if (PermissionRequester.shouldShowRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                PermissionRequester.requestPermissions(this, Permissions.STORAGE_PERMISSIONS, 2);
            } else {
                showPermissionDialog(getString(R.string.storage_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Returns the "_data" path of the first row that matches uri and selection. With no row the
     * result is "", and with no "_data" column the content is copied into app storage. If the
     * first query throws, a content URI is retried with only "_data" projected. If that fails, the
     * content is copied under its display name; for a file URI, the path is taken directly.
     */
    public final String getDataColumn(Context context, ContentResolver contentResolver, Uri uri, String selection) {
        String result = "";
        Cursor cursor;
        try {
            cursor = contentResolver.query(uri, null, selection, null, null);
            // A null cursor means the provider could not be queried at all.
            if (cursor == null) {
                return "";
            }
            if (cursor.moveToFirst()) {
                try {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                    if (columnIndexOrThrow >= 0) {
                        result = cursor.getString(columnIndexOrThrow);
                    }
                } catch (IllegalArgumentException e) {
                    // No "_data" column: copy the content into app storage instead
                    e.printStackTrace();
                    result = copyUriToCache(context, uri);
                }
            }
            cursor.close();
        } catch (Exception e2) {
            e2.printStackTrace();
            // The fallback queries use this activity's resolver, not the one passed in.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                try {
                    cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String dataPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                cursor.close();
                                return dataPath;
                            }
                        } catch (Throwable th) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                            throw th;
                        }
                    }
                    // Reached when the retry finds no row; result is still "" at that point.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (IllegalArgumentException e3) {
                    // Fall back to copying the content using its display name
                    try {
                        cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex("_display_name");
                                    if (columnIndex != -1) {
                                        result = AudioUtils.copyUriToCache(this, uri, cursor.getString(columnIndex));
                                        cursor.close();
                                        return result;
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    cursor.close();
                                } catch (Throwable closeError) {
                                    th.addSuppressed(closeError);
                                }
                                throw th;
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e4) {
                        // If even the display-name query fails, AudioUtils.copyUriToCache is
                        // called without a display name.
                        result = AudioUtils.copyUriToCache(this, uri, "");
                    }
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // Only reached when the first query threw, since the normal path returns the
                // "_data" value.
                result = uri.getPath();
            }
        }
        return result;
    }

    /**
     * Ignores a null uri. Otherwise it resolves a path, first with resolveFilePath and then, if
     * that yields nothing, with getPathFromUri. It reads the duration with MediaMetadataRetriever,
     * builds a MusicItem stamped with the current date and time, and hands it to preparePlayer.
     */
    public final void loadAudioFromUri(Uri uri) {
        if (uri != null) {
            Log.e("getDataFromUri", "audioUri : " + uri);
            try {
                String filePath = resolveFilePath(this, uri);
                if (filePath == null || TextUtils.isEmpty(filePath)) {
                    filePath = getPathFromUri(this, uri);
                }
                Log.e("getDataFromUri", "filePath : " + filePath);
                if (filePath == null) {
                    this.isPlayable = false;
                    Toast.makeText(this, R.string.failed_playing_recording, Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = new File(filePath);
                Log.e("getDataFromUri", "newFile : " + file);
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    String durationText;
                    try {
                        // An unreadable path makes setDataSource throw IllegalArgumentException, a
                        // RuntimeException, which the inner handler turns into a toast.
                        mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                        durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    } finally {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                    // A null duration becomes 0. A non-numeric duration string throws
                    // NumberFormatException, which the inner RuntimeException handler catches. The
                    // category "Select" keeps the tag label hidden.
                    this.musicItem = new MusicItem(file.getName(), filePath, new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), file.length(), durationText != null ? Long.parseLong(durationText) : 0, "", false, "Select", System.currentTimeMillis(), false);
                    this.isPlayable = true;
                    preparePlayer();
                } catch (RuntimeException e) {
                    this.isPlayable = false;
                    Toast.makeText(this, R.string.failed_playing_recording, Toast.LENGTH_SHORT).show();
                }
            } catch (IllegalArgumentException e2) {
                this.isPlayable = false;
                Toast.makeText(this, R.string.failed_playing_recording, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When opened from outside the app, reopens RecordingActivity with the trim flag before
     * closing, so the user lands back on the recorder instead of leaving the app.
     */
    public final void goBack() {
        if (!this.fromApp) {
            startActivity(new Intent(this, RecordingActivity.class).putExtra("is_trimmed", this.isTrimmed));
            finish();
        } else {
            finish();
        }
    }

    /**
     * type is passed straight to RingtoneManager.setActualDefaultRingtoneUri, whose constants are
     * 1 for ringtone, 2 for notification and 4 for alarm; it also chooses the toast wording. The
     * file must exist, or only a toast is shown.
     */
    public final void setAsRingtone(int type, String path, boolean isNotification, boolean isRingtone) {
        String successMessage;
        String soundName;
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(this, getString(R.string.alarm_sound_file_does_not_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String name = file.getName();
            Uri soundUri;
            // Before Android 10 the file URI is used directly; from Android 10 on, a MediaStore
            // audio entry is created and the file's bytes are copied into it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                soundUri = Uri.fromFile(file);
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", name);
                contentValues.put("title", name);
                // The MIME type is fixed to "audio/mp3", whatever the file's extension.
                contentValues.put("mime_type", "audio/mp3");
                contentValues.put("is_ringtone", Boolean.valueOf(isRingtone));
                contentValues.put("is_notification", Boolean.valueOf(isNotification));
                contentValues.put("is_alarm", Boolean.FALSE);
                contentValues.put("is_music", Boolean.FALSE);
                // insert returns null when no entry could be created; then nothing is copied and
                // neither a success nor a failure message is shown.
                soundUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (soundUri != null) {
                    // Copy the file into the new MediaStore entry
                    try (OutputStream outputStream = getContentResolver().openOutputStream(soundUri);
                         InputStream inputStream = new FileInputStream(file)) {
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                        }
                    }
                }
            }
            if (soundUri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(this, type, soundUri);
                if (type == 1) {
                    successMessage = "Ringtone" + " set successfully";
                } else if (type == 2) {
                    successMessage = "Notification sound" + " set successfully";
                } else if (type != 4) {
                    successMessage = "Sound" + " set successfully";
                } else {
                    successMessage = "Alarm sound" + " set successfully";
                }
                Toast.makeText(this, successMessage, Toast.LENGTH_SHORT).show();
                this.selectedType = 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (type == 1) {
                soundName = "Ringtone";
            } else if (type == 2) {
                soundName = "Notification sound";
            } else if (type != 4) {
                soundName = "Sound";
            } else {
                soundName = "Alarm sound";
            }
            Toast.makeText(this, "Failed to set " + soundName, Toast.LENGTH_SHORT).show();
            this.selectedType = 1;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose either the
     * settings button or the cancel button.
     */
    public final void showPermissionDialog(String message) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.permission_required)).setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.go_to_settings), new SettingsOrBackListener(this, 0)).setNegativeButton(getString(R.string.cancel), new SettingsOrBackListener(this, 1)).show();
    }

    public final void showError() {
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a fresh Timer on each call, because a cancelled Timer cannot be rescheduled. The
     * task runs on the timer's own thread immediately and then every 120 ms. Callers must cancel
     * the previous timer first, as preparePlayer does through releasePlayer.
     */
    public final void startProgressTimer() {
        this.progressTimer = new Timer();
        this.isStopped = false;
        this.progressTimer.schedule(new AmplitudeSamplerTask(this, 1), 0L, 120L);
    }

    /**
     * Removes the pending progress callback, cancels the timer and releases the player. Nulling
     * the player means a second call does nothing further, so onDestroy and the error paths can
     * both call it.
     */
    private void releasePlayer() {
        this.handler.removeCallbacks(this.progressUpdater);
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, built from the write-settings layout; its save
     * button is the only way out that this code sets up.
     */
    public final void showWriteSettingsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        tr1.setWindowBackground(0, ViewUtils.setDialogContent(dialog, R.layout.dialog_write_setting, -1, -2));
        dialog.findViewById(R.id.tvSave).setOnClickListener(new PlayerOptionClickListener(this, dialog, 1));
        dialog.show();
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns "" when context or uri is null. Schemes are checked in order: content goes to
     * getDataColumn, file returns its path. Remaining document URIs are mapped by provider
     * authority to a MediaStore query, a public downloads query or a primary-storage path;
     * anything else gives "".
     */
    public final String resolveFilePath(Context context, Uri uri) {
        String documentId;
        String authority;
        String[] split;
        String idPart;
        String[] split2;
        String volume;
        String relativePath;
        if (context == null || uri == null) {
            return "";
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, getContentResolver(), uri, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return "";
        }
        documentId = DocumentsContract.getDocumentId(uri);
        authority = uri.getAuthority();
        if ("com.android.providers.media.documents".equals(authority)) {
            // A media document ID such as "audio:123" splits into a type and "123", which becomes
            // the selection "_id = 123" in the external audio table.
            split = documentId.split(":");
            if (split.length == 2) {
                idPart = split[1];
                return getDataColumn(context, context.getContentResolver(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id = " + idPart);
            }
            return "";
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            return getDataColumn(context, context.getContentResolver(), ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId)), null);
        }
        if (!"com.android.externalstorage.documents".equals(authority)) {
            return "";
        }
        // An external-storage ID such as "primary:Music/a.mp3" maps to <external
        // storage>/Music/a.mp3; IDs for other volumes give "".
        split2 = documentId.split(":");
        if (split2.length == 2) {
            volume = split2[0];
            relativePath = split2[1];
            if ("primary".equalsIgnoreCase(volume)) {
                return Environment.getExternalStorageDirectory() + "/" + relativePath;
            }
        }
        return "";
    }

    /**
     * The fallback resolver returns null instead of "" when it cannot resolve a path. Non-document
     * content URIs use the first row's "_data", file URIs use their path, and document URIs are
     * mapped from their "volume:path" ID.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null || !DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                try {
                    Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String dataPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                cursor.close();
                                return dataPath;
                            }
                        } catch (Throwable th) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                            throw th;
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        }
        String documentId = DocumentsContract.getDocumentId(uri);
        String[] split = documentId.split(":");
        // A document ID without a colon has no path part, so nothing can be built.
        if (split.length < 2) {
            return null;
        }
        String relativePath;
        StringBuilder sb;
        String separator;
        if ("primary".equalsIgnoreCase(split[0])) {
            // Splitting again yields the same value as split[1], the part after the first colon.
            relativePath = documentId.split(":")[1];
            sb = new StringBuilder();
            separator = "/";
            sb.append(Environment.getExternalStorageDirectory());
            sb.append(separator);
            sb.append(relativePath);
            return sb.toString();
        } else {
            // Non-primary volumes are rooted at the SECONDARY_STORAGE environment variable. For
            // example, "/storage/sdcard1" with "1234-5678:Music/a.mp3" gives
            // "/storage/sdcard1/Music/a.mp3"; if the variable is unset, the result is null.
            String secondaryStorage = System.getenv("SECONDARY_STORAGE");
            if (secondaryStorage == null) {
                return null;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(secondaryStorage);
            sb2.append("/");
            sb2.append(split[1]);
            return sb2.toString();
        }
    }

}
