/*
 * Restores the player window to full brightness when one of its dimmed popups closes. Both actions
 * do the same thing; the more menu passes 0 and the speed popup passes 1, so the number only tells
 * the two callers apart.
 */
package app.player.listeners;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Any value other than 0 takes the default branch, which behaves the same.
     */
    public final int action;
    public final PlayerActivity activity;

    public PopupDismissListener(PlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // Restores the full window brightness once the popup closes
        switch (this.action) {
            case 0:
                WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                this.activity.getWindow().setAttributes(attributes);
                return;
            default:
                WindowManager.LayoutParams attributes2 = this.activity.getWindow().getAttributes();
                attributes2.alpha = 1.0f;
                this.activity.getWindow().setAttributes(attributes2);
                return;
        }
    }
}
