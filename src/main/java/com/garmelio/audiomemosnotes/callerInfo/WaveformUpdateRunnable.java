/*
 * Adds one amplitude value to a waveform when run: mode 0 feeds AfterCallFragment's
 * audioRecordView and any other mode feeds RecordingFragment's waveformView, both through static
 * bindings.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import com.garmelio.audiomemosnotes.utils.WaveformView;

import app.recording.RecordingFragment;

public final class WaveformUpdateRunnable implements Runnable {
    /**
     * Holds the value passed to addAmplitude.
     */
    public final int position;
    public final int mode;

    public WaveformUpdateRunnable(int i, int i2) {
        this.mode=i2;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode){
            case 0:
                AfterCallFragment.binding.audioRecordView.addAmplitude(this.position);
                break;
            default:
                ((WaveformView) RecordingFragment.binding.waveformView).addAmplitude(this.position);
                break;
        }
    }
}
