// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads):
// the state of each mediation adapter by name; the stand-in has none.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
