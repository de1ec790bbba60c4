/*
 * Callback interface whose single method receives a Bundle result together with a String key.
 */
package app.bundle.callbacks;

import android.os.Bundle;

public interface KeyedBundleCallback {
    void onBundleWithKey(Bundle result, String key);
}
