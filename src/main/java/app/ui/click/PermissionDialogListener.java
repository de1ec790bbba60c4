/*
 * Click handler for PermissionActivity's phone permission dialog. Every kind dismisses the dialog
 * first. Kinds 0 and 2 then request READ_PHONE_STATE if it is not yet granted. Kind 1 and any
 * other kind open this app's system details page, where the user can grant it by hand. Both paths
 * use request code 200: a permission request reports to onRequestPermissionsResult, and the
 * settings screen reports to onActivityResult.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import security.PasswordStore;
import com.garmelio.audiomemosnotes.activities.PermissionActivity;

public final class PermissionDialogListener implements View.OnClickListener {
    // 0 and 2 request the phone state permission, 1 and others open the app settings
    public final int kind;
    public final PermissionActivity activity;
    public final Dialog dialog;

    public PermissionDialogListener(PermissionActivity permissionActivity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = permissionActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        PermissionActivity permissionActivity = this.activity;
        switch (kind) {
            case 0: {
                dialog.dismiss();
                // Requests only when not yet granted. Request code 200 is shared
                // with the settings branches, so the result handler cannot tell them apart by
                // code.
                if (PasswordStore.checkPermission(permissionActivity, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ActivityCompat.requestPermissions(permissionActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 200);
                    } else {
                        ActivityCompat.requestPermissions(permissionActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 200);
                    }
                }
                // When the permission is already granted, the dialog just closes and no result
                // callback follows.
                return;
            }
            case 1: {
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI limits the details page to this app, for example "package:" plus
                // this app's package name.
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                // The result sent on return only signals that the user came back; it does not say
                // whether anything was granted.
                permissionActivity.startActivityForResult(intent, 200);
                return;
            }
            case 2: {
                dialog.dismiss();
                // Kind 2 behaves exactly like kind 0, including the shared request code.
                if (PasswordStore.checkPermission(permissionActivity, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ActivityCompat.requestPermissions(permissionActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 200);
                    } else {
                        ActivityCompat.requestPermissions(permissionActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 200);
                    }
                }
                return;
            }
            default: {
                // Every kind above 2, and any negative kind, behaves like kind 1.
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                permissionActivity.startActivityForResult(intent, 200);
                return;
            }
        }
    }
}
