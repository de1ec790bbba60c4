package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import interfaces.ConsentGatheringListener;

/**
 * Gathers the user's ad consent for one screen: updates the consent information, shows the consent
 * form when one is required, then tells the listener. consentInformation.canRequestAds() says
 * whether ads may be requested.
 */
public final class ConsentManager {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final Object lock = new Object();
    /** True while an update is running; a second gatherConsent meanwhile does nothing. */
    public boolean updating;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public final void gatherConsent(ConsentGatheringListener listener) {
        synchronized (lock) {
            if (updating) {
                return;
            }
            updating = true;
        }
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> {
                    synchronized (lock) {
                        updating = false;
                    }
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::onConsentFormResult);
                },
                formError -> {
                    synchronized (lock) {
                        updating = false;
                    }
                    listener.onConsentFormResult(formError);
                });
    }
}
