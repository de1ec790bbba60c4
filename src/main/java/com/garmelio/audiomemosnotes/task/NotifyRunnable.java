/*
 * Packages one backup status report so it can be posted to another thread. When run, it passes the
 * timestamp, title, content and tag to the listener's showBackupStatus, on whatever thread runs
 * it.
 */
package com.garmelio.audiomemosnotes.task;

import app.listeners2.SyncStatusCallback;

public final class NotifyRunnable implements Runnable {
    public final String content;
    public final SyncStatusCallback listener;
    public final String tag;
    public final long timestamp;
    public final String title;

    public NotifyRunnable(SyncStatusCallback listener, boolean success, long timestamp, String title, String content, String tag) {
        this.listener = listener;
        this.timestamp = timestamp;
        this.title = title;
        this.content = content;
        this.tag = tag;
    }

    @Override
    public final void run() {
        this.listener.showBackupStatus(this.timestamp, this.title, this.content, this.tag);
    }
}
