/*
 * Handles three buttons on the overlay permission screen. Kinds 0 and 1 record the click with
 * ClickTracker and open a fixed web page. Any other kind starts the flow for the draw-over-apps
 * permission. On the three manufacturers checked, that flow shows a dialog whose button opens the
 * vendor permission editor. On other devices it checks the op through AppOpsManager and moves on
 * at once if it is already allowed. If not, it registers an AppOpsChangeListener that relaunches
 * the screen when the op changes, opens the system overlay settings, and starts PopUpActivity half
 * a second later.
 */
package app.ui.click;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import tracking.ClickTracker;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.OverlayPermissionActivity;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final OverlayPermissionActivity activity;

    public OverlayPermissionClickListener(OverlayPermissionActivity overlayPermissionActivity, int i) {
        this.kind = i;
        this.activity = overlayPermissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        OverlayPermissionActivity overlayPermissionActivity = this.activity;
        switch (kind) {
            case 0: {
                ClickTracker.track(view);
                Uri uri = Uri.parse("https://policy.example/home");
                try {
                    // If no app can view the link, the exception is printed and the click does
                    // nothing more.
                    overlayPermissionActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                ClickTracker.track(view);
                Uri uri = Uri.parse("https://apps.example/home");
                try {
                    overlayPermissionActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // A new Dialog is built on every click, but it is only shown on the vendor branch.
                // The isFinishing check keeps a screen that is going away from opening windows or
                // other activities.
                Dialog dialog = new Dialog(overlayPermissionActivity);
                if (!overlayPermissionActivity.isFinishing()) {
                    String manufacturer = Build.MANUFACTURER;
                    // The manufacturer strings are compared exactly and case-sensitively, so
                    // "xiaomi" in lower case would take the generic branch. The non-short-circuit
                    // | evaluates every comparison but gives the same result as ||.
                    boolean isXiaomiOrRedmi = manufacturer.equals("Xiaomi") | manufacturer.equals("Redmi");
                    // MIUI devices need their own permission editor
                    if (manufacturer.equals("POCO") | isXiaomiOrRedmi) {
                        if (!dialog.isShowing()) {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The window feature must be requested before setContentView, or the
                            // platform throws an AndroidRuntimeException.
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            // The dialog's gotoSettings button gets DialogActionListener kind 0,
                            // which opens the vendor editor for this package and then closes the
                            // dialog.
                            dialog.setContentView(R.layout.dialog_overlay_per);
                            ((TextView) dialog.findViewById(R.id.gotoSettings))
                                    .setOnClickListener(new DialogActionListener(0, overlayPermissionActivity, dialog));
                            dialog.show();
                        }
                    } else {
                        // "appops" is the value of Context.APP_OPS_SERVICE; checkOpNoThrow below
                        // returns a mode instead of throwing SecurityException.
                        AppOpsManager appOpsManager = (AppOpsManager) overlayPermissionActivity.getSystemService("appops");
                        // Overlay is already allowed: go to the next page, or
                        // relaunch this screen when there is none.
                        if (appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(),
                                overlayPermissionActivity.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                            // Even when the op reports MODE_ALLOWED, the activity's own
                            // isOverlayGranted decides between going to the next step and
                            // relaunching the screen.
                            if (overlayPermissionActivity.isOverlayGranted()) {
                                overlayPermissionActivity.goNext();
                            } else {
                                overlayPermissionActivity.startActivity(new Intent(overlayPermissionActivity, OverlayPermissionActivity.class));
                                overlayPermissionActivity.finish();
                            }
                            return;
                        }
                        // The listener is kept on the activity as appOpsListener and is registered
                        // before settings opens, so a change made on the settings screen reaches
                        // it.
                        AppOpsChangeListener listener = overlayPermissionActivity.appOpsListener = new AppOpsChangeListener(overlayPermissionActivity, appOpsManager, 0);
                        appOpsManager.startWatchingMode("android:system_alert_window", overlayPermissionActivity.getPackageName(), listener);
                        try {
                            // The settings screen opens on this app's entry through the package
                            // URI, and its result returns with request code 107.
                            overlayPermissionActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                    Uri.fromParts("package", overlayPermissionActivity.getPackageName(), null)), 107);
                            // OverlayPromptRunnable kind 1 starts PopUpActivity 500 ms later, on
                            // the Handler of the current thread's Looper.
                            new Handler(Looper.myLooper()).postDelayed(new OverlayPromptRunnable(overlayPermissionActivity, 1), 500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
    }
}
