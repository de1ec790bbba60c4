package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens this app's system details page, where a permanently denied permission
 * can be granted. The notes list (mode 1) and the note editor (mode 0) open the same screen.
 */
public final class GoToSettingsListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;

    public GoToSettingsListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
