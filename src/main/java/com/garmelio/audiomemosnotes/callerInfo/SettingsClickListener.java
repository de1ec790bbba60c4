/*
 * Click handler shared by CallerInfoActivity and CallerSettingActivity, chosen by action: 0 and 1
 * open a web page in a new task, 2 logs an AfterCallCut event and launches an app by package name,
 * and any higher value finishes a CallerSettingActivity. The activity field is cast per action, so
 * actions 0 to 2 need a CallerInfoActivity and the rest need a CallerSettingActivity.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.tr1;

import state.RecordingState;
import app.ui.click.BaseActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public final int action;

    public SettingsClickListener(BaseActivity baseActivity, int i) {
        this.action=i;;
        this.activity=baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:
                try {
                    // When isRecording1 is false, an active recording is saved and the click stops
                    // without opening anything. If no recording is active, the note is saved and
                    // the page still opens.
                    if (!com.bumptech.glide.c_2.getBoolean((CallerInfoActivity) this.activity, "isRecording1", false)) {
                        if (RecordingState.isRecording) {
                            AfterCallFragment.saveRecording1();
                            return;
                        } else {
                            AfterCallFragment.saveNote1();
                        }
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.applovin.com"));
                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((CallerInfoActivity) this.activity).startActivity(intent);
                } catch (Exception e) {
                    // Any failure, including the cast or a missing viewer, is printed and the
                    // click ends.
                    e.printStackTrace();
                    break;
                }
                break;
            case 1:
                try {
                    if (!com.bumptech.glide.c_2.getBoolean((CallerInfoActivity) this.activity, "isRecording1", false)) {
                        if (RecordingState.isRecording) {
                            AfterCallFragment.saveRecording1();
                            return;
                        } else {
                            AfterCallFragment.saveNote1();
                        }
                    }
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.applovin.com"));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((CallerInfoActivity) this.activity).startActivity(intent2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
                break;
            case 2:
                // Same save-first rule as action 0, so with a live recording the event below is
                // not logged.
                boolean isRecording1 = com.bumptech.glide.c_2.getBoolean((CallerInfoActivity) this.activity, "isRecording1", false);
                if (!isRecording1) {
                    if (RecordingState.isRecording) {
                        AfterCallFragment.saveRecording1();
                        return;
                    } else {
                        AfterCallFragment.saveNote1();
                    }
                }
                Bundle bundle = tr1.bundleOf("Button", "Whats");
                ((CallerInfoActivity)this.activity).analytics.logEvent("AfterCallCut", bundle);
                try {
                    // The launch intent is null when no such package is installed; any exception
                    // from the launch is logged and the click ends.
                    Intent launchIntentForPackage = ((CallerInfoActivity)this.activity).getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    ((CallerInfoActivity)this.activity).startActivity(launchIntentForPackage);
                    break;
                } catch (Exception e22) {
                    Log.e("error", e22.getMessage() + "error");
                    break;
                }
            // Action 3 is what CallerSettingActivity sets on its back button.
            default:
                ((CallerSettingActivity)this.activity).finish();
                break;
        }
    }
}
