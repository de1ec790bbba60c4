// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (Google sign-in tokens, a sign-in
// service that is not rebuilt): google-api-client-android's GoogleAccountCredential asks it for
// the OAuth token it sends. The token names the account and the scope; the local Drive
// replacement (stubs/localdrive) accepts any bearer token.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("No account");
        }
        return "local." + accountName + "." + scope.hashCode();
    }

    public static void clearToken(Context context, String token) {
    }
}
