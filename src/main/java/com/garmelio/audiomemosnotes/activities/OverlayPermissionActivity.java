/*
 * Shows a one-page image slider with a dot indicator and three tappable texts, and moves the user
 * on once the app may draw over other apps. onCreate, onResume and the 107 activity result all
 * check that permission and route away when it is held. Otherwise a prompt task is posted to a
 * main-thread Handler, 4 s after onCreate and 2 s after every resume, and removed again in
 * onPause, onStop and onDestroy. Routing reads the stored "language_selected_first_time" flag:
 * true opens RecordingActivity with from=splash, false sets Permissions.startScreen to "MAIN" and
 * opens LanguageActivity, and either way this screen finishes.
 */
package com.garmelio.audiomemosnotes.activities;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c_2;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import java.util.Arrays;
import java.util.List;

import app.ui.adapters.SliderAdapter;
import app.ui.click.AppOpsChangeListener;
import app.ui.click.BaseActivity;
import app.ui.click.OverlayPermissionClickListener;
import app.ui.click.OverlayPromptRunnable;
import constants.Permissions;

public class OverlayPermissionActivity extends BaseActivity {

    public static final int startIndex = 0;
    public ViewPager2 viewPager;
    public TextView allowButton, policyText, licenseText;
    public WormDotsIndicator dotsIndicator;
    public int currentPage = 0;
    public OverlayPromptRunnable autoAdvanceTask;
    public Handler handler;

    public AppOpsChangeListener appOpsListener;

    /**
     * Any device whose Build.MANUFACTURER equals "Jio", ignoring case, counts as granted without
     * asking the system; on all others Settings.canDrawOverlays decides.
     */
    public final boolean isOverlayGranted() {
        boolean granted = false;
        if (Build.MANUFACTURER.equalsIgnoreCase("Jio")) {
            granted = true;
        } else {
            granted = Settings.canDrawOverlays(this);
        }
        return granted;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On first start onResume follows onCreate, so the task is queued twice, at 2 s and at 4
        // s; removeCallbacks drops every pending post of it.
        handler.postDelayed(autoAdvanceTask, 2000);

        boolean isOverlayGranted = isOverlayGranted();
        if (isOverlayGranted) {
            goNext();
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            appOpsManager.stopWatchingMode(appOpsListener);
        }
    }

    /**
     * Checks the permission again instead of trusting the caller; when it is still missing, the
     * activity starts a new copy of itself and finishes, which rebuilds the prompt screen.
     */
    public final void goNext() {
        if (isOverlayGranted()) {
            boolean isFirstTimeDone = c_2.getBoolean(this, "language_selected_first_time", false);
            if (isFirstTimeDone) {
                startActivity(new Intent(this, RecordingActivity.class).putExtra("from", "splash"));
                finish();
            } else {
                Permissions.startScreen = "MAIN";
                startActivity(new Intent(this, LanguageActivity.class));
                finish();
            }

        } else {
            startActivity(new Intent(this, OverlayPermissionActivity.class));
            finish();
        }


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 107 is handled. If the permission is granted, the user goes on. If it
        // is not granted but Permissions.skipPermissions is set, the user still goes on by the
        // same language-flag rule. Otherwise the screen restarts itself.
        if (requestCode == 107) {
            boolean isOverlayGranted = isOverlayGranted();
            if (isOverlayGranted) {
                goNext();
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                appOpsManager.stopWatchingMode(appOpsListener);
            } else if (Permissions.skipPermissions) {

                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                appOpsManager.stopWatchingMode(appOpsListener);

                boolean isFirstTimeDone = c_2.getBoolean(this, "language_selected_first_time", false);
                if (isFirstTimeDone) {
                    startActivity(new Intent(this, RecordingActivity.class).putExtra("from", "splash"));
                    finish();
                } else {
                    Permissions.startScreen = "MAIN";
                    startActivity(new Intent(this, LanguageActivity.class));
                    finish();
                }


            } else {
                startActivity(new Intent(this, OverlayPermissionActivity.class));
                finish();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        handler.removeCallbacks(autoAdvanceTask);
    }

    @Override
    public final void onBackPressed() {
        // With skipPermissions set, Back moves forward into the app by the language-flag rule
        // instead of closing this screen.
        if (Permissions.skipPermissions) {
            boolean isFirstTimeDone = c_2.getBoolean(this, "language_selected_first_time", false);
            if (isFirstTimeDone) {
                startActivity(new Intent(this, RecordingActivity.class).putExtra("from", "splash"));
                finish();
            } else {
                Permissions.startScreen = "MAIN";
                startActivity(new Intent(this, LanguageActivity.class));
                finish();
            }

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_permission);

        viewPager = findViewById(R.id.viewPager);
        allowButton = findViewById(R.id.allowPermissionButton);
        policyText = findViewById(R.id.mTvPolicy);
        licenseText = findViewById(R.id.mTvLicense);

        dotsIndicator = findViewById(R.id.dotsIndicator);

        // A single drawable, so the slider has one page and the indicator shows one dot.
        List<Integer> strings = Arrays.asList(R.drawable.image1);

        SliderAdapter adapter = new SliderAdapter(strings);
        viewPager.setAdapter(adapter);

        dotsIndicator.setViewPager2(viewPager);

        boolean isOverlayGranted = isOverlayGranted();

        // finish() inside goNext does not leave onCreate, so the setup below still runs when the
        // permission is already held.
        if (isOverlayGranted) {
            goNext();
        }


        // Written on every creation; SplashScreenActivity reads this flag when skipPermissions is
        // set and then goes straight on rather than opening this screen again.
        c_2.putBoolean(this, "is_bypass_overlay", true);
        handler = new Handler(Looper.getMainLooper());

        autoAdvanceTask = new OverlayPromptRunnable(this, 0);

        handler.postDelayed(autoAdvanceTask, 4000);


        // One listener class serves all three texts; the index picks the action.
        policyText.setOnClickListener(new OverlayPermissionClickListener(this, 0));
        licenseText.setOnClickListener(new OverlayPermissionClickListener(this, 1));
        allowButton.setOnClickListener(new OverlayPermissionClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(autoAdvanceTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(autoAdvanceTask);
    }
}
