// Stand-in for com.applovin.impl.mediation.MediationServiceImpl (AppLovin SDK): shows mediated
// ads. The stand-in SDK never loads an ad, so f(...), its hook for showing one, has nothing to
// act on.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.he;
import com.applovin.impl.mediation.ads.a_2;

public final class MediationServiceImpl {
    public static void f(MediationServiceImpl service, he ad, g_2 adapter, Activity activity, a_2.a_3 listener) {
    }
}
