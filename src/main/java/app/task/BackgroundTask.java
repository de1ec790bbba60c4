/*
 * Runs one of several background jobs picked by an integer task type, with its inputs packed into
 * five untyped slots that each case casts to its own types. Case 0 applies an update to uniquely
 * named periodic work and records the outcome on the passed operation. Case 4 moves the current
 * voice recording into a public music folder and posts the outcome through a handler. The default
 * case restores backed-up notes, audio files, tasks and music items, then deletes duplicate rows.
 * Cases 1, 2, 3 and 5 hand their slots to static methods of other classes, and a slot of the wrong
 * type fails with a ClassCastException.
 */
package app.task;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import app.action.WorkAction;
import app.background.AppRepository;
import dialogs.ProgressDialogHelper;
import app.listeners.MediaScanLogger;
import model.AudioFileBackup;
import model.MusicItem;
import model.NamedEntity;
import model.TaskItem;
import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import state.RecordingState;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import com.applovin.impl.VoiceNoteSaveResult;
import com.applovin.impl.he;
import com.applovin.impl.ka_2;
import com.applovin.impl.la_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.x4_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public final class BackgroundTask
        implements Runnable
{
    /**
     * Chooses the branch in run: 0 through 5 select their own cases, and every other value,
     * negative ones included, falls to the restore in default.
     */
    public final int taskType;
    /**
     * The five Object slots carry the chosen case's inputs in constructor order; their meaning
     * differs per case, e.g. target is a WorkManagerImpl for 0 but an AppRepository for the
     * restore.
     */
    public final Object target;
    public final Object value;
    public final Object extra;
    public final Object extra2;
    public final Object extra3;

    public BackgroundTask(Object target, Object value, Object extra, Object extra2, Object extra3, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public final void run()
    {
        switch (taskType)
        {
            case 0:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) target;
                String name = (String) value;
                OperationImpl state = (OperationImpl) extra;
                WorkAction pendingWorkRequest = (WorkAction) extra2;
                WorkRequest request = (WorkRequest) extra3;

                WorkSpecDao workSpecDao = workManagerImpl.workDatabase.workSpecDao();
                List<WorkSpec.IdAndState> idAndStates = workSpecDao.getWorkSpecIdAndStatesForName(name);
                // More than one spec under a name means a chain, which this path refuses; the
                // failure is stored on the operation rather than thrown.
                if (idAndStates.size() > 1) {
                    state.setState(new Operation.State.FAILURE(new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")));
                } else {
                    WorkSpec.IdAndState current = idAndStates.isEmpty() ? null : idAndStates.get(0);
                    if (current == null) {
                        // No work exists under the name yet, so the update reduces to running the
                        // supplied action.
                        pendingWorkRequest.execute();
                    } else {
                        String id = current.id;
                        WorkSpec spec = workSpecDao.getWorkSpec(id);
                        // The id came from the same DAO a moment earlier, so null here means the
                        // row was gone by the second query; it is reported as a failure.
                        if (spec == null) {
                            state.setState(new Operation.State.FAILURE(new IllegalStateException("WorkSpec with " + id + ", that matches a name \"" + name + "\", wasn't found")));
                        } else if (!spec.isPeriodic()) {
                            state.setState(new Operation.State.FAILURE(new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")));
                        } else if (current.state == WorkInfo.State.CANCELLED) {
                            workSpecDao.delete(id);
                            pendingWorkRequest.execute();
                        } else {
                            // The new request's spec is copied and given the existing id, so the
                            // stored work keeps its id instead of a second row being added.
                            WorkSpec copy = new WorkSpec(request.getWorkSpec());
                            copy.id = current.id;
                            try {
                                Processor processor = workManagerImpl.processor;
                                WorkDatabase workDb = workManagerImpl.workDatabase;
                                Configuration config = workManagerImpl.configuration;
                                List schedulers = workManagerImpl.schedulers;
                                // Any Throwable from this call becomes a FAILURE with that cause;
                                // only a normal return sets SUCCESS.
                                com.bumptech.glide.c_2.M(processor, workDb, config, schedulers, copy, request.getTags());
                                state.setState(Operation.SUCCESS);
                            } catch (Throwable throwable) {
                                state.setState(new Operation.State.FAILURE(throwable));
                            }
                        }
                    }
                }
                break;
            case 1:
                // Like cases 2, 3 and 5, this only casts the five slots and passes them on in
                // order.
                la_2.a((la_2) target, (String) value, (ka_2) extra, extra2, (JSONObject) extra3);
                break;
            case 2:
                MediationServiceImpl.f((MediationServiceImpl) target, (he) value, (com.applovin.impl.mediation.g_2) extra, (Activity) extra2, (com.applovin.impl.mediation.ads.a_2.a_3) extra3);
                break;
            case 3:
                x4_2.j((x4_2) target, (View) value, (FrameLayout) extra, (ViewTreeObserver) extra2, (ViewTreeObserver.OnGlobalLayoutListener) extra3);
                break;
            case 4:
                AddEditNoteActivity addEditNoteActivity = (AddEditNoteActivity) target;
                EditText editText = (EditText) value;
                Handler handler = (Handler) extra;
                Dialog dialog = (Dialog) extra2;
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) extra3;
                // Empty input falls back to the base name Voice; the text is used as typed, not
                // trimmed, so a single space still counts as a name.
                String baseName = !editText.getText().toString().isEmpty() ? editText.getText().toString() : "Voice";
                // The extension is looked up under the key RecordingVoiceNoteFormat, with wav as
                // the default.
                String ext = com.bumptech.glide.c_2.getString(addEditNoteActivity, "RecordingVoiceNoteFormat", "wav");
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder/VoiceNoteRecording");
                File newFile = null;
                // When the folder is missing and cannot be made, newFile stays null;
                // renameTo(null) then throws a NullPointerException, which the catch below turns
                // into the error message.
                if (!dir.exists() && !dir.mkdirs()) {
                    // directory creation failed, file remains null
                } else {
                    // The current millisecond time keeps names apart between saves, e.g. base Memo
                    // at time 1234 with wav gives Memo_1234.wav.
                    String newFileName = new StringBuilder(baseName).append("_").append(System.currentTimeMillis()).append(".").append(ext).toString();
                    newFile = new File(dir, newFileName);
                }

                boolean result = false;
                AudioFileBackup audioFileBackup = null;
                String errorMessage = null;
                try {
                    File recordingFile = new File(RecordingState.filePath);
                    // renameTo moves the recording at RecordingState.filePath; a false return
                    // gives the error message without any exception.
                    if (recordingFile.renameTo(newFile)) {
                        // The scan makes the new file visible to media apps; it runs
                        // asynchronously and its callback goes to MediaScanLogger, not into
                        // result.
                        MediaScannerConnection.scanFile(addEditNoteActivity, new String[]{newFile.getAbsolutePath()}, null, new MediaScanLogger(0));
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        long duration;
                        try {
                            retriever.setDataSource(newFile.getAbsolutePath());
                            // A missing duration makes extractMetadata return null and parseLong
                            // throw, which lands in the outer catch; the finally still releases
                            // the retriever.
                            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } finally {
                            retriever.release();
                        }
                        // The record takes the moved file's name, path, duration and byte length
                        // with the current time.
                        audioFileBackup = new AudioFileBackup(newFile.getName(), newFile.getAbsolutePath(), duration, newFile.length(), System.currentTimeMillis(), false);
                        result = true;
                    } else {
                        errorMessage = addEditNoteActivity.getString(R.string.error_saving_recording);
                    }
                } catch (Exception e) {
                    errorMessage = addEditNoteActivity.getString(R.string.error_saving_recording);
                }

                // Each run posts exactly one result: on success the message is null, on failure
                // the record is null and result false.
                handler.post(new VoiceNoteSaveResult(addEditNoteActivity, dialog, progressDialogHelper, result, audioFileBackup, errorMessage));
                break;
            case 5:
                AfterCallFragment.saveRecordingFile((AfterCallFragment) target, (EditText) value, (Handler) extra, (Dialog) extra2, (ProgressDialogHelper) extra3);
                break;
            default:
                // The four lists hold restored notes, audio files, tasks and music items, in that
                // slot order.
                AppRepository repository = (AppRepository) target;
                List list = (List) value;
                List list2 = (List) extra;
                List list3 = (List) extra2;
                List list4 = (List) extra3;

                // Re-insert restored notes and remember old id -> new id
                HashMap<Integer, Long> noteIdMap = new HashMap<>();

                for (NamedEntity note : (List<NamedEntity>) list) {
                    long newId = repository.noteDao.insert(new NamedEntity(note.content, note.title, note.date, note.time, note.category, note.lastModified, false));
                    // Old ids map to the row ids returned by insert, so the children below can
                    // follow their note to its new id.
                    noteIdMap.put(note.id, newId);
                }

                for (AudioFileBackup audio : (List<AudioFileBackup>) list2) {
                    int oldNoteId = audio.noteId;
                    AudioFileBackup newItem = new AudioFileBackup(audio.name, audio.path, audio.duration, audio.size, audio.lastModified, false);
                    // Children whose old note id is not among the restored notes keep whatever
                    // note id the constructor sets.
                    if (noteIdMap.containsKey(oldNoteId)) {
                        newItem.noteId = noteIdMap.get(oldNoteId).intValue();
                    }
                    repository.cacheDao.insertItem(newItem);
                }

                for (TaskItem task : (List<TaskItem>) list3) {
                    int oldNoteId = task.noteId;
                    TaskItem newItem = new TaskItem(task.text, task.done, task.lastModified, false);
                    if (noteIdMap.containsKey(oldNoteId)) {
                        newItem.noteId = noteIdMap.get(oldNoteId).intValue();
                    }
                    repository.tagDao.insert(newItem);
                }

                for (MusicItem item : (List<MusicItem>) list4) {
                    // Music items go in without any id mapping, with an empty string as the
                    // seventh argument.
                    MusicItem newItem = new MusicItem(item.name, item.path, item.date, item.time, item.size, item.duration, "", false, item.category, item.lastModified, false);
                    repository.musicItemDao.insert(newItem);
                }

                // Drop duplicates left after the restore
                ArrayList<NamedEntity> notes = repository.noteDao.getAll();
                HashSet<List<Object>> seenNotes = new HashSet<>();
                for (NamedEntity note : notes) {
                    // The key is the list of content, title and date, compared field by
                    // field. The first note with a key is kept.
                    List<Object> key = Arrays.asList(note.content, note.title, note.date);
                    if (seenNotes.contains(key)) {
                        // A later note with an already seen key is a duplicate; its audio files
                        // and tasks are read before the note is deleted, then removed too.
                        ArrayList<AudioFileBackup> audios = repository.cacheDao.getAudioFilesFromNote(note.id);
                        ArrayList<TaskItem> tags = repository.tagDao.getTasksByNoteId(note.id);
                        repository.noteDao.delete(note);
                        for (AudioFileBackup audio : audios) {
                            // Deletion goes by note id, so it repeats once per attached audio with
                            // the same id.
                            repository.cacheDao.deleteByNoteId(audio.noteId);
                        }
                        for (TaskItem tag : tags) {
                            repository.tagDao.delete(tag);
                        }
                    } else {
                        seenNotes.add(key);
                    }
                }

                ArrayList<AudioFileBackup> audios = repository.cacheDao.getAllAudioFiles();
                HashSet<String> seenAudios = new HashSet<>();
                for (AudioFileBackup audio : audios) {
                    // The key is path followed by note id. The first row with each key is recorded as
                    // seen.
                    String key = audio.path + audio.noteId;
                    // E.g. path /m/a.wav with note id 3 gives key /m/a.wav3; a second row with
                    // that key is deleted.
                    if (seenAudios.contains(key)) {
                        repository.cacheDao.delete(audio);
                    } else {
                        seenAudios.add(key);
                    }
                }

                ArrayList<TaskItem> tags = repository.tagDao.getAll();
                HashSet<String> seenTags = new HashSet<>();
                for (TaskItem tag : tags) {
                    // The text appears on both sides of the note id, e.g. text milk with note id 4
                    // gives milk4milk; only the first task with that key keeps its row.
                    String key = tag.text + tag.noteId + tag.text;
                    if (seenTags.contains(key)) {
                        repository.tagDao.delete(tag);
                    } else {
                        seenTags.add(key);
                    }
                }

                ArrayList<MusicItem> items = repository.musicItemDao.getAll();
                HashSet<String> seenItems = new HashSet<>();
                for (MusicItem item : items) {
                    // The key is path followed by date. Items after the first with the same key
                    // take the other branch.
                    String key = item.path + item.date;
                    // Every later match is deleted from the DAO, leaving one item per key.
                    if (seenItems.contains(key)) {
                        repository.musicItemDao.delete(item);
                    } else {
                        seenItems.add(key);
                    }
                }
                break;
        }
    }

}
