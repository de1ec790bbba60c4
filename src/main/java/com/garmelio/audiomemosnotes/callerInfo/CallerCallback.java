package com.garmelio.audiomemosnotes.callerInfo;

/**
 * Told the read progress of an audio file in percent; it may stop the read by throwing.
 */
public interface CallerCallback {
    void onProgress(int progress) throws InterruptedException;
}
