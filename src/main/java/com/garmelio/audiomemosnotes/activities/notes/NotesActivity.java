/*
 * Shows the app's saved voice recordings in a list and builds its screen by hand. onCreate looks
 * up each required view in the inflated layout and packs them into the static binding. It then
 * sets up analytics, the database-backed repository, the RecyclerView with its NoteAdapter and the
 * click listeners. Audio permission decides whether recordings are scanned: onCreate calls
 * loadAudioFiles only when hasAudioPermissions passes, and onRequestPermissionsResult calls it
 * after a grant. The static binding, notes and adapter are shared state read by the static
 * updateEmptyState and the lifecycle methods, so onCreate must finish before any of them run.
 */
package com.garmelio.audiomemosnotes.activities.notes;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NoteAdapter;

import audio.ShimmerBinding;

import app.background.AppRepository;

import app.ui.click.BaseActivity;

import com.google.api.gax.rpc.u_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import com.garmelio.audiomemosnotes.utils.RecordingFileManager;

import app.ui.views.RecordItemViews;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.listeners.ClearTextClickListener;
import listeners.GoToSettingsListener;
import app.listeners.NotesCallback;
import app.listeners.NotesClickListener;
import app.listeners.TitleTextWatcher;

import model.AudioFileBackup;
import model.NoteBundle;

import constants.Permissions;

import security.PasswordStore;

import textinput.FocusChangeListener;
import textinput.RecyclerTouchListener;

import views.ViewFinder;

import app.work.ComponentRegistry;

public class NotesActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this activity and read by the static
     * updateEmptyState; it stays null until onCreate finds every view.
     */
    public static RecordItemViews binding;

    public static NoteBundle noteState;
    public static AppRepository searchHelper;
    public FirebaseAnalytics analytics;
    /**
     * Static list read by onRestart to choose between the empty view and the list; this class only
     * reads it and never fills it.
     */
    public static List notes = new ArrayList<>();
    public RecordingFileManager fileHelper;
    public static NoteAdapter adapter;
    /**
     * Static flag, so its value outlives a single activity instance.
     */
    public static boolean storagePermissionChecked = false;

    public AppDatabase database;
    public ComponentRegistry noteRepository;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean scanInProgress = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_notes, null, false);

        // Binds every required view; a missing one ends in the exception after this block
        int id;
        // id is set before each lookup, so when a lookup returns null and breaks out, id still
        // holds the missing view's ID for the exception message. For example, a layout without
        // ivClear leaves id at R.id.ivClear.
        missingId:
        {
            id = R.id.adView;
            LinearLayout adView = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (adView == null) break missingId;
            id = R.id.cl_placeholder;
            ConstraintLayout clPlaceholder = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (clPlaceholder == null) break missingId;
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivBack == null) break missingId;
            id = R.id.ivClear;
            ImageView ivClear = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivClear == null) break missingId;
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivClose == null) break missingId;
            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivDelete == null) break missingId;
            id = R.id.ivSearch;
            ImageView ivSearch = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivSearch == null) break missingId;
            id = R.id.ivSelectAll;
            ImageView ivSelectAll = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivSelectAll == null) break missingId;
            id = R.id.ivShare;
            ImageView ivShare = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivShare == null) break missingId;
            id = R.id.layoutAds;
            RelativeLayout layoutAds = (RelativeLayout) ViewFinder.findChildViewById(id, root);
            if (layoutAds == null) break missingId;
            id = R.id.layoutShimmerView;
            View layoutShimmerView = ViewFinder.findChildViewById(id, root);
            if (layoutShimmerView == null) break missingId;
            // The shimmer include is wrapped in its own binding only after its null check, so bind
            // never receives null.
            ShimmerBinding shimmerBinding = ShimmerBinding.bind(layoutShimmerView);
            id = R.id.llAddNote;
            LinearLayout llAddNote = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llAddNote == null) break missingId;
            id = R.id.llCheckPermission;
            LinearLayout llCheckPermission = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llCheckPermission == null) break missingId;
            id = R.id.llEmptyNotes;
            LinearLayout llEmptyNotes = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llEmptyNotes == null) break missingId;
            id = R.id.llMainToolbar;
            LinearLayout llMainToolbar = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llMainToolbar == null) break missingId;
            id = R.id.llNotes;
            LinearLayout llNotes = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llNotes == null) break missingId;
            id = R.id.llRecording;
            LinearLayout llRecording = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llRecording == null) break missingId;
            id = R.id.llSearch;
            LinearLayout llSearch = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llSearch == null) break missingId;
            id = R.id.llSelectToolbar;
            LinearLayout llSelectToolbar = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llSelectToolbar == null) break missingId;
            id = R.id.llSettings;
            LinearLayout llSettings = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llSettings == null) break missingId;
            id = R.id.rvNotes;
            RecyclerView rvNotes = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (rvNotes == null) break missingId;
            id = R.id.tvAddNote;
            TextView tvAddNote = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvAddNote == null) break missingId;
            id = R.id.tvAllow;
            TextView tvAllow = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvAllow == null) break missingId;
            id = R.id.tvSearchView;
            EditText tvSearchView = (EditText) ViewFinder.findChildViewById(id, root);
            if (tvSearchView == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTitle == null) break missingId;

            // The inflated root must be a LinearLayout; any other root type would fail this cast
            // with a ClassCastException.
            LinearLayout rootLayout = (LinearLayout) root;
            // The static binding is assigned before any listener or lifecycle method reads it.
            binding = new RecordItemViews(rootLayout, adView, clPlaceholder, ivBack, ivClear, ivClose, ivDelete,
                    ivSearch, ivSelectAll, ivShare, layoutAds, shimmerBinding, llAddNote, llCheckPermission,
                    llEmptyNotes, llMainToolbar, llNotes, llRecording, llSearch, llSelectToolbar, llSettings,
                    rvNotes, tvAddNote, tvAllow, tvSearchView, tvTitle);
            setContentView(rootLayout);

            // Logs a PageView analytics event whose Page parameter is "All Notes" each time the
            // activity is created.
            analytics = FirebaseAnalytics.getInstance(NotesActivity.this);
            Log.e("PageView", "All Notes");
            Bundle bundle = new Bundle();
            bundle.putString("Page", "All Notes");
            analytics.logEvent("PageView", bundle);

            // The static searchHelper is replaced on every onCreate, so it always refers to the
            // newest instance.
            searchHelper = new AppRepository(NotesActivity.this);
            fileHelper = new RecordingFileManager(this);

            // Initialize database and repository for audio file operations
            database = AppDatabase.getInstance(this);
            noteRepository = new ComponentRegistry(
                            this,
                            database.audioFileDao(),
                            database.taskDao()
                    );

            ((EditText) binding.noteEditor).setText("");

            ((RecyclerView) binding.recyclerList).setLayoutManager(new LinearLayoutManager(this, 1, false));
            // The adapter is static like binding, so code outside this instance can reach the
            // list's current adapter.
            adapter = new NoteAdapter(this, new u_2(this, 20));
            ((RecyclerView) binding.recyclerList).setAdapter(adapter);

            ((RecyclerView) binding.recyclerList).setOnTouchListener(new RecyclerTouchListener(this, 1));
            ((EditText) binding.noteEditor).setOnFocusChangeListener(new FocusChangeListener(this, 2));

            // With permission, one row is shown and recordings are scanned right away. Without it,
            // the list and trimHandle are hidden and forwardRow is shown instead, and no scan runs
            // until a grant reaches onRequestPermissionsResult.
            if (hasAudioPermissions()) {
                binding.rewindRow.setVisibility(View.VISIBLE);
                binding.forwardRow.setVisibility(View.GONE);
                // Load audio files if permission is granted
                loadAudioFiles();
            } else {
                ((RecyclerView) binding.recyclerList).setVisibility(View.GONE);
                binding.rewindRow.setVisibility(View.GONE);
                ((ConstraintLayout) binding.trimHandle).setVisibility(View.GONE);
                binding.forwardRow.setVisibility(View.VISIBLE);
            }

            // Each NotesClickListener gets this activity and its own integer code; the codes run
            // from 0 to 9 across the views wired here.
            binding.positionLabel.setOnClickListener(new NotesClickListener(this, 2));
            binding.rewindRow.setOnClickListener(new NotesClickListener(this, 3));
            ((LinearLayout) binding.dividerBottom).setOnClickListener(new NotesClickListener(this, 4));
            ((LinearLayout) binding.rightPanel).setOnClickListener(new NotesClickListener(this, 5));
            ((ImageView) binding.progressIndicator).setOnClickListener(new NotesClickListener(this, 6));
            binding.deleteButton.setOnClickListener(new NotesClickListener(this, 7));
            ((ImageView) binding.overlayView).setOnClickListener(new NotesClickListener(this, 8));
            binding.shareButton.setOnClickListener(new NotesClickListener(this, 9));
            // pauseButton gets a ClearTextClickListener, which takes no reference to this
            // activity.
            binding.pauseButton.setOnClickListener(new ClearTextClickListener());
            ((EditText) binding.noteEditor).setOnClickListener(new NotesClickListener(this, 0));
            ((EditText) binding.noteEditor).addTextChangedListener(new TitleTextWatcher(this, 0));

            // The callback is registered with this activity as lifecycle owner, so the dispatcher
            // drops it when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 3));

            binding.playButton.setOnClickListener(new NotesClickListener(this, 1));
            // Returning here skips the throw below; that throw is reached only through a break out
            // of the labelled block.
            return;
        }
        // getResourceName turns the saved id into its resource name, so the message names the
        // exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Handles visibility toggle for empty notes view
    public static void updateEmptyState(List list) {
        // Needs onCreate to have set binding. An empty list shows trimHandle and hides the list; a
        // list of 3 hides trimHandle and shows the list.
        if (list.size() == 0) {
            ((ConstraintLayout) binding.trimHandle).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.recyclerList).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) binding.trimHandle).setVisibility(View.GONE);
            ((RecyclerView) binding.recyclerList).setVisibility(View.VISIBLE);
        }
    }

    // Checks if required audio permissions are granted
    public final boolean hasAudioPermissions() {
        // On API 33 and above, only the first entry of mediaAudioPermissions is checked, and the
        // result is granted only when that one check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permission = PasswordStore.checkPermission(this, Permissions.mediaAudioPermissions[0]);
            return permission == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        String[] storagePermissions = Permissions.storagePermissions;
        // Below API 33, exactly the first two entries of storagePermissions are checked, so that
        // array needs at least two elements. The first denied entry returns false at once.
        for (int index = 0; index < 2; index++) {
            int permission = PasswordStore.checkPermission(this, storagePermissions[index]);
            if (permission != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Queries MediaStore for the app's recordings and hands the found paths to the repository
    public final void loadAudioFiles() {
        // The repository supplies both the Context for the query (quaternary) and the executor
        // (primary) that takes the collected paths after the scan.
        ComponentRegistry repository = noteRepository;
        NotesCallback callback = new NotesCallback(NotesActivity.this, 0);

        // audioFiles holds the AudioFileBackup objects; existingFilePaths holds their paths, and
        // only the path set is passed on to the repository.
        ArrayList audioFiles = new ArrayList<>();
        HashSet existingFilePaths = new HashSet<>();
        String[] audioProjection = {
                android.provider.MediaStore.Audio.Media._ID,
                android.provider.MediaStore.Audio.Media.DISPLAY_NAME,
                android.provider.MediaStore.Audio.Media.DATA,
                android.provider.MediaStore.Audio.Media.SIZE,
                android.provider.MediaStore.Audio.Media.DURATION,
                android.provider.MediaStore.Audio.Media.DATE_MODIFIED
        };

        String pathFilter = android.provider.MediaStore.Audio.Media.DATA + " LIKE ?";
        // DIRECTORY_MUSIC is "Music", so the LIKE pattern matches any DATA path containing
        // Music/VoiceRecorder/VoiceNoteRecording.
        String pathPattern = "%" + android.os.Environment.DIRECTORY_MUSIC + "/VoiceRecorder/VoiceNoteRecording%";

        // The query runs synchronously on the calling thread, and try-with-resources closes the
        // cursor whether the loop ends normally or throws.
        try (android.database.Cursor cursor = ((android.content.Context)repository.quaternary).getContentResolver().query(
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                audioProjection,
                pathFilter,
                new String[]{pathPattern},
                null
        )) {

            // A null cursor or zero rows only logs, leaving both collections empty.
            if (cursor != null && cursor.getCount() > 0) {
                Log.d("AudioScanner", "Cursor contains " + cursor.getCount() + " rows.");

                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent; the
                // catch below handles it, and any paths already gathered are kept.
                int dataIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DATA);
                int nameIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.SIZE);
                int durationIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DURATION);
                int dateModifiedIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DATE_MODIFIED);

                while (cursor.moveToNext()) {
                    // DATA holds the file's path on disk, which is checked for existence before
                    // the row is used.
                    String filePath = cursor.getString(dataIndex);

                    // Skip if file doesn't exist
                    if (!new File(filePath).exists()) continue;

                    // Only include files in your VoiceRecorder folder
                    if (filePath.contains("VoiceRecorder/VoiceNoteRecording")) {
                        // The HashSet keeps each path once even if the query returns the same path
                        // twice.
                        existingFilePaths.add(filePath);

                        String fileName = cursor.getString(nameIndex);
                        // DATE_MODIFIED is in seconds, so a value of 1500 becomes 1500000
                        // milliseconds; the final false is passed as the last constructor
                        // argument.
                        AudioFileBackup audioFile = new AudioFileBackup(
                                fileName,
                                filePath,
                                cursor.getLong(durationIndex),
                                cursor.getLong(sizeIndex),
                                cursor.getLong(dateModifiedIndex) * 1000, // Convert seconds to milliseconds
                                false
                        );

                        audioFiles.add(audioFile);
                        Log.d("AudioScanner", "Added file: " + fileName + " at " + filePath);
                    }
                }
            } else {
                Log.d("AudioScanner", "No audio files found.");
            }
        } catch (Exception e) {
            // A failed scan is only logged. Whatever paths were gathered, possibly none, are still
            // handed to the repository's executor with the NotesCallback.
            Log.e("AudioScanner", "Error scanning audio files: " + e.getMessage());
        }

        ((ExecutorService) repository.primary).execute(new androidx.emoji2.text.o_2(10, repository,
                existingFilePaths, callback));
    }

    // Displays keyboard for text input
    public final void showKeyboard(EditText editText) {
        // requestFocus returns false when the view cannot take focus, and then no keyboard is
        // requested.
        if (editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // getSystemService can return null, so the null check keeps showSoftInput from being
            // called on nothing.
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled, and only the first grant result is read. An empty result
        // array, such as from a cancelled request, counts as a denial.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                binding.forwardRow.setVisibility(View.GONE);
                binding.rewindRow.setVisibility(View.VISIBLE);
                // Load audio files only when permission is granted
                loadAudioFiles();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // When the system would show a rationale, the user has denied without blocking
                // further requests, so a short toast is enough. Otherwise the dialog pointing to
                // settings is shown.
                if (shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO")) {
                    Toast.makeText(this, getString(R.string.permission_is_required_to_use_this_feature), Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDeniedDialog();
                }
            } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Toast.makeText(this, getString(R.string.permission_is_required_to_use_this_feature), Toast.LENGTH_SHORT).show();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Applies the same empty-or-list rule as updateEmptyState to the static notes list, so an
        // empty list shows trimHandle when the user comes back.
        if (notes.size() == 0) {
            ((ConstraintLayout) binding.trimHandle).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.recyclerList).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) binding.trimHandle).setVisibility(View.GONE);
            ((RecyclerView) binding.recyclerList).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checks permission again on every resume, because it can be revoked from system settings
        // while the activity is in the background. The list is hidden when permission is missing,
        // but the scan is not re-run when it is present.
        if (hasAudioPermissions()) {
            binding.rewindRow.setVisibility(View.VISIBLE);
            binding.forwardRow.setVisibility(View.GONE);
        } else {
            // If permission is lost, hide recycler
            ((RecyclerView) binding.recyclerList).setVisibility(View.GONE);
            binding.rewindRow.setVisibility(View.GONE);
            ((ConstraintLayout) binding.trimHandle).setVisibility(View.GONE);
            binding.forwardRow.setVisibility(View.VISIBLE);
        }

        // The banner work below is skipped for a destroyed or finishing activity; the visibility
        // changes above still run.
        if (isDestroyed() || isFinishing()) return;

        // Show banner ad if available
        ((ShimmerBinding) binding.titleCard).shimmerView.setVisibility(View.GONE);
        binding.waveformLayout.setVisibility(View.VISIBLE);
        // bannerAdView is a static view from RecordingActivity shared between screens. A view can
        // have only one parent, so it is removed from its current parent first, or addView would
        // throw IllegalStateException.
        if (RecordingActivity.bannerAdView != null) {
            if (RecordingActivity.bannerAdView.getParent() != null) {
                ((ViewGroup) RecordingActivity.bannerAdView.getParent()).removeView(RecordingActivity.bannerAdView);
            }
            binding.waveformLayout.addView(RecordingActivity.bannerAdView);
        }
    }

    /**
     * The positive button opens a GoToSettingsListener tied to this activity. The negative button
     * has a null listener, so it only dismisses the dialog.
     */
    public final void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_required))
                .setMessage(getString(R.string.storage_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it))
                .setPositiveButton(getString(R.string.go_to_settings), new GoToSettingsListener(this, 1))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }
}
