/*
 * Each method passes straight to ActivityCompat; requestPermissions and requestPermission behave
 * identically.
 */
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the system for permissions; the result comes back to the activity's callback. */
public final class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when the user has already denied the permission without choosing never to be asked
     * again.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
