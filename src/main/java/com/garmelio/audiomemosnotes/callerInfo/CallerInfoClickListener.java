/*
 * Handles the after-call screen's buttons, chosen by action: 0 opens the dialer, while 1 and any
 * other value leave the screen through exitAfterCall. Actions 0 and 1 also log an AfterCallCut
 * event that names the button.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.tr1;

import state.RecordingState;

public final class CallerInfoClickListener implements View.OnClickListener {

    public final CallerInfoActivity activity;
    public final int action;

    public CallerInfoClickListener(CallerInfoActivity callerInfoActivity, int i){
        this.action=i;
        this.activity=callerInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:
                CallerInfoActivity callerInfoActivity = activity;
                // When isRecording1 is false, pending work is saved first. A live recording is
                // saved and the click ends there, with no dialer and no event; otherwise the note
                // is saved and the dialer still opens.
                if (!com.bumptech.glide.c_2.getBoolean(callerInfoActivity, "isRecording1", false)) {
                    if (RecordingState.isRecording) {
                        AfterCallFragment.saveRecording1();
                        return;
                    } else {
                        AfterCallFragment.saveNote1();
                    }
                }
                // A failed dialer launch is only printed, so the event below is still logged.
                try {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    callerInfoActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle bundle = tr1.bundleOf("Button", "Call");
                callerInfoActivity.analytics.logEvent("AfterCallCut", bundle);
                break;
            case 1:
                activity.exitAfterCall();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "App Icon");
                activity.analytics.logEvent("AfterCallCut", bundle2);
                break;
            default:
                activity.exitAfterCall();
                break;
        }
    }
}
