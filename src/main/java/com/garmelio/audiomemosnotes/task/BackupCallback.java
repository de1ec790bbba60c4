/*
 * Empty marker type under which the backup runnable stores its SyncStatusCallback listener.
 */
package com.garmelio.audiomemosnotes.task;

public interface BackupCallback {
}
