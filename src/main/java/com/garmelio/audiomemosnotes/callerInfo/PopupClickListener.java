/*
 * Handles a tap in an audio item's popup menu by passing the fragment, item, popup and view to
 * AfterCallFragment: mode 0 shares the audio and any other mode opens the delete dialog.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.view.View;
import android.widget.PopupWindow;

import model.AudioFileBackup;

public final class PopupClickListener implements View.OnClickListener {
    public final AfterCallFragment fragment;

    public final PopupWindow popup;

    public final AudioFileBackup audioItem;
    public final int mode;

    /**
     * This class never dismisses the popup itself; it only hands it to the called method.
     */
    public PopupClickListener(AfterCallFragment afterCallFragment, AudioFileBackup audioFileBackup, PopupWindow popupWindow, int i2) {
        this.mode=i2;
        this.fragment = afterCallFragment;
        this.audioItem = audioFileBackup;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                AfterCallFragment.shareAudio(this.fragment, this.audioItem, this.popup, view);
                break;
            default:
                AfterCallFragment.showDeleteDialog(this.fragment, this.audioItem, this.popup, view);
                break;
        }
     }
}
