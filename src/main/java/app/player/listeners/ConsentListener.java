/*
 * Serves three callback roles for RecordingActivity: consent form results, completion of a file
 * operation, and tab labels for a TabLayoutMediator. Only onResult reads mode. It reloads the
 * recordings list and then clears the static pending-operation fields on RecordingActivity that
 * the finished operation used. The consent and tab callbacks ignore mode.
 */
package app.player.listeners;

import android.text.TextUtils;
import android.util.Log;

import callbacks.NotesCallback;
import app.recording.RecordingsFragment;
import interfaces.ConsentGatheringListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.FormError;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

public final class ConsentListener  implements TabLayoutMediator.TabConfigurationStrategy, NotesCallback, ConsentGatheringListener{
    public final int mode;

    public final RecordingActivity activity;

    public ConsentListener(RecordingActivity recordingActivity, int i) {
        this.mode = i;
        this.activity = recordingActivity;
    }

    @Override
    public final void onConsentFormResult(FormError formError) {
        RecordingActivity recordingActivity = this.activity;
        // A null error means the form finished without a failure. The consent status check below
        // runs in both cases.
        if (formError != null) {
            recordingActivity.getClass();
            Log.w("ASD", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
        }
        // This only logs whether the consent information now allows ad requests; no state changes
        // here.
        if (recordingActivity.consentManager.consentInformation.canRequestAds()) {
            Log.d("ASD", "Consent Given");
        } else {
            Log.d("ASD", "Consent not Given");
        }
    }

    @Override
    public final void onResult(Object data) {
        RecordingActivity recordingActivity = this.activity;

        // Each branch reloads the list first and then clears the static field its operation relied
        // on, so a later callback does not pick up stale values.
        switch (this.mode) {
            case 1:
                recordingActivity.getClass();
                RecordingsFragment.loadMusicItems(recordingActivity, false);
                RecordingActivity.filesToDelete.clear();
                break;

            case 2:
                recordingActivity.getClass();
                RecordingsFragment.loadMusicItems(recordingActivity, false);
                RecordingActivity.pendingFilePath = "";
                break;

            default:
                recordingActivity.getClass();
                RecordingsFragment.loadMusicItems(recordingActivity, true);
                // The time and title are read before they are reset below. Resetting first would
                // pass 0 and an empty title to renameFile.
                long lastUpdateTime = RecordingActivity.lastUpdateTime;
                RecordingsFragment.renameFile(recordingActivity, RecordingActivity.pendingTitle, lastUpdateTime);
                RecordingActivity.pendingExportPath = "";
                RecordingActivity.lastUpdateTime = 0L;
                RecordingActivity.pendingTitle = "";
                break;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        RecordingActivity recordingActivity = this.activity;
        if (position == 0) {
            String title = recordingActivity.getString(R.string.recording);
            // An existing content description is kept. The title becomes the description only when
            // none is set and the title is not empty.
            if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(title)) {
                tab.view.setContentDescription(title);
            }
            tab.setText(title);
            TabLayout.TabView tabView = tab.view;
            if (tabView != null) {
                // Asks the tab view to measure again so the new text is laid out.
                tabView.requestLayout();
            }
        } else if (position == 1) {
            String title2 = recordingActivity.getString(R.string.my_recordings);
            if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(title2)) {
                tab.view.setContentDescription(title2);
            }
            tab.setText(title2);
            TabLayout.TabView tabView2 = tab.view;
            if (tabView2 != null) {
                tabView2.requestLayout();
            }
        } else {
            // Positions other than 0 and 1 get no label.
            recordingActivity.getClass();
        }
    }
}
