// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads): the AdMob
// mediation adapter, whose class name keys its bundle in a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
