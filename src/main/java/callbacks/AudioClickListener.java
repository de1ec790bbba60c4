package callbacks;

import com.garmelio.audiomemosnotes.activities.PopUpActivity;
import com.garmelio.audiomemosnotes.activities.SplashScreenActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

/**
 * Delayed and repeated screen work; kind picks the role and the type target is cast to.
 * 5: the hint popup closes. 6: the splash screen moves on. 7: the player's position is shown,
 * again every 100 ms while a player exists.
 */
public final class AudioClickListener implements Runnable {
    public final Object target;
    public final int kind;

    public AudioClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((PopUpActivity) target).finish();
                return;
            case 6:
                SplashScreenActivity.checkOverlayAndNavigate((SplashScreenActivity) target);
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) target;
                if (playerActivity.mediaPlayer == null) {
                    return;
                }
                int position = playerActivity.mediaPlayer.getCurrentPosition();
                playerActivity.currentPosition = position;
                playerActivity.binding.tvCurrentTime.setText(playerActivity.formatTime(position));
                playerActivity.binding.seekBar.setProgress(position);
                playerActivity.handler.postDelayed(this, 100L);
        }
    }
}
