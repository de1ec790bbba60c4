/*
 * Settings screen with two switches, one for showing caller info and one for the caller reminder
 * notification. The caller-info switch is tied to overlay permission: onCreate, onActivityResult
 * for request 107 and onResume each force CALLER_INFO_SHOW to false when the permission is
 * missing, then set the switch from that flag. onResume also applies the saved language. The
 * switches get CallerSwitchListener modes 0 and 1, and the back button gets a
 * SettingsClickListener with action 3, which finishes the activity.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.android.gms.internal.ads.tr1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;

import app.base.ActionBarController;
import app.ui.click.AppOpsChangeListener;
import app.ui.click.BaseActivity;

import java.util.Locale;

public class CallerSettingActivity extends BaseActivity {

    public FirebaseAnalytics analytics;
    public ImageView backButton;
    public ToggleButton callerInfoSwitch; //swShowCallerInfo
    public ToggleButton reminderSwitch; //swCallerReminderNotification //CALLER_REMINDER_NOTIFICATION_SHOW
    /**
     * Passed to stopWatchingMode when the overlay result arrives, so watching ends whether the
     * permission was granted or not.
     */
    public AppOpsChangeListener opChangedListener;
    /**
     * When true, the next onResume takes the permission state as the answer and sets
     * CALLER_INFO_SHOW to match it, on or off.
     */
    public boolean awaitingOverlayResult = false;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns true for the one manufacturer name tested below, whatever the real permission; for
     * any other device it asks Settings.canDrawOverlays.
     */
    public final boolean hasOverlayPermission(){

        // Jio devices are treated as always having overlay permission
        boolean isJio=Build.MANUFACTURER.equalsIgnoreCase("Jio");

        return isJio || Settings.canDrawOverlays(this);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if this is our overlay permission request result
        if (requestCode == 107) {
            // Only request code 107 gets here. Granted sets the flag true and denied sets it
            // false, and the switch is then set from the value just stored.
            if (hasOverlayPermission()) {
                // Permission granted
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
                appOpsManager.stopWatchingMode(opChangedListener);
                com.bumptech.glide.c_2.putBoolean(CallerSettingActivity.this, "CALLER_INFO_SHOW", true);
                callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", true));

            } else {
                // Permission denied
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
                appOpsManager.stopWatchingMode(opChangedListener);
                com.bumptech.glide.c_2.putBoolean(CallerSettingActivity.this, "CALLER_INFO_SHOW", false);
                callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", false));

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_caller_settings);
        // Hides the action bar only if hiddenBySystem is not already set, so updateVisibility runs
        // at most once here.
        if (getActionBarController() != null) {
            ActionBarController supportActionBar = getActionBarController();
            if (!supportActionBar.hiddenBySystem) {
                supportActionBar.hiddenBySystem = true;
                supportActionBar.updateVisibility(false);
            }
        }

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = tr1.bundleOf("Page", "Caller Setting");
        analytics.logEvent("PageView", bundle);
        backButton = findViewById(R.id.mImgBack);

        callerInfoSwitch = findViewById(R.id.swShowCallerInfo);
        reminderSwitch = findViewById(R.id.swCallerReminderNotification); //CALLER REMINDER NOTIFICATION

        // Without the permission the flag is forced off before the switch reads it, so a stored
        // true never shows as checked.
        if ( hasOverlayPermission()) {
            callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", false));
        }else{
            com.bumptech.glide.c_2.putBoolean(CallerSettingActivity.this, "CALLER_INFO_SHOW", false);
            callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", false));
        }
        reminderSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_REMINDER_NOTIFICATION_SHOW", false));

        // The listeners are attached after the first setChecked calls, so those calls do not fire
        // CallerSwitchListener.
        callerInfoSwitch.setOnCheckedChangeListener(new CallerSwitchListener(this, 0));
        reminderSwitch.setOnCheckedChangeListener(new CallerSwitchListener(this, 1));
        backButton.setOnClickListener(new SettingsClickListener(CallerSettingActivity.this, 3));

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Applies the saved language, default en, on each resume, so text follows a change made
        // elsewhere. The code is lowercased, so EN and en give the same Locale.
        String language = com.bumptech.glide.c_2.getString(this, "selected_language", "en");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        Locale locale = new Locale(language.toLowerCase());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
        onConfigurationChanged(configuration);

        // Sync the stored setting with the current overlay permission
        if (awaitingOverlayResult) {
            // Cleared first, so only the first resume after the request takes this branch.
            awaitingOverlayResult = false;

            if (hasOverlayPermission()) {
                com.bumptech.glide.c_2.putBoolean(this, "CALLER_INFO_SHOW", true);
                callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", false));

            } else {
                com.bumptech.glide.c_2.putBoolean(this, "CALLER_INFO_SHOW", false);
                callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", false));

            }
        } else {
            // Turn the setting off unless the permission is granted and the setting is on
            if (!hasOverlayPermission()|| !com.bumptech.glide.c_2.getBoolean(this, "CALLER_INFO_SHOW", false)) {
                // The flag stays true only when the permission is held and the flag was already
                // true; for example, granted with the flag false stays false.
                com.bumptech.glide.c_2.putBoolean(this, "CALLER_INFO_SHOW", false);
                callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", false));
            }else{
                // Both branches end with the switch matching the flag, so a flag changed elsewhere
                // shows on return.
                callerInfoSwitch.setChecked(com.bumptech.glide.c_2.getBoolean( CallerSettingActivity.this, "CALLER_INFO_SHOW", false));

            }
        }
    }



}
