/*
 * Runs a short callback chosen by type and is posted to a Handler wherever it is used here. Type 0
 * reports a null notes list to a NotesCallback. Type 1 keeps a notification refreshing while
 * recording. Any other type reports an empty backup status to a SyncStatusCallback.
 */
package app.background;

import callbacks.NotesCallback;

import com.garmelio.audiomemosnotes.services.NotificationService;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;

import app.listeners2.SyncStatusCallback;

import java.lang.reflect.Type;

public final class CallbackTask implements Runnable {

    /**
     * Selects the branch in run. The target must have the class that branch casts to, or run
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public CallbackTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskType = this.type;
        Object target = this.target;

        switch (taskType) {
            case 0:
                ((NotesCallback) target).onNotesLoaded(null);
                return;
            case 1: {
                NotificationService notificationService = (NotificationService) target;
                boolean recording = NotificationService.isRecording;
                if (recording) {
                    // Refresh the notification every second while recording
                    notificationService.showNotification();
                    // Re-posts a new type-1 task to the service's handler. The loop ends at the
                    // first run after NotificationService.isRecording turns false.
                    notificationService.handler.postDelayed(new CallbackTask(notificationService, 1), 1000);
                    return;
                } else {
                    notificationService.getClass();
                    return;
                }
            }
            default: {
                SyncStatusCallback syncStatusCallback = (SyncStatusCallback) target;

                Type metadataListType = DriveBackupRestore.METADATA_LIST_TYPE;
                syncStatusCallback.showBackupStatus(0L, null, "", "");
                return;
            }
        }
    }
}
