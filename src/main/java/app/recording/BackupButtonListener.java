/*
 * Handles clicks on two buttons of the recordings screen, with the action code given at
 * construction choosing the branch. Code 0 logs an analytics event and opens the backup and
 * restore screen. Any other code asks for audio access when the fragment reports it is not yet
 * allowed.
 */
package app.recording;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;


import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;

import constants.Permissions;

import permissions.PermissionRequester;

public final class BackupButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens backup, any other value goes to the permission check.
     */
    public final int action;
    public final RecordingsFragment fragment;

    public BackupButtonListener(RecordingsFragment recordingsFragment, int i) {
        this.action = i;
        this.fragment = recordingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        RecordingsFragment recordingsFragment = fragment;
        switch (i) {
            case 0:
                recordingsFragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Turn on Backup");
                recordingsFragment.analytics.logEvent("AllRecordings", bundle);
                recordingsFragment.startActivity(new Intent(recordingsFragment.requireActivity(), BackupRestoreActivity.class));
                return;
            default:
                // When isAllowed returns true the click has no effect; otherwise one of the two
                // permissions is requested with request code 2.
                if (!recordingsFragment.isAllowed()) {
                    // Android 13 and later use the media audio permission instead of storage
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionRequester.requestPermission(recordingsFragment.requireActivity(), Permissions.MEDIA_AUDIO, 2);
                        return;
                    } else {
                        PermissionRequester.requestPermission(recordingsFragment.requireActivity(), Permissions.STORAGE, 2);
                        return;
                    }
                }
                return;
        }
    }
}
