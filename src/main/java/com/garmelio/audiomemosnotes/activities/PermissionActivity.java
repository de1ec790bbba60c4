/*
 * Asks for READ_PHONE_STATE through the a5_2 helper and then routes the user onward. proceedToNext
 * sends the user to OverlayPermissionActivity when the stored "isCallerFeatureEnable" flag is on
 * and drawing over other apps is not allowed; otherwise it opens RecordingActivity or
 * LanguageActivity by the "language_selected_first_time" flag. onRequestPermissionsResult stores
 * the permissions refused under request code 200 in deniedPermissions. The activity-result path
 * splits that list by shouldShowRationale: those that can still be explained are requested again,
 * and the rest bring up a dialog with Settings and Cancel. onCreate and both result callbacks can
 * reach proceedToNext, so the navigated flag keeps the next screen from being started twice on the
 * routes that check it.
 */
package com.garmelio.audiomemosnotes.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.measurement.a5_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import java.util.ArrayList;

import constants.Permissions;

import security.PasswordStore;

import app.ui.click.BaseActivity;
import app.ui.click.PermissionDialogListener;
import app.ui.click.PermissionClickListener;

import permissions.PermissionRequester;

public class PermissionActivity extends BaseActivity {
    public static final int startIndex = 0;
    /**
     * Holds only READ_PHONE_STATE, filled in onCreate and used for every hasPermissions check.
     */
    public String[] requiredPermissions;
    /**
     * Raw list of permission names; each onRequestPermissionsResult replaces it as a whole and
     * never appends to it.
     */
    public ArrayList deniedPermissions = new ArrayList<>();
    public a5_2 permissionHelper;
    public TextView miText1, miText2, permissionText, policyText, licenseText;

    /**
     * Set just before the first start of the next screen in proceedToNext; the branch that opens
     * OverlayPermissionActivity does not read it.
     */
    public boolean navigated = false;

    public final void showSettingsDialog() {
        // denied permissions for which no rationale can be shown any more
        ArrayList forReqCall = new ArrayList<>();
        for (String permission : (ArrayList<String>) deniedPermissions) {
            if (!PermissionRequester.shouldShowRationale((Activity) permissionHelper.c, permission)) {
                forReqCall.add(permission);
            }
        }
        // When every denied permission can still show a rationale, or the list is empty, no dialog
        // appears and nothing else happens.
        if (!forReqCall.isEmpty()) {
            Dialog dialog = new Dialog(this);

            // dialog_permission layout, full width and wrapped height
            tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_permission, false, -1, -2));

            TextView settings = dialog.findViewById(R.id.mTvSettings);
            TextView cancel = dialog.findViewById(R.id.mTvCancel);
            // Indices 0 and 1 here, against 2 and 3 in onRequestPermissionsResult, let the same
            // listener class tell apart the two places where this dialog is built.
            cancel.setOnClickListener(new PermissionDialogListener(this, dialog, 0));
            settings.setOnClickListener(new PermissionDialogListener(this, dialog, 1));
            // Dialog.show throws BadTokenException when the activity window is no longer valid;
            // the dialog is then skipped silently.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
        }
    }

    /**
     * Keeps the denied permissions that can still show a rationale and, if any remain, sets them
     * on the helper and asks for them again; an empty result asks for nothing.
     */
    public final void handleGrantedPermissions() {
        // denied permissions for which a rationale can still be shown
        ArrayList reqCall = new ArrayList<>();
        for (String permission : (ArrayList<String>) deniedPermissions) {
            if (PermissionRequester.shouldShowRationale((Activity) permissionHelper.c, permission)) {
                reqCall.add(permission);
            }
        }
        if (!reqCall.isEmpty()) {
            permissionHelper.d = reqCall;
            permissionHelper.requestPermissions();
        }
    }

    public final void proceedToNext() {

        // With the feature flag off, the overlay check is skipped entirely; with it on, the same
        // Jio-or-canDrawOverlays test used by OverlayPermissionActivity decides.
        boolean isFeatureEnabled = c_2.getBoolean(this, "isCallerFeatureEnable", false);

        if (isFeatureEnabled) {
            boolean isOverlayGranted = false;
            if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Jio")) {
                isOverlayGranted = true;
            } else {
                isOverlayGranted = Settings.canDrawOverlays(this);
            }

            if (isOverlayGranted) {
                if (!navigated) {
                    navigated = true;
                    boolean isFirstTimeDone = c_2.getBoolean(this, "language_selected_first_time", false);
                    if (isFirstTimeDone) {
                        startActivity(new Intent(this, RecordingActivity.class).putExtra("from", "splash"));
                        finish();
                    } else {
                        Permissions.startScreen = "MAIN";
                        startActivity(new Intent(this, LanguageActivity.class));
                        finish();
                    }
                }


            } else {
                // With the overlay permission missing, this opens the overlay screen on every
                // call, with no navigated check.
                startActivity(new Intent(this, OverlayPermissionActivity.class));
                finish();
            }
        } else if (!navigated) {
            navigated = true;
            boolean isFirstTimeDone = c_2.getBoolean(this, "language_selected_first_time", false);
            if (isFirstTimeDone) {
                startActivity(new Intent(this, RecordingActivity.class).putExtra("from", "splash"));
                finish();
            } else {
                Permissions.startScreen = "MAIN";
                startActivity(new Intent(this, LanguageActivity.class));
                finish();
            }

        }

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 200 and 107 are handled; any other code is ignored.
        switch (requestCode) {
            case 1: {
                // Either outcome continues the flow.
                if (resultCode == Activity.RESULT_OK)
                    proceedToNext();
                else
                    proceedToNext();
                break;
            }
            case 200: {
                // RESULT_OK goes on straight away. Otherwise, denied permissions that can still be
                // explained are asked for again and hasPermissions is read right after. If
                // READ_PHONE_STATE is already held the flow goes on; if not, the Settings dialog
                // is offered for the permissions past rationale. Any exception is printed and the
                // user stays on this screen.
                if (resultCode == Activity.RESULT_OK) {
                    proceedToNext();
                } else {
                    try {
                        handleGrantedPermissions();
                        if (permissionHelper.hasPermissions(requiredPermissions)) {
                            proceedToNext();
                        } else {
                            showSettingsDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 107: {
                // Same overlay test as proceedToNext; if it fails, the user is sent to the overlay
                // screen and this one finishes.
                boolean isOverlayGranted = false;
                if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Jio")) {
                    isOverlayGranted = true;
                } else {
                    isOverlayGranted = Settings.canDrawOverlays(this);
                }

                if (isOverlayGranted) {
                    proceedToNext();
                } else {
                    startActivity(new Intent(this, OverlayPermissionActivity.class));
                    finish();
                }

            }
        }


    }

    @Override
    public final void onBackPressed() {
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
        setContentView(R.layout.activity_permission);
        requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

        permissionText = findViewById(R.id.mTvPermission);
        miText1 = findViewById(R.id.mTvMI1);
        miText2 = findViewById(R.id.mTvMI2);
        policyText = findViewById(R.id.mTvPolicy);
        licenseText = findViewById(R.id.mTvLicense);

        // The index passed to PermissionClickListener picks the action for each text.
        miText1.setOnClickListener(new PermissionClickListener(this, 0));
        miText2.setOnClickListener(new PermissionClickListener(this, 1));
        policyText.setOnClickListener(new PermissionClickListener(this, 2));
        licenseText.setOnClickListener(new PermissionClickListener(this, 3));
        permissionText.setOnClickListener(new PermissionClickListener(this, 4));


        permissionHelper = new a5_2(this);
        // The helper asks for these when "I agree" is tapped.
        permissionHelper.d = new ArrayList<>(java.util.Arrays.asList(requiredPermissions));
        // If the permission is already granted, this navigates from onCreate, but the rest of
        // onCreate still runs because finish() does not return from it.
        if (permissionHelper.hasPermissions(requiredPermissions)) {
            proceedToNext();
        }
        // The same flag OverlayPermissionActivity writes; SplashScreenActivity reads it when
        // deciding whether to skip the overlay screen.
        c_2.putBoolean(this, "is_bypass_overlay", true);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Built fresh for every callback, so for any request code other than 200 deniedPermissions
        // ends up empty. Any grant result other than PERMISSION_GRANTED
        // counts as denied.
        ArrayList reqCall = new ArrayList<>();
        // Example: permissions {READ_PHONE_STATE} with grantResults {PERMISSION_DENIED} gives
        // deniedPermissions = [READ_PHONE_STATE]; an empty grantResults, as after a cancelled
        // request, gives an empty list.
        if (requestCode == 200 && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    reqCall.add(permissions[i]);
                }
            }
        }
        deniedPermissions = reqCall;
        // Request code 1 goes on whatever the result.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                proceedToNext();
            } else {
                proceedToNext();
            }

        } else {
            if (requestCode == 200) {
                // Apart from requiring a non-empty result, this branch reads the current
                // permission state through PasswordStore.checkSelfPermission rather than
                // grantResults.
                if (grantResults.length <= 0 || PasswordStore.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // While a rationale can still be shown, the permission is asked for again with
                    // code 200, so this callback repeats until the permission is granted or the
                    // system stops offering the prompt.
                    if (PermissionRequester.shouldShowRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                        if (PasswordStore.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                            } else {
                                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                            }
                        }
                    } else {
                        // Once no rationale is possible, the dialog offers Settings and Cancel
                        // instead of asking again.
                        Dialog dialog = new Dialog(this);
                        // dialog_permission layout, full width and wrapped height
                        tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_permission, false, -1, -2));
                        TextView settings = dialog.findViewById(R.id.mTvSettings);
                        TextView cancel = dialog.findViewById(R.id.mTvCancel);
                        cancel.setOnClickListener(new PermissionDialogListener(this, dialog, 2));
                        settings.setOnClickListener(new PermissionDialogListener(this, dialog, 3));
                        try {
                            dialog.show();
                            return;
                        } catch (WindowManager.BadTokenException e) {
                            return;
                        }

                    }
                } else {
                    proceedToNext();
                }
            }
        }
    }
}
