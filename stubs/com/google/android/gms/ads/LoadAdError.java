// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads): why an ad load failed.
// Every load of the stand-in fails with noFill(): code 3 (AdRequest.ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The stand-in's one answer to a load. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
