/*
 * One Runnable type serves several posted jobs, picked by mode. Mode 0 advances
 * AfterCallFragment's playback seek bar and time label, 1 returns CallerInfoActivity's pager to
 * page 0 and clears isProcessing, 2 does nothing, and any higher value opens PopUpActivity from a
 * CallerSettingActivity.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.util.AudioUtils;
import com.garmelio.audiomemosnotes.activities.PopUpActivity;

/**
 * The target's type depends on mode: AfterCallFragment for 0, ScreenPageChangeCallback with
 * field screen holding a CallerInfoActivity for 1, CallerSettingActivity for 3 and above.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ProgressUpdateRunnable(Object obj, int i) {
        this.mode=i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                    try {
                        // Mode 0 reposts itself every 200 ms while the player is playing. Once
                        // playback stops or the player is null the loop ends, and it has to be
                        // posted again to restart.
                        if (AfterCallFragment.getMediaPlayer((AfterCallFragment) target) != null && AfterCallFragment.getMediaPlayer((AfterCallFragment) target).isPlaying()) {
                            int currentPosition = AfterCallFragment.getMediaPlayer((AfterCallFragment) target).getCurrentPosition();
                            ProgressBar progressBar = AfterCallFragment.binding.audioSeekBar;
                            // Animates from the bar's present value to the player position in
                            // milliseconds, for example from 1000 to 1200, so the bar moves
                            // smoothly rather than stepping.
                            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), currentPosition);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.start();
                            AfterCallFragment.binding.tvCurrentTime.setText(AudioUtils.formatDuration(currentPosition));
                            AfterCallFragment.getHandler((AfterCallFragment) target).postDelayed(this, 200);
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from the player is printed, and since the
                        // repost comes last, the loop stops.
                        e.printStackTrace();
                    }
                break;
            case 1:
                ((CallerInfoActivity) ((androidx.viewpager2.adapter.ScreenPageChangeCallback) target).screen).viewPager.setCurrentItem(0);
                ((CallerInfoActivity) ((androidx.viewpager2.adapter.ScreenPageChangeCallback) target).screen).isProcessing = false;
                break;
            case 2:
                return;
            default:
                Context context = (CallerSettingActivity) target;
                Intent intent = new Intent(context.getApplicationContext(), PopUpActivity.class);
                // SINGLE_TOP reuses PopUpActivity if it is already on top rather than stacking
                // another.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
        }
    }
}
