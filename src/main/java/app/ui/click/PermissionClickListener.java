/*
 * Handles clicks on the permission screen, picking one of five behaviours by action code: two info
 * dialogs, two external web pages, and, for any other code, accepting the terms and running the
 * permission flow. Every branch first passes the view to ClickTracker.track. The permission branch
 * works through the activity's permissionHelper and requiredPermissions, and it moves on only when
 * the permissions are still held after handleGrantedPermissions.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.PermissionActivity;
import tracking.ClickTracker;
import utils.ViewUtils;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionActivity activity;
    public final int action;

    public PermissionClickListener(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ClickTracker.track(view);
                final Dialog dialog = new Dialog(activity);
                // Both info dialogs share the dialog_more_info layout and differ only in their two
                // strings and their ButtonClickListener code.
                tr1.setWindowBackground(0, ViewUtils.createDialogView(dialog, R.layout.dialog_more_info, -1, -2));
                // The title, message and OK views are looked up inside the dialog. A missing id
                // would give null and throw on setText.
                TextView titles = dialog.findViewById(R.id.mTvTitle);
                TextView message = dialog.findViewById(R.id.mTvMessage);
                TextView okBtn = dialog.findViewById(R.id.mTvOk);
                titles.setText(activity.getResources().getString(R.string.don_t_lose_that_personal_connection));
                message.setText(activity.getResources().getString(R.string.connection_more_info));
                // ButtonClickListener code 0 only dismisses, so OK simply closes this dialog.
                okBtn.setOnClickListener(new ButtonClickListener(dialog, 0));
                // show throws BadTokenException when the activity's window token is no longer
                // valid. The exception is swallowed, so the click ends without a dialog.
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                }
                break;
            case 1:
                ClickTracker.track(view);
                Dialog dialog1 = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.createDialogView(dialog1, R.layout.dialog_more_info, -1, -2));
                TextView title1 = dialog1.findViewById(R.id.mTvTitle);
                TextView message1 = dialog1.findViewById(R.id.mTvMessage);
                TextView okBtn1 = dialog1.findViewById(R.id.mTvOk);
                title1.setText(activity.getResources().getString(R.string.first_intro));
                message1.setText(activity.getResources().getString(R.string.you_can_avoid_spam_calls));
                okBtn1.setOnClickListener(new ButtonClickListener(dialog1, 1));
                try {
                    dialog1.show();
                } catch (WindowManager.BadTokenException e) {
                }

                break;
            case 2:
                ClickTracker.track(view);
                // Both web-page codes open their page in whichever app handles ACTION_VIEW. If no
                // app does, the exception is printed and the screen stays as it is.
                Uri uri = Uri.parse("https://policy.example/home");
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                ClickTracker.track(view);
                Uri uri1 = Uri.parse("https://apps.example/home");
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri1));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                ClickTracker.track(view);
                // This value is stored before the permission check, so it is written even if the
                // flow below throws.
                com.bumptech.glide.c_2.putBoolean(activity, "allow_terms", true);

                // Any exception from the permission flow is printed here instead of reaching the
                // caller.
                try {
                    // Permissions are requested only when they are not all held.
                    // handleGrantedPermissions runs either way. The request is answered later,
                    // so the click ends here after requesting.
                    if (!activity.permissionHelper.hasPermissions(activity.requiredPermissions)) {
                        activity.permissionHelper.requestPermissions();
                        activity.handleGrantedPermissions();
                        break;
                    }
                    activity.handleGrantedPermissions();
                    // Permissions are checked again. The screen moves on only if
                    // they are held, and shows the settings dialog otherwise.
                    if (activity.permissionHelper.hasPermissions(activity.requiredPermissions)) {
                        activity.proceedToNext();
                    } else {
                        activity.showSettingsDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
