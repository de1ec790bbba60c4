/*
 * Each run does one job off the main thread and hands the outcome to the UI thread through
 * runOnUiThread. Both deletions resolve the selected positions against the static lists
 * NotesActivity.notes and RecordingsFragment.audioAdapter.items, which are reloaded or cleared
 * only in the later UI step. Transcription shares the static flag
 * AddEditNoteActivity.isRecordingActive with the editor: it checks the flag between steps and
 * clears it when it ends.
 */
package com.applovin.impl;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.google.api.gax.core.NoCredentialsProvider;
import com.google.api.gax.grpc.InstantiatingGrpcChannelProvider;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.speech.v1.RecognitionAudio;
import com.google.cloud.speech.v1.RecognitionConfig;
import com.google.cloud.speech.v1.RecognizeResponse;
import com.google.cloud.speech.v1.SpeechClient;
import com.google.cloud.speech.v1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1.SpeechRecognitionResult;
import com.google.cloud.speech.v1.SpeechSettings;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.background.AppRepository;
import app.background.MusicItemDbTask;
import app.listeners.NotesCallback;
import app.listeners.TranscriptionResultTask;
import app.listeners.UiNoticeRunnable;
import app.player.listeners.ConsentListener;
import app.recording.RecordingsFragment;
import app.util.AudioUtils;
import callbacks.TaskCallback;
import common.ActivityViews;
import dialogs.ProgressDialogHelper;
import io.grpc.ManagedChannelBuilder;
import model.MusicItem;
import model.NoteBundle;
import utils.ViewUtils;

/**
 * Background work started from the dialogs; kind picks the role and the types target and the
 * three values are cast to.
 * 9: a note's voice attachment is sent to speech recognition and the text added to the note.
 * 10: the selected notes are deleted. 11: the selected recordings are deleted.
 */
public final class gt implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public gt(Object target, Object first, Object second, Object third, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 9 transcribes and kind 10 deletes notes; every other value falls through to
        // deleting recordings.
        switch (kind) {
            case 9:
                transcribe((AddEditNoteActivity) target, (Uri) first, (Uri) second, (String) third);
                return;
            case 10: {
                NotesActivity activity = (NotesActivity) target;
                AppRepository repository = NotesActivity.searchHelper;
                // first holds Integer positions into NotesActivity.notes. Each is mapped to its
                // note id while the list is still unchanged, because the reload comes later on the
                // UI thread.
                for (Object position : (Set) first) {
                    int noteId = ((NoteBundle) NotesActivity.notes.get((Integer) position)).note.id;
                    // Each note gets its own transaction, which removes the note, its cache rows
                    // and its tags together. An exception on a later note leaves the earlier notes
                    // already deleted.
                    repository.database.runInTransaction(() -> {
                        repository.noteDao.deleteById(noteId);
                        repository.cacheDao.deleteByNoteId(noteId);
                        repository.tagDao.deleteByNoteId(noteId);
                    });
                }
                // second is the progress dialog and third the confirmation dialog. After both
                // close, the back dispatcher fires and the notes are loaded again.
                activity.runOnUiThread(() -> {
                    ((ProgressDialogHelper) second).dismiss();
                    ((Dialog) third).dismiss();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    repository.loadNotes(new NotesCallback(activity, 1));
                });
                return;
            }
            default: {
                RecordingActivity activity = (RecordingActivity) target;
                for (Object position : (Set) first) {
                    // Each selected path joins the static RecordingActivity.filesToDelete. A
                    // kind-1 MusicItemDbTask for the same item is queued on the executor held in
                    // RecordingsFragment.worker.d.
                    RecordingActivity.filesToDelete.add(((MusicItem) RecordingsFragment.audioAdapter.items.get((Integer) position)).path);
                    ((ExecutorService) RecordingsFragment.worker.d).execute(new MusicItemDbTask(RecordingsFragment.worker, (MusicItem) RecordingsFragment.audioAdapter.items.get((Integer) position), 1));
                }
                activity.runOnUiThread(() -> {
                    // The whole accumulated filesToDelete list goes to fileDeleter. The selection
                    // is cleared only after both dialogs have closed.
                    activity.fileDeleter.deleteFiles(new ConsentListener(activity, 1), RecordingActivity.filesToDelete);
                    ((ProgressDialogHelper) second).dismiss();
                    ((Dialog) third).dismiss();
                    RecordingsFragment.audioAdapter.clearSelection();
                });
            }
        }
    }

    /**
     * The note editor's voice-to-text: the attachment's audio goes to the speech service in the
     * note's language; the recognised text (lines of confidence 0.7 and up) is added to the note.
     * Clearing AddEditNoteActivity.isRecordingActive stops the job at its next step.
     */
    private static void transcribe(AddEditNoteActivity activity, Uri audioUri, Uri file, String label) {
        try {
            GoogleCredentials credentials;
            // Credentials are read from the bundled asset and scoped by
            // ViewUtils.getSpeechScopes(). This happens even when an endpoint override is set, so
            // a missing asset ends in the catch block.
            try (InputStream credentialsStream = activity.getAssets().open("google-cloud-credentials.json")) {
                credentials = GoogleCredentials.fromStream(credentialsStream)
                        .createScoped(ViewUtils.getSpeechScopes());
            }
            SpeechSettings.Builder speechSettings = SpeechSettings.newBuilder().setCredentialsProvider(() -> credentials);
            // The "speech.endpoint" setting points the client at a plain-text endpoint on this
            // machine, such as the local stand-in.
            String endpoint = System.getProperty("speech.endpoint");
            // With the override set, the asset credentials are swapped for none and the client
            // uses plaintext gRPC to that endpoint.
            if (endpoint != null) {
                speechSettings.setCredentialsProvider(NoCredentialsProvider.create())
                        .setTransportChannelProvider(InstantiatingGrpcChannelProvider.newBuilder()
                                .setEndpoint(endpoint)
                                .setChannelConfigurator(ManagedChannelBuilder::usePlaintext)
                                .build());
            }
            try (SpeechClient speechClient = SpeechClient.create(speechSettings.build())) {
                // The flag is checked when the client is ready, after the audio is read and after
                // the response arrives. A cancel from the editor stops the job at the next of
                // these checks.
                if (!AddEditNoteActivity.isRecordingActive) {
                    return;
                }
                // The channel count and MIME type come from audioUri, but the bytes are read from
                // file. With no type from the resolver, the type is guessed from the resolved file
                // name.
                int channels = activity.getAudioChannelCount(audioUri);
                String mimeType = activity.getContentResolver().getType(audioUri);
                if (mimeType == null) {
                    mimeType = AudioUtils.guessMimeType(AudioUtils.resolveFileNameFromContext(activity, audioUri));
                }
                // The kind-8 TaskCallback's onProgress throws InterruptedException once
                // isRecordingActive is false, which leads to the cancelled branch of the catch.
                byte[] audioData = activity.readAudioBytes(file, mimeType, new TaskCallback(8));
                if (audioData.length == 0) {
                    throw new IOException("No audio data found in the selected file");
                }
                // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A larger file shows the kind-1
                // notice and returns before the service is called.
                if (audioData.length > 10 * 1024 * 1024) {
                    activity.runOnUiThread(new UiNoticeRunnable(activity, 1));
                    return;
                }
                if (!AddEditNoteActivity.isRecordingActive) {
                    return;
                }
                // The sample rate is taken from the audio bytes by AudioUtils.wavSampleRate. The
                // language is the TransLanguage preference, or en-US when it is unset.
                RecognitionConfig config = RecognitionConfig.newBuilder()
                        .setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                        .setSampleRateHertz(AudioUtils.wavSampleRate(audioData))
                        .setLanguageCode(com.bumptech.glide.c_2.getString(activity, "TransLanguage", "en-US"))
                        .setModel("default")
                        .setEnableAutomaticPunctuation(true)
                        .setAudioChannelCount(channels)
                        .build();
                RecognizeResponse response = speechClient.recognize(config, RecognitionAudio.newBuilder().setContent(ByteString.copyFrom(audioData)).build());
                StringBuilder text = new StringBuilder();
                // Only the first alternative of each result counts, and only with confidence of at
                // least 0.7 and non-empty text. For example, Hello at 0.9 and world at 0.5 give
                // just Hello.
                for (SpeechRecognitionResult result : response.getResultsList()) {
                    if (result.getAlternativesCount() > 0) {
                        SpeechRecognitionAlternative alternative = result.getAlternatives(0);
                        if (alternative.getConfidence() >= 0.7f && !alternative.getTranscript().isEmpty()) {
                            text.append(alternative.getTranscript()).append("\n");
                        }
                    }
                }
                String transcription = text.toString().trim();
                // Trimming drops the last newline. An empty result is thrown as an IOException, so
                // the user sees the error toast.
                if (transcription.isEmpty()) {
                    throw new IOException("No speech detected in the audio file.");
                }
                if (!AddEditNoteActivity.isRecordingActive) {
                    return;
                }
                activity.runOnUiThread(new TranscriptionResultTask(activity, transcription, label, 0));
            }
        } catch (Exception e) {
            // The flag is read here before finally clears it. Still set means a real failure: the
            // recorder and loading view close and a toast shows. Cleared means the user cancelled,
            // and the kind-2 notice shows instead.
            if (AddEditNoteActivity.isRecordingActive) {
                String message = AudioUtils.getErrorMessage(activity, e);
                activity.runOnUiThread(() -> {
                    AddEditNoteActivity.recorder.dismiss();
                    ActivityViews.loadingView.setVisibility(View.GONE);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                });
            } else {
                activity.runOnUiThread(new UiNoticeRunnable(activity, 2));
            }
        } finally {
            // The flag is cleared on success, failure, cancel and early return alike. A later job
            // started without setting it returns at the first check.
            AddEditNoteActivity.isRecordingActive = false;
        }
    }
}
