// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads):
// the state of the mediation adapters; the stand-in has none.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
