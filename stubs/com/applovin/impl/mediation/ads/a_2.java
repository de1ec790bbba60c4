// Stand-in for an internal class of the AppLovin SDK: a full-screen MAX ad, with a_3, the
// listener of its showing. The stand-in SDK never loads an ad, so neither is made.
package com.applovin.impl.mediation.ads;

public final class a_2 {
    public static final class a_3 {
    }
}
