/*
 * Seeks the fragment's MediaPlayer when the user drags the seek bar, treating progress as
 * milliseconds, as seekTo does.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.widget.SeekBar;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final AfterCallFragment fragment;

    public ProgressSeekListener(AfterCallFragment afterCallFragment) {
        this.fragment = afterCallFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i2, boolean z2) {
        // Only changes made by the user seek, so progress set by code does not move playback; with
        // no player, nothing happens.
        if (z2 && AfterCallFragment.getMediaPlayer(this.fragment) != null) {
            AfterCallFragment.getMediaPlayer(this.fragment).seekTo(i2);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
