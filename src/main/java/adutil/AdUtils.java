package adutil;

import android.content.Context;
import android.util.Log;

/**
 * Ad helpers. The ad service is not rebuilt here (see README, stand-ins): a URL that an ad asks
 * to be called is only logged, and no request leaves the machine.
 */
public final class AdUtils {
    public static void handle(Context context, String source, String url) {
        Log.d("Ads", "Not calling " + url + " for " + source);
    }
}
