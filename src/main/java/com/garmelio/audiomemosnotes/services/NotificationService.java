/*
 * Runs audio recording as a foreground service driven by intent actions. START_RECORDING builds a
 * MediaRecorder at one of three quality settings, and PAUSE, RESUME, SAVE, STOP and DISCARD act on
 * it only when the static flags allow. Recording state lives in static fields, so it outlives any
 * one service instance and formatElapsedTime can read it without one. After each state change the
 * service redraws its custom notification and sends a local broadcast with the action name, which
 * sendStatusBroadcast matches against registered receivers. Elapsed time is the sum of finished
 * segments in elapsedMillis plus, while running, the time since segmentStartMillis.
 */
package com.garmelio.audiomemosnotes.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import app.background.CallbackTask;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import app.broadcast.LocalBroadcastHub;
import app.broadcast.ReceiverRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import app.work.BroadcastRecord;

import androidx.core.app.NotificationCompat;

public class NotificationService extends Service {

    private static final String CHANNEL_ID = "recording_channel";
    public NotificationManager notificationManager;
    /**
     * Shared recorder. It is null before a start and after stop, discard or a failed start, and
     * every later use in onStartCommand checks for null.
     */
    public static MediaRecorder recorder;
    public static String outputPath;
    public static boolean isRecording = false, isPaused = false;
    /**
     * elapsedMillis holds the time of segments already closed by a pause or stop;
     * segmentStartMillis marks when the running segment began.
     */
    public static long segmentStartMillis = 0L, elapsedMillis = 0L;
    public final Handler handler = new Handler();

    public static String formatElapsedTime() {
        // A running segment is added on top of the closed ones. For example, recording from 0 to
        // 5000, pausing, resuming at 8000 and reading at 10000 gives 5000 + 2000 = 7000 ms.
        long millis = isRecording && !isPaused ? elapsedMillis + (System.currentTimeMillis() - segmentStartMillis) : elapsedMillis;
        // Integer division splits the total: 3,725,000 ms is 3725 s, giving 1 hour, 2 minutes and
        // 5 seconds, so the result is 01:02:05; under an hour, 65,000 ms prints as 01:05.
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / 1000) / 60) % 60;
        int hours = (int) ((millis / 1000) / 3600);
        millis %= 1000; // get ms part

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public static void updateNotificationViews(RemoteViews remoteViews, String contentText, String timeText) {
        remoteViews.setTextViewText(R.id.textViewStatus, contentText);
        remoteViews.setTextViewText(R.id.textViewTime, timeText);
        // Only the exact status Recording shows the pause icon; Paused and Stopped show the record
        // icon.
        remoteViews.setImageViewResource(R.id.buttonRecordPause, contentText.equals("Recording") ? R.drawable.ic_pause_record : R.drawable.ic_mice_record);
    }

    public final void sendStatusBroadcast(String action) {
        // The action is prefixed with the package name, so only receivers registered for this
        // app's own action string can match.
        Intent intent = new Intent(getPackageName() + ".RECORDING_STATUS_CHANGED");
        intent.putExtra("action", action);
        LocalBroadcastHub broadcastManager = LocalBroadcastHub.getInstance(this);
        // Local broadcast dispatch: collect the matching receivers and queue them for delivery
        synchronized (broadcastManager.actionsByReceiver) {
            String intentAction = intent.getAction();
            String type = intent.resolveTypeIfNeeded(broadcastManager.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
            }
            // Only receivers registered under the exact action are considered; when there are
            // none, nothing is queued.
            ArrayList entries = (ArrayList) broadcastManager.receiversByAction.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList receivers = null;
                for (int index = 0; index < entries.size(); index++) {
                    ReceiverRecord record = (ReceiverRecord) entries.get(index);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                    }
                    // The registered flag marks a record already picked for this dispatch, so a
                    // record listed twice is added once; all picked flags are cleared again before
                    // queuing.
                    if (record.registered) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        // A negative result means no match; the debug log maps -4, -3, -2 and -1
                        // to category, action, data and type failures, following IntentFilter's
                        // codes.
                        int match = record.filter.match(intentAction, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(record);
                            record.registered = true;
                        } else if (debug) {
                            Log.v("LocalBroadcastManager",
                                    "  Filter did not match: " + (match != -4
                                    ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                                    : "action" : "category"));
                        }
                    }
                }
                if (receivers != null) {
                    for (int index = 0; index < receivers.size(); index++) {
                        ((ReceiverRecord) receivers.get(index)).registered = false;
                    }
                    // Matched receivers are queued together, and a handler message is posted only
                    // when none is pending, so back-to-back broadcasts do not stack duplicate
                    // messages.
                    broadcastManager.pendingBroadcasts.add(new BroadcastRecord(2, intent, receivers));
                    if (!broadcastManager.handler.hasMessages(1)) {
                        broadcastManager.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Recording Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground is called on every command, so even an action the switch ignores still
        // puts the service in the foreground with a basic notification.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.noti_icon);
        notificationBuilder.setContentTitle("Recording in progress");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        startForeground(1, notificationBuilder.build());

        // A restart under START_STICKY can deliver a null intent, and this check turns it into a
        // no-op beyond the foreground call.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "START_RECORDING":
                        if (!isRecording) {
                            try {
                                outputPath = getExternalCacheDir().getAbsolutePath() + "/audio_record.3gp";

                                // The quality value is read again for each comparison. "1", "2"
                                // and "3" choose the high, medium and low setups; any other value
                                // starts no recorder, while the flags below still record a running
                                // state.
                                if (c_2.getString(getApplicationContext(), "RecordingQuality", "1").equals("1")) {
                                    startHighQualityRecording(outputPath);
                                } else if (c_2.getString(getApplicationContext(), "RecordingQuality", "1").equals("2")) {
                                    startMediumQualityRecording(outputPath);
                                } else if (c_2.getString(getApplicationContext(), "RecordingQuality", "1").equals("3")) {
                                    startLowQualityRecording(outputPath);
                                }

                                isRecording = true;
                                isPaused = false;
                                // A fresh start clears earlier elapsed time and opens the first
                                // segment now.
                                segmentStartMillis = System.currentTimeMillis();
                                elapsedMillis = 0;
                                handler.postDelayed(new CallbackTask(this, 1), 1000);
                                showNotification();
                                sendStatusBroadcast("START_RECORDING");
                            } catch (IOException e) {
                                if (recorder != null) {
                                    recorder.release();
                                    recorder = null;
                                }
                                stopSelf();
                                throw new RuntimeException(e);
                            }
                        }
                        break;
                    case "PAUSE_RECORDING":
                        if (isRecording && !isPaused) {
                            // MediaRecorder.pause and resume exist only from Android N. Below
                            // that, only the flags and timer change while the recorder keeps
                            // capturing.
                            if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                recorder.pause();
                            }
                            isPaused = true;
                            // Closing the segment adds its length to the total, so the sum in
                            // formatElapsedTime stops growing while paused.
                            elapsedMillis += System.currentTimeMillis() - segmentStartMillis;
                            showNotification();
                            sendStatusBroadcast("PAUSE_RECORDING");
                        }
                        break;
                    case "RESUME_RECORDING":
                        if (isRecording && isPaused) {
                            if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                recorder.resume();
                            }
                            isPaused = false;
                            segmentStartMillis = System.currentTimeMillis();
                            showNotification();
                            sendStatusBroadcast("RESUME_RECORDING");
                        }
                        break;
                    case "STOP_RECORDING":
                        if (isRecording) {
                            // A running segment is closed first so that elapsedMillis holds the
                            // final length once the recorder is gone.
                            if (!isPaused) elapsedMillis += System.currentTimeMillis() - segmentStartMillis;
                            if (recorder != null) {
                                recorder.stop();
                                recorder.release();
                                recorder = null;
                            }
                            isRecording = false;
                            isPaused = false;
                            // stopForeground(true) also removes the ongoing notification before
                            // the service ends.
                            stopForeground(true);
                            sendStatusBroadcast("STOP_RECORDING");
                            stopSelf();
                        }
                        break;
                    case "SAVE_RECORDING":
                        // Saving pauses a running recording but keeps the recorder open; the
                        // broadcast is sent even when nothing was recording.
                        if (isRecording && !isPaused) {
                            if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                recorder.pause();
                            }
                            isPaused = true;
                            elapsedMillis += System.currentTimeMillis() - segmentStartMillis;
                            showNotification();
                        }
                        sendStatusBroadcast("SAVE_RECORDING");
                        break;
                    case "DISCARD_RECORDING":
                        // Discard runs the same teardown as stop and differs only in the broadcast
                        // action.
                        if (isRecording) {
                            if (!isPaused) elapsedMillis += System.currentTimeMillis() - segmentStartMillis;
                            if (recorder != null) {
                                recorder.stop();
                                recorder.release();
                                recorder = null;
                            }
                            isRecording = false;
                            isPaused = false;
                            stopForeground(true);
                            sendStatusBroadcast("DISCARD_RECORDING");
                            stopSelf();
                        }
                        break;
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    public final void startHighQualityRecording(String outputPath) throws IOException {
        recorder = new MediaRecorder();
        // Setup order matters: MediaRecorder needs the source before the output format, the format
        // before the encoder, and prepare before start.
        recorder.setAudioSource(c_2.getInt(getApplicationContext(), MediaRecorder.AudioSource.MIC, "RecordingAudioSourceKey"));
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(320000); // High quality
        recorder.setAudioSamplingRate(48000); // High quality

        recorder.setOutputFile(outputPath);

        recorder.prepare();
        recorder.start();
    }

    public final void startMediumQualityRecording(String outputPath) throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(c_2.getInt(getApplicationContext(), MediaRecorder.AudioSource.MIC, "RecordingAudioSourceKey"));

        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        recorder.setAudioEncodingBitRate(192000); // Moderate quality
        recorder.setAudioSamplingRate(44100); // Moderate quality


        recorder.setOutputFile(outputPath);

        recorder.prepare();
        recorder.start();
    }

    public final void startLowQualityRecording(String outputPath) throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(c_2.getInt(getApplicationContext(), MediaRecorder.AudioSource.MIC, "RecordingAudioSourceKey"));

        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        recorder.setAudioEncodingBitRate(96000); // Lower quality
        recorder.setAudioSamplingRate(32000); // Lower quality

        recorder.setOutputFile(outputPath);

        recorder.prepare();
        recorder.start();
    }

    public final void showNotification() {
        if (notificationManager != null) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_voice_recorder);
            // Both views inflate the same layout and receive the same listeners and text.
            RemoteViews remoteViewsCollapsed = new RemoteViews(getPackageName(), R.layout.notification_voice_recorder);

            // Intent for the record/pause button
            Intent pauseResumeIntent = new Intent(this, NotificationService.class);
            // The service-bound button carries the opposite of the current state, so one button
            // toggles between pause and resume.
            PendingIntent pauseResumePendingIntent = PendingIntent.getService(
                    this, 0, pauseResumeIntent.setAction(isPaused ? "RESUME_RECORDING" : "PAUSE_RECORDING"),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            // Intent for the stop button
            Intent stopIntent = new Intent(this, RecordingActivity.class).setAction("SAVE_RECORDING");
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP brings an
            // existing RecordingActivity forward by finishing activities above it.
            stopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent stopPendingIntent = PendingIntent.getActivity(
                    this, 0, stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            // Set click listeners for the buttons in both views
            remoteViews.setOnClickPendingIntent(R.id.buttonRecordPause, pauseResumePendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.buttonStop, stopPendingIntent);
            remoteViewsCollapsed.setOnClickPendingIntent(R.id.buttonRecordPause, pauseResumePendingIntent);
            remoteViewsCollapsed.setOnClickPendingIntent(R.id.buttonStop, stopPendingIntent);

            // Update the status text and time text
            String contentText = !isRecording ? "Stopped" : isPaused ? "Paused" : "Recording";
            long millis = isRecording && !isPaused ? elapsedMillis + (System.currentTimeMillis() - segmentStartMillis) : elapsedMillis;
            int seconds = (int) (millis / 1000) % 60;
            int minutes = (int) ((millis / 1000) / 60) % 60;
            // Hours wrap at 24 here, so the expanded time shows 00 hours again after a full day,
            // whereas formatElapsedTime does not wrap.
            int hours = (int) ((millis / 1000) / 3600) % 24;
            String timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            String collapsedTimeText = formatElapsedTime();

            updateNotificationViews(remoteViews, contentText, timeText);
            updateNotificationViews(remoteViewsCollapsed, contentText, timeText);

            // Content intent opened when the notification itself is tapped
            Intent collapsedPauseResumeIntent = new Intent(this, RecordingActivity.class).setAction(
                    !isPaused ? "PAUSE_RECORDING" : "RESUME_RECORDING"
            );
            collapsedPauseResumeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 is shared with the stop intent, but the two differ by action, so
            // FLAG_UPDATE_CURRENT does not overwrite one with the other.
            PendingIntent collapsedPauseResumePendingIntent = PendingIntent.getActivity(
                    this, 0, collapsedPauseResumeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.drawable.noti_icon);
            notificationBuilder.setCustomContentView(remoteViews);
            notificationBuilder.setCustomBigContentView(remoteViews);
            notificationBuilder.setContentIntent(collapsedPauseResumePendingIntent);
            // Ongoing keeps the user from swiping the notification away while recording.
            notificationBuilder.setOngoing(true);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // Using id 1, the same as startForeground, replaces the foreground notification
            // instead of adding a second one.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
