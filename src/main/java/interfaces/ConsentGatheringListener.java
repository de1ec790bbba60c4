package interfaces;

import com.google.android.ump.FormError;

/**
 * Told once consent gathering has ended: formError is null when it ended without an error.
 */
public interface ConsentGatheringListener {
    void onConsentFormResult(FormError formError);
}
