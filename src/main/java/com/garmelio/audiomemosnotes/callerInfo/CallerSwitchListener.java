/*
 * Handles the two switches on the caller settings screen, chosen by mode: 0 for the caller-info
 * screen, and any other value for reminder notifications. Turning caller info on stores
 * "CALLER_INFO_SHOW" as true only if the overlay permission is already held. Otherwise it shows a
 * custom dialog on three manufacturers matched through Build.MANUFACTURER, or opens the system
 * overlay-permission page for this package with request code 107. Turning it off always stores
 * false and shows a toast. The reminder switch copies its checked state into
 * "CALLER_REMINDER_NOTIFICATION_SHOW".
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.click.AppOpsChangeListener;
import app.ui.click.DialogActionListener;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;

public final class CallerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the caller-info switch; any other value selects the reminder-notification switch.
     */
    public final int mode;
    public final CallerSettingActivity activity;

    public CallerSwitchListener(CallerSettingActivity callerSettingActivity, int i) {
        this.mode = i;
        this.activity = callerSettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        CallerSettingActivity callerSettingActivity = this.activity;
        switch (i) {
            case 0:
                if (z) {
                    // With the permission already granted, the value is stored and confirmed with
                    // a toast, and no dialog is shown.
                    if (callerSettingActivity.hasOverlayPermission()) {
                        c_2.putBoolean(callerSettingActivity, "CALLER_INFO_SHOW", true);
                        Toast.makeText(callerSettingActivity, "" +
                                        callerSettingActivity.getResources().getString(R.string.caller_screen_on),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Dialog dialog = new Dialog(callerSettingActivity);
                        // While the activity is finishing, nothing is shown or stored, and the
                        // switch keeps its checked state.
                        if (!callerSettingActivity.isFinishing()) {
                            String str = Build.MANUFACTURER;
                            // Exact, case-sensitive match of the manufacturer string against three
                            // values. Any other device takes the system settings path below.
                            if ((str.equals("Xiaomi") | str.equals("Redmi")) || str.equals("POCO")) {
                                // The dialog was created just above, so this is false here and the
                                // block always runs.
                                if (!dialog.isShowing()) {
                                    // Android requires window features to be requested
                                    // before setContentView.
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_overlay_per);
                                    TextView textView = (TextView) dialog.findViewById(R.id.gotoSettings);
                                    // The listeners are attached after show(), which still works
                                    // because they fire only on later user actions.
                                    dialog.show();
                                    textView.setOnClickListener(
                                            new DialogActionListener(6, callerSettingActivity, dialog));
                                    // A back press or outside tap cancels the dialog and goes to
                                    // CallerOverlayCancelListener, which turns the switch off
                                    // unless the permission and the stored value are both set. A
                                    // plain dismiss() does not call it.
                                    dialog.setOnCancelListener(new CallerOverlayCancelListener(callerSettingActivity));
                                }
                            } else {
                                AppOpsManager appOpsManager =
                                        (AppOpsManager) callerSettingActivity.getSystemService("appops");
                                // The AppOpsManager is fetched by its "appops" service name, and
                                // the listener (mode 1) is stored on the activity before the
                                // settings page opens.
                                callerSettingActivity.opChangedListener = new AppOpsChangeListener(callerSettingActivity, appOpsManager, 1);
                                try {
                                    // The "package:" Uri opens the overlay page for this app
                                    // directly, and the result comes back to the activity with
                                    // request code 107.
                                    callerSettingActivity.startActivityForResult(
                                            new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                    Uri.fromParts("package", callerSettingActivity.getPackageName(), null)),
                                            107);
                                    // Posted on the current thread's Looper to run 500 ms later,
                                    // with mode 3.
                                    new Handler(Looper.myLooper()).postDelayed(
                                            new ProgressUpdateRunnable(callerSettingActivity, 3), 500);
                                } catch (Exception e) {
                                    // startActivityForResult throws ActivityNotFoundException when
                                    // nothing handles the action. The error is logged and the
                                    // switch is turned back off.
                                    e.printStackTrace();
                                    // Because this listener is attached to the same button,
                                    // setChecked(false) re-enters onCheckedChanged with z false,
                                    // which stores false and shows the "off" toast.
                                    compoundButton.setChecked(false);
                                }
                            }
                        }
                    }
                } else {
                    callerSettingActivity.getClass();
                    c_2.putBoolean(callerSettingActivity, "CALLER_INFO_SHOW", false);
                    Toast.makeText(callerSettingActivity, "" + callerSettingActivity.getResources().getString(R.string.caller_screen_off), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                callerSettingActivity.getClass();
                // Stores true or false to match the new checked state, with no permission check.
                if (z) {
                    c_2.putBoolean(callerSettingActivity, "CALLER_REMINDER_NOTIFICATION_SHOW", true);
                } else {
                    c_2.putBoolean(callerSettingActivity, "CALLER_REMINDER_NOTIFICATION_SHOW", false);
                }
                return;
        }
    }
}
