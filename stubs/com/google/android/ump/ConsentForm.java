// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform): a consent form. The
// stand-in never needs one, since consent is "not required".
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
