/*
 * Reacts to an app-op mode change by stopping its own watch and relaunching the activity it was
 * built with, so that screen opens again with the current permission state. Kind 0 casts the
 * activity to OverlayPermissionActivity, finishes it without a transition and restarts its own
 * intent. Any other kind casts it to CallerSettingActivity and starts its intent without finishing
 * it first. The callback only fires after the same listener has been registered through
 * startWatchingMode on the AppOpsManager passed in, which OverlayPermissionClickListener does for
 * kind 0.
 */
package app.ui.click;

import android.app.AppOpsManager;
import android.content.Intent;

import com.garmelio.audiomemosnotes.activities.OverlayPermissionActivity;
import com.garmelio.audiomemosnotes.callerInfo.CallerSettingActivity;

public final class AppOpsChangeListener implements AppOpsManager.OnOpChangedListener {
    public final int kind;
    public final BaseActivity activity;
    public final AppOpsManager appOpsManager;

    public AppOpsChangeListener(BaseActivity baseActivity, AppOpsManager appOpsManager, int i) {
        this.kind = i;
        this.activity = baseActivity;
        this.appOpsManager = appOpsManager;
    }

    @Override // android.app.AppOpsManager.OnOpChangedListener
    public final void onOpChanged(String op, String packageName) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        AppOpsManager appOpsManager = this.appOpsManager;
        switch (kind) {
            case 0: {
                // Unregistering first makes this a one-shot callback, so later op changes, such as
                // those seen by the relaunched screen, do not trigger another relaunch.
                appOpsManager.stopWatchingMode(this);
                OverlayPermissionActivity overlayPermissionActivity = (OverlayPermissionActivity) baseActivity;
                // Relaunch the screen so it picks up the new permission state
                Intent intent = overlayPermissionActivity.getIntent();
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the relaunched
                // screen becomes the new root instead of being stacked above the old one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                overlayPermissionActivity.finish();
                overlayPermissionActivity.overridePendingTransition(0, 0);
                overlayPermissionActivity.startActivity(intent);
                return;
            }
            default: {
                appOpsManager.stopWatchingMode(this);
                // The cast happens only when the callback runs, so a non-zero kind paired with any
                // other activity throws ClassCastException here rather than at construction.
                CallerSettingActivity callerSettingActivity = (CallerSettingActivity) baseActivity;
                Intent intent = callerSettingActivity.getIntent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Unlike kind 0, this branch does not call finish; the old instance is removed
                // only by the CLEAR_TASK flag.
                callerSettingActivity.startActivity(intent);
                return;
            }
        }
    }
}
