/*
 * Callback interface whose single method receives one Bundle result.
 */
package app.bundle.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle result);
}
