/*
 * Handles a dialog button by opening the system app-details settings page for this app, where the
 * user can change its permissions. Every mode value takes the same path: build the intent, attach
 * a package URI made from the activity's package name, and start it.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final RecordingActivity activity;

    public AppSettingsDialogListener(RecordingActivity recordingActivity, int i) {
        this.mode = i;
        this.activity = recordingActivity;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                RecordingActivity recordingActivity = this.activity;
                recordingActivity.getClass();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts yields a package:<name> URI, which tells the settings screen which
                // app to show.
                intent.setData(Uri.fromParts("package", recordingActivity.getPackageName(), null));
                recordingActivity.startActivity(intent);
                return;
            default:
                RecordingActivity recordingActivity2 = this.activity;
                recordingActivity2.getClass();
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", recordingActivity2.getPackageName(), null));
                recordingActivity2.startActivity(intent2);
                return;
        }
    }
}
