/*
 * Adapter and tab callbacks for the after-call screen, with owner cast to AfterCallFragment
 * wherever it is used. Task removal edits the fragment's static task list and refreshes
 * noteTaskAdapter. Voice item taps play, pause, translate or open a menu, but while a recording is
 * in progress a play or translate tap only shows the discard dialog. onConfigureTab sets icons for
 * tabs 0 to 3 and ignores owner.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import app.ui.adapters.TaskActionListener;
import app.ui.adapters.TaskAdapter;
import app.ui.adapters.VoiceItemListener;
import app.listeners.DialogClickListener;
import model.AudioFileBackup;
import model.TaskItem;
import state.RecordingState;
import app.ui.click.ButtonClickListener;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.tr1;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garmelio.audiomemosnotes.R;

import java.util.ArrayList;
import java.util.List;

public final class RecordingItemListener implements TaskActionListener, VoiceItemListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Typed as Object, but it must be an AfterCallFragment for every callback except
     * onConfigureTab, or the casts throw ClassCastException.
     */
    public final Object owner;

    public RecordingItemListener(Object obj) {
        this.owner = obj;
    }

    @Override // app.ui.adapters.TaskActionListener
    public final void onTaskAction(TaskItem taskItem, View view) {
        AfterCallFragment.hideKeyboardFor((AfterCallFragment) owner, view);
        // List.remove uses equals and drops only the first match. The adapter gets a fresh copy,
        // so later edits to the list don't reach its items until the next copy.
        AfterCallFragment._ListOfTask.remove(taskItem);
        TaskAdapter taskAdapter = AfterCallFragment.noteTaskAdapter;
        List<TaskItem> list = AfterCallFragment._ListOfTask;
        taskAdapter.items = new ArrayList(list);
        taskAdapter.notifyDataSetChanged();
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tabIconHolder, int i) {
        // Positions above 3 get no icon set here.
        if (i == 0) {
            tabIconHolder.setIcon(com.prisazo.aftercall.R.drawable.calls_selected_1);
        } else if (i == 1) {
            tabIconHolder.setIcon(com.prisazo.aftercall.R.drawable.message_selected_1);
        } else if (i == 2) {
            tabIconHolder.setIcon(com.prisazo.aftercall.R.drawable.notification_selected_1);
        } else if (i == 3) {
            tabIconHolder.setIcon(com.prisazo.aftercall.R.drawable.more_selected_1);
        }
    }

    @Override // app.ui.adapters.VoiceItemListener
    public final void onTranslateClick(AudioFileBackup audioFileBackup) {
        if (RecordingState.isRecording) {
            if (RecordingState.isPaused) {
                AfterCallFragment.showDiscardDialogFor((AfterCallFragment) owner);
            } else {
                AfterCallFragment.showDiscardDialogFor((AfterCallFragment) owner);
            }
        } else if (audioFileBackup.path.contains("mp3")) {
            Dialog dialog = new Dialog(AfterCallFragment.getHostActivity());
            tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_convert_audio, false, -1, -2));
            dialog.findViewById(R.id.tvCancel).setOnClickListener(new ButtonClickListener(dialog, 26));
            // The dialog's discard button hands this listener, the item and the dialog to
            // DialogClickListener mode 12.
            dialog.findViewById(R.id.tvDiscard).setOnClickListener(new DialogClickListener(this, audioFileBackup, dialog, 12));
            dialog.show();
        } else {
            ((AfterCallFragment) owner).SelectLanguage(audioFileBackup);
        }
    }

    @Override // app.ui.adapters.VoiceItemListener
    public final void onItemClick(AudioFileBackup audioFileBackup) {
        if (RecordingState.isRecording) {
            if (RecordingState.isPaused) {
                AfterCallFragment.showDiscardDialogFor((AfterCallFragment) owner);
            } else {
                AfterCallFragment.showDiscardDialogFor((AfterCallFragment) owner);
            }
        } else if (AfterCallFragment.getMediaPlayer((AfterCallFragment) owner) == null || !((AfterCallFragment) owner).playingName.equals(audioFileBackup.name)) {
            AfterCallFragment.binding.tvName.setText(audioFileBackup.name);
            AfterCallFragment.binding.llPlayerView.setVisibility(View.VISIBLE);
            AfterCallFragment.binding.llRecording.setVisibility(View.GONE);
            // The path is parsed as a Uri and also kept as playingUrl. playingName is set before
            // setPlayingId so the adapter marks this item.
            String str = audioFileBackup.path;
            ((AfterCallFragment) owner).playingUrl = str;
            ((AfterCallFragment) owner).playingName = audioFileBackup.name;
            AfterCallFragment.audioFileAdapter.setPlayingId(((AfterCallFragment) owner).playingName);
            AfterCallFragment.initializeMediaPlayerFor((AfterCallFragment) owner, Uri.parse(str));
            AfterCallFragment.playAudioFor((AfterCallFragment) owner);
        } else if (AfterCallFragment.isPlaying) {
            AfterCallFragment.pauseAudioFor((AfterCallFragment) owner);
        } else {
            AfterCallFragment.playAudioFor((AfterCallFragment) owner);
        }
    }

    @Override // app.ui.adapters.VoiceItemListener
    public final void onMoreClick(AudioFileBackup audioFileBackup, View view) {
        AfterCallFragment.showPopupFor((AfterCallFragment) owner, audioFileBackup, view);
    }
}
