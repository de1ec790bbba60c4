/*
 * Carries a dialog, its ProgressDialogHelper, a flag, an audio item, a Handler and a label, so
 * they can be posted and later passed unchanged to AfterCallFragment's finishing step. Mode 0
 * calls finishSavingRecording and any other mode calls finishSavingRecording1.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.app.Dialog;
import android.os.Handler;

import dialogs.ProgressDialogHelper;
import model.AudioFileBackup;

public final class DelayedDialogRunnable implements Runnable {
    public final Dialog dialog;

    public final ProgressDialogHelper dialogData;

    public final AudioFileBackup audioItem;

    public final Handler handler;

    public final String label;

    public final boolean cancelable;
    public final int mode;

    /**
     * Arguments are kept in the order the finishing methods take them; run itself uses only mode.
     */
    public DelayedDialogRunnable(Dialog dialog, ProgressDialogHelper progressDialogHelper, boolean z2, AudioFileBackup audioFileBackup, Handler handler, String str, int i2) {
        this.mode=i2;
         this.dialog = dialog;
         this.dialogData = progressDialogHelper;
         this.cancelable = z2;
         this.audioItem = audioFileBackup;
         this.handler = handler;
         this.label = str;
     }

     @Override // java.lang.Runnable
     public final void run() {
         // Mode is fixed at construction, so one instance always reaches the same method.
         switch(this.mode){
             case 0:
                 AfterCallFragment.finishSavingRecording(this.dialog, this.dialogData, this.cancelable, this.audioItem, this.handler, this.label);
                 break;
             default:
                 AfterCallFragment.finishSavingRecording1(this.dialog, this.dialogData, this.cancelable, this.audioItem, this.handler, this.label);
                 break;
         }
     }
}
