/*
 * Finds which package owns a common Play services string resource in the given context's
 * resources. If that resource cannot be found, it falls back to the context's own package name.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public abstract class ResourcePackageHelper {
    public static String resolvePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}
