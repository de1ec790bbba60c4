/*
 * Undoes what opening the volume popup set up once the popup closes: it unregisters the volume
 * receiver, shows the hidden volume button again and restores full window brightness.
 */
package app.player.listeners;

import android.content.BroadcastReceiver;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

public final class VolumePopupDismissListener implements PopupWindow.OnDismissListener {

    public final BroadcastReceiver volumeReceiver;
    public final PlayerActivity activity;
    public final View anchorView;

    public VolumePopupDismissListener(PlayerActivity playerActivity, VolumeChangeReceiver volumeChangeReceiver, View view) {
        this.activity = playerActivity;
        this.volumeReceiver = volumeChangeReceiver;
        this.anchorView = view;
    }

    @Override
    public final void onDismiss() {
        PlayerActivity playerActivity = this.activity;
        // This must pair with the single registration made when the popup opened; unregistering a
        // receiver that isn't registered throws IllegalArgumentException.
        playerActivity.unregisterReceiver(this.volumeReceiver);
        this.anchorView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams attributes = playerActivity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        playerActivity.getWindow().setAttributes(attributes);
    }
}
