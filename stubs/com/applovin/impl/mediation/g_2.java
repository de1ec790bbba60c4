// Stand-in for an internal class of the AppLovin SDK: a mediation adapter. The stand-in SDK never
// loads an ad, so none is made.
package com.applovin.impl.mediation;

public final class g_2 {
}
