/*
 * Answers the two buttons of a dialog on the player screen: action 0 opens the system settings
 * page for this app, and any other action goes back.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

public final class SettingsOrBackListener implements DialogInterface.OnClickListener {

    public final PlayerActivity activity;
    public final int action;

    public SettingsOrBackListener(PlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Opens this app's page in the system settings
                PlayerActivity playerActivity = this.activity;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", playerActivity.getPackageName(), null));
                // Request code 2 is what the activity gets back in its result callback when the
                // user returns from settings.
                playerActivity.startActivityForResult(intent, 2);
                return;
            default:
                // Going through the dispatcher lets registered back callbacks handle the event.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
