/*
 * Shows the list of saved recordings, gated on storage or media permission, and can make a
 * recording the system ringtone, notification or alarm sound. Most list state is static (binding,
 * adapter, worker, repository, combinedList), so updateEmptyState, loadMusicItems and renameFile
 * can run without an instance. Order matters: onAttach requires a RecordingListener host,
 * onCreateView fills binding, onViewCreated builds the worker, database, repository and adapter,
 * and onResume reloads the list while permission is held. onDestroyView clears binding, which
 * turns the helpers that check it into no-ops.
 */
package app.recording;

import app.ui.adapters.AudioAdapter;

import app.ui.click.DialogActionListener;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.z_2;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.ads.v8_2;
import com.google.android.gms.internal.auth.w0_2;
import com.google.api.gax.rpc.u_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import com.garmelio.audiomemosnotes.utils.CategoryStore;
import com.garmelio.audiomemosnotes.utils.RecordingFileManager;

import security.PasswordStore;

import constants.Permissions;

import utils.ViewUtils;

import model.MusicItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import app.work.ComponentRegistry;

import app.background.MusicItemDbTask;

import touch.ListTouchListener;

import views.ViewFinder;

import recording.RecordingListener;

public class RecordingsFragment extends Fragment {
    /**
     * Set in onViewCreated, so renameFile needs a view to have been created first.
     */
    public static w0_2 worker;
    public static List combinedList = new ArrayList<>();
    public static AudioAdapter audioAdapter;

    /**
     * Static view holder, set in onCreateView and nulled in onDestroyView. updateEmptyState and
     * loadMusicItems check it for null before touching views.
     */
    public static v8_2 binding;
    public static ComponentRegistry repository;
    public FirebaseAnalytics analytics;

    public RecordingListener audioClickListener;
    public AppDatabase db;

    public RecordingFileManager settings;
    public CategoryStore metadataManager;

    /**
     * Reset to 1 after each setSound attempt that reaches the success path or the IOException
     * path.
     */
    public int soundRequest = 1;

    public RecordingsFragment() {
        // Required empty public constructor
    }

    /**
     * Returns true only when the access the list needs is granted. From API 33 that is the first
     * media entry; below it, the first two storage entries, with false returned at the first
     * denial. Example: on API 30 with only the first storage entry granted, the second check fails
     * and the result is false.
     */
    public final boolean isAllowed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PasswordStore.checkPermission(requireActivity(), Permissions.MEDIA_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            String[] storagePermissions = Permissions.STORAGE_PERMISSIONS;
            for (int i = 0; i < 2; i++) {
                if (PasswordStore.checkPermission(requireActivity(), storagePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies a file into a CustomAlarms folder under the public alarms directory and returns the
     * copy. The folder is created when absent, and a file with the same name there is overwritten
     * because FileOutputStream truncates it. Read or write errors propagate as IOException.
     */
    public static File copyToAlarms(File sourceFile) throws IOException {
        File destDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS),
                "CustomAlarms");

        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        File destFile = new File(destDir, sourceFile.getName());

        try (FileInputStream fis = new FileInputStream(sourceFile);
             FileOutputStream fos = new FileOutputStream(destFile)) {

            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of input, which ends the loop. Each pass writes only the
            // bytes read, for example 300 for the second chunk of a 1324-byte file.
            while ((length = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        }

        return destFile;
    }

    /**
     * Makes the file at path the system default for type, a RingtoneManager type such as
     * TYPE_RINGTONE. A missing file shows a toast and returns early. Below API 29 the plain file
     * URI is used. From API 29 a MediaStore audio row is inserted, flagged by isRingtone and
     * isNotification with the alarm and music flags false, and the file's bytes are copied into
     * it. If the insert yields null, no default is set, no toast shows and soundRequest keeps its
     * value.
     */
    public final void setSound(int type, String path, boolean isNotification, boolean isRingtone) {
        File sourceFile = new File(path);

        if (!sourceFile.exists()) {
            Toast.makeText(requireContext(), requireActivity().getString(R.string.alarm_sound_file_does_not_exist), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String fileName = sourceFile.getName();
            Uri sourceUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                sourceUri = Uri.fromFile(sourceFile);
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.TITLE, fileName);
                // The MIME type is fixed to audio/mp3 whatever the file's format.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);

                sourceUri = requireActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                if (sourceUri != null) {
                    try (OutputStream outputStream = requireActivity().getContentResolver().openOutputStream(sourceUri);
                         FileInputStream inputStream = new FileInputStream(sourceFile)) {

                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                }
            }

            if (sourceUri != null) {
                // Setting a system default needs WRITE_SETTINGS access. For request code 36,
                // onActivityResult reports whether that access is now held.
                RingtoneManager.setActualDefaultRingtoneUri(requireActivity(), type, sourceUri);
                // Example: TYPE_NOTIFICATION gives the toast "Notification sound set
                // successfully", and an unknown type falls back to "Sound".
                String typeName = switch (type) {
                    case RingtoneManager.TYPE_RINGTONE -> "Ringtone";
                    case RingtoneManager.TYPE_NOTIFICATION -> "Notification sound";
                    case RingtoneManager.TYPE_ALARM -> "Alarm sound";
                    default -> "Sound";
                };
                Toast.makeText(requireActivity(), typeName + " set successfully", Toast.LENGTH_SHORT).show();
                soundRequest = 1;
            }

        } catch (IOException e) {
            // An I/O failure during the copy shows "Failed to set" plus the same name, for example
            // "Failed to set Alarm sound", and still resets soundRequest.
            e.printStackTrace();
            String typeName = switch (type) {
                case RingtoneManager.TYPE_RINGTONE -> "Ringtone";
                case RingtoneManager.TYPE_NOTIFICATION -> "Notification sound";
                case RingtoneManager.TYPE_ALARM -> "Alarm sound";
                default -> "Sound";
            };
            Toast.makeText(requireActivity(), "Failed to set " + typeName, Toast.LENGTH_SHORT).show();
            soundRequest = 1;
        }
    }

    /**
     * Shows a dialog that back presses and outside taps cannot close. Its tvSave button passes
     * this fragment and the dialog to DialogActionListener with code 7.
     */
    public final void showWriteSettingsDialog() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setCancelable(false);
        tr1.setWindowBackground(0, ViewUtils.setupDialog(dialog, R.layout.dialog_write_setting, -1, -2));
        dialog.findViewById(R.id.tvSave).setOnClickListener(new DialogActionListener(7, this, dialog));
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RenameFile", "onActivityResult");

        // Request codes other than 36 are only logged. For 36 the grant is read again from
        // canWrite, and resultCode is ignored.
        if (requestCode == 36) { // Handle WRITE_SETTINGS permission result
            // Check again after returning from settings
            if (Settings.System.canWrite(requireContext())) {
                Toast.makeText(requireContext(), getString(R.string.permission_granted), Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(requireContext(), getString(R.string.permission_not_granted), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that is not a RecordingListener fails with a RuntimeException at attach time,
        // before any view exists.
        if (context instanceof RecordingListener) {
            audioClickListener = (RecordingListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnSelectionListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        // Each required child is looked up in turn, and id always holds the one being checked.
        // When a lookup returns null, the nested ifs fall through and the exception names that
        // view. Example: if llData is missing, id stays R.id.llData and the message ends with its
        // resource name.
        View view = inflater.inflate(R.layout.fragment_my_recording, parent, false);
        int id = R.id.ll_backup;
        LinearLayout ll_backup = (LinearLayout) ViewFinder.findChildViewById(id, view);
        if (ll_backup != null) {
            id = R.id.llCheckPermission;
            LinearLayout llCheckPermission = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (llCheckPermission != null) {
                id = R.id.llData;
                LinearLayout llData = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (llData != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) ViewFinder.findChildViewById(id, view);
                    if (llEmpty != null) {
                        id = R.id.llLoading;
                        LinearLayout llLoading = (LinearLayout) ViewFinder.findChildViewById(id, view);
                        if (llLoading != null) {
                            id = R.id.progress_message;
                            TextView progressMessage = (TextView) ViewFinder.findChildViewById(id, view);
                            if (progressMessage != null) {
                                id = R.id.rvAudioList;
                                RecyclerView rvAudioList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                if (rvAudioList != null) {
                                    id = R.id.tvAllow;
                                    TextView tvAllow = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvAllow != null) {
                                        id = R.id.txt_no_matching_found;
                                        TextView txtNoMatchingFound = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (txtNoMatchingFound != null) {
                                            id = R.id.txt_turn_on_backup;
                                            TextView txtTurnOnBackup = (TextView) ViewFinder.findChildViewById(id, view);
                                            if (txtTurnOnBackup != null) {
                                                // The layout's root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new v8_2(root, ll_backup, llCheckPermission, llData,
                                                        llEmpty, llLoading, progressMessage, rvAudioList, tvAllow,
                                                        txtNoMatchingFound, txtTurnOnBackup, 2);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is static, so clearing it stops updateEmptyState and loadMusicItems from
        // touching views of the destroyed layout.
        binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped so the fragment does not keep the detached host.
        audioClickListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        String[] strArr = { "All Recordings" };
        Log.e("PageView", strArr[0]);
        // The analytics instance is fetched again on every resume, then a PageView event is logged
        // with Page set to All Recordings.
        analytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle logMyRecordingPage = tr1.bundleOf(
                "Page",
                strArr[0]);
        analytics.logEvent("PageView", logMyRecordingPage);
        // The list reloads on every resume while access is held, so a grant made elsewhere takes
        // effect when the user returns. Searching is false on this path.
        if (isAllowed()) {
            Context context = requireContext();
            ((LinearLayout) binding.c).setVisibility(View.GONE);
            Log.e("loadMusicItems", "from isAllow ");
            loadMusicItems(context, false);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(requireContext());
        FragmentActivity context = requireActivity();
        // worker, repository and audioAdapter are static and are replaced each time a view is
        // created. renameFile uses the worker built here.
        worker = new w0_2(context, 23);
        metadataManager = new CategoryStore(requireContext());
        settings = new RecordingFileManager(requireContext());
        db = AppDatabase.getInstance(requireContext());

        repository = new ComponentRegistry(
                requireContext(),
                db.musicDao(),
                db.audioFileDao());

        SpannableString content = new SpannableString(getString(R.string.turn_on_backup));
        // The span covers 0 to the text's length, so the whole label is underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        ((TextView) binding.k).setText(content);
        ((TextView) binding.k).setOnClickListener(new BackupButtonListener(this, 0));
        ((RecyclerView) binding.h).setLayoutManager(new LinearLayoutManager(requireActivity()));
        Context context3 = requireContext();
        // The adapter starts with an empty list.
        ArrayList audioList = new ArrayList<>();
        AudioAdapter audioAdapter2 = new AudioAdapter(
                context3,
                audioList,
                new u_2(this, 21),
                R.layout.item_audio_file);
        audioAdapter = audioAdapter2;
        ((RecyclerView) binding.h).setAdapter(audioAdapter2);
        ((RecyclerView) binding.h).setOnTouchListener(new ListTouchListener(this, 2));
        ((TextView) binding.i).setOnClickListener(new BackupButtonListener(this, 1));
        // Without access, binding.c is shown and binding.e and binding.d are hidden. With access
        // only binding.c is hidden, and the others are left to updateEmptyState.
        if (isAllowed()) {
            ((LinearLayout) binding.c).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.c).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.e).setVisibility(View.GONE);
            ((LinearLayout) binding.d).setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the empty layout and the list for the given recordings, and does nothing
     * once binding is cleared. With no recordings, binding.e shows and binding.d hides. The
     * message is no_matching_found only when isSearching is true and searchText is non-null and
     * not empty; otherwise it is the no-recordings text. Example: a search for abc with no hits
     * shows no matching found, while an empty search shows the no-recordings text.
     */
    public static void updateEmptyState(List recordings, String searchText,
            boolean isSearching, Context context) {
        if (binding != null) {
            if (recordings.size() == 0) {
                ((LinearLayout) binding.e).setVisibility(View.VISIBLE);
                if (isSearching && searchText != null) {
                    if (searchText.equals("")) {
                        ((TextView) binding.j).setText(R.string.you_don_t_have_any_recordings_yet);
                    } else {
                        ((TextView) binding.j).setText(R.string.no_matching_found);
                    }
                } else {
                    ((TextView) binding.j).setText(R.string.you_don_t_have_any_recordings_yet);
                }
                ((LinearLayout) binding.d).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) binding.e).setVisibility(View.GONE);
            ((LinearLayout) binding.d).setVisibility(View.VISIBLE);
            // binding.b is hidden only when c_2.getBoolean returns true for both IsSync and
            // IsLogin. If either returns false, it stays visible.
            if (c_2.getBoolean(context, "IsSync", false) && c_2.getBoolean(context, "IsLogin", false)) {
                ((LinearLayout) binding.b).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.b).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns at once when no view is bound. Otherwise the load is posted through a Handler tied
     * to the calling thread's Looper, so it runs later on that thread and the caller must have a
     * Looper. isSearching and context are passed to the posted task.
     */
    public static void loadMusicItems(Context context, boolean isSearching) {
        Log.e("loadMusicItems", "calls loadMusicItems");
        if (binding == null) {
            return;
        }
        new Handler().post(new com.airbnb.lottie.f_2(isSearching, context, 4));
    }

    /**
     * Renames the recording with the given id and reloads the list. ExecutionException or
     * InterruptedException from findRecording is rethrown wrapped in RuntimeException. An unknown
     * id changes nothing and skips the reload. The reload uses isSearching true.
     */
    public static void renameFile(Context context, String newName, long id) {
        new Handler().post(new z_2(5));
        MusicItem item = null;
        try {
            item = worker.findRecording(id);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (item != null) {
            item.name = newName;
            w0_2 dbWorker = worker;
            ((ExecutorService) dbWorker.d).execute(new MusicItemDbTask(dbWorker, item, 0));
            Log.e("RenameFile", "Updating");
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Log.e("RenameFile", "Updating 2");
            loadMusicItems(context, true);
            Log.e("RenameFile", "Updating 3");
        }
    }
}
