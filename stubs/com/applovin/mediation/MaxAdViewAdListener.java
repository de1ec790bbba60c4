// Stand-in for com.applovin.mediation.MaxAdViewAdListener (AppLovin MAX): callbacks of a banner or
// MREC view.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
