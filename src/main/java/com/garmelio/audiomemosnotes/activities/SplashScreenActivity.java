/*
 * Runs the splash screen. It checks that the layout holds its two required views, hides the action
 * and navigation bars, and writes default preferences on first launch. It also copies ad unit ids
 * from string resources into AdUnitIds and starts Firebase Remote Config when a Firebase app
 * exists, and it posts a task for 4 s later in either case. checkOverlayAndNavigate chooses
 * between the overlay screen and goNext, and goNext then chooses PermissionActivity,
 * RecordingActivity or LanguageActivity from stored flags. The navigated AtomicBoolean, created in
 * onCreate, lets only the first pass through checkOverlayAndNavigate start a screen.
 */
package com.garmelio.audiomemosnotes.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.n0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import app.base.ActionBarController;
import app.base.WindowSetup;

import settings.SettingsCallback;

import callbacks.AudioClickListener;

import ads.AdUnitIds;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import constants.Permissions;

import views.ViewFinder;

import listeners.CompletionListener;

import app.ui.click.BaseActivity;

import core.LanguageItemClickListener;

public class SplashScreenActivity extends BaseActivity {
    public static final int startIndex = 0;
    public a5_2 permissionHelper;
    public String[] requiredPermissions;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Must be created in onCreate before checkOverlayAndNavigate runs, since it is read there
     * without a null check.
     */
    public AtomicBoolean navigated;

    /**
     * If the feature flag is off, or it is on and overlay is allowed (a Jio device counts as
     * allowed), the user goes to goNext. With the flag on and overlay missing, goNext is used only
     * when Permissions.skipPermissions is set and "is_bypass_overlay" is true; every other case
     * opens the overlay screen. Example: flag on, overlay missing, skipPermissions true and
     * "is_bypass_overlay" never written gives openOverlayScreen.
     */
    public static void checkOverlayAndNavigate(SplashScreenActivity activity) {
        if (com.bumptech.glide.c_2.getBoolean(activity, "isCallerFeatureEnable", false)) {
            boolean isOverlayGranted = false;
            if (Build.MANUFACTURER.equalsIgnoreCase("Jio")) {
                isOverlayGranted = true;
            } else {
                isOverlayGranted = Settings.canDrawOverlays(activity);
            }

            if (isOverlayGranted) {
                if (!activity.navigated.get()) {
                    activity.navigated.set(true);
                    activity.goNext();
                }
            } else if (Permissions.skipPermissions) {
                if (com.bumptech.glide.c_2.getBoolean(activity, "is_bypass_overlay", false)) {
                    if (!activity.navigated.get()) {
                        activity.navigated.set(true);
                        activity.goNext();
                    }
                } else if (!activity.navigated.get()) {
                    activity.navigated.set(true);
                    activity.openOverlayScreen();
                }
            } else if (!activity.navigated.get()) {
                activity.navigated.set(true);
                activity.openOverlayScreen();
            }
        } else if (!activity.navigated.get()) {
            activity.navigated.set(true);
            activity.goNext();
        }
    }

    public final void goNext() {
        // If "allow_terms" is not set, the user goes to PermissionActivity first. Once it is set,
        // the language flag picks either RecordingActivity, started here without a "from" extra,
        // or LanguageActivity with ads=true after Permissions.startScreen is set to "MAIN".
        if (com.bumptech.glide.c_2.getBoolean(this, "allow_terms", false)) {
            Log.e("TAG", "goNext LANGUAGE_SELECTED_FIRST_TIME : " + com.bumptech.glide.c_2.getBoolean(this, "language_selected_first_time", false));
            boolean isFirstTimeDone = com.bumptech.glide.c_2.getBoolean(this, "language_selected_first_time", false);
            if (isFirstTimeDone) {
                startActivity(new Intent(this, RecordingActivity.class));
                finish();
            } else {
                Permissions.startScreen = "MAIN";
                startActivity(new Intent(this, LanguageActivity.class).putExtra("ads", true));
                finish();
            }
        } else {
            startActivity(new Intent(this, PermissionActivity.class));
            finish();
        }

    }

    public final void openOverlayScreen() {
        startActivity(new Intent(this, OverlayPermissionActivity.class));
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so it can be checked for its required views before it becomes
        // the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);

        // the layout must contain both required child views
        int missingViewId = R.id.mImgCountryFlag;
        // missingViewId always holds the id being checked, so if either lookup fails the exception
        // below names that id; with the flag image present and the Lottie view absent, it names
        // mLottieView.
        if ((AppCompatImageView) ViewFinder.findChildViewById(missingViewId, rootView) != null) {
            missingViewId = R.id.mLottieView;
            if ((LottieAnimationView) ViewFinder.findChildViewById(missingViewId, rootView) != null) {
                setContentView((RelativeLayout) rootView);
                WindowSetup.init();

                // hide the action bar
                if (getActionBarController() != null) {
                    ActionBarController actionBar = getActionBarController();
                    // Only changes visibility when the controller is not already marked hidden,
                    // and marks it so that a repeat call does nothing.
                    if (!actionBar.hiddenBySystem) {
                        actionBar.hiddenBySystem = true;
                        actionBar.updateVisibility(false);
                    }
                }

                // hidden navigation bar, sticky immersive mode, light status bar
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                navigated = new AtomicBoolean(false);

                requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                permissionHelper = new a5_2(this);

                // Runs only on the first launch: the marker is written first, then both caller
                // preferences are turned on, so later launches keep whatever the user has set.
                if (!com.bumptech.glide.c_2.getBoolean(this, "IS_SET_DEFAULT_SETTINGS", false)) {
                    com.bumptech.glide.c_2.putBoolean(this, "IS_SET_DEFAULT_SETTINGS", true);

                    com.bumptech.glide.c_2.putBoolean(this, "CALLER_INFO_SHOW", true);
                    com.bumptech.glide.c_2.putBoolean(this, "CALLER_REMINDER_NOTIFICATION_SHOW", true);
                }
                // Refreshed from string resources into static fields on every splash start.
                AdUnitIds.mainBanner = getResources().getString(R.string.main_banner);
                AdUnitIds.exitBanner = getResources().getString(R.string.exit_banner);
                AdUnitIds.playerBanner = getResources().getString(R.string.player_banner);
                AdUnitIds.notesSaveInter = getResources().getString(R.string.notesave_inter);
                AdUnitIds.playerBackInter = getResources().getString(R.string.playerback_inter);
                AdUnitIds.saveRecoInter = getResources().getString(R.string.savereco_inter);
                AdUnitIds.notesNative = getResources().getString(R.string.notes_native);
                AdUnitIds.saveDialogNative = getResources().getString(R.string.savedialog_native);
                AdUnitIds.langNative = getResources().getString(R.string.lang_native);
                AdUnitIds.afterCallNative = getResources().getString(R.string.aftercall_native);

                ArrayList arrayList;
                // getApps hands back a copy, so the emptiness check runs on a stable list.
                arrayList = new ArrayList<>(FirebaseApp.getApps(this));
                // Remote config is set up only when a Firebase app was initialised; otherwise
                // remoteConfig stays null.
                if (!arrayList.isEmpty()) {
                    remoteConfig = FirebaseRemoteConfig.getInstance();
                    // 3600 s sets a one-hour floor between fetches that reach the server; fetches
                    // inside that window are served from the cache.
                    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                    // minimum fetch interval in seconds
                    settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
                    FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                    FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
                    firebaseRemoteConfig.setConfigSettingsAsync(settings);

                    // Defaults from remote_config_defaults supply values before any fetch
                    // succeeds.
                    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

                    if (remoteConfig != null) {
                        // activate applies any values fetched on an earlier run, and
                        // fetchAndActivate then fetches new ones. The listeners passed this are
                        // tied to the activity and removed when it stops, while the last failure
                        // listener is not.
                        remoteConfig.activate().addOnCompleteListener(new CompletionListener());
                        remoteConfig.fetchAndActivate().addOnFailureListener(this, new LanguageItemClickListener(this, 24)).addOnCompleteListener(this, new n0_2(this, 0)).addOnFailureListener(new SettingsCallback(this, 22));
                    }
                }
                // Posted whether or not Firebase is set up, and without waiting for the fetch;
                // AudioClickListener index 6 runs 4 s later.
                new Handler().postDelayed(new AudioClickListener(this, 6), 4000);
                // Skips the missing-view exception below.
                return;
            }
        }
        // getResourceName gives the full package:type/entry name, which the message reports.
        String resourceName = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
