// Stand-in for an internal class of the AppLovin SDK (the handler of an ad server's response).
// The stand-in SDK asks no server, so a(...), its hook for one response, has nothing to act on.
package com.applovin.impl;

import org.json.JSONObject;

public final class la_2 {
    public static void a(la_2 handler, String url, ka_2 request, Object response, JSONObject body) {
    }
}
