// Stand-in for com.google.android.gms.auth.GoogleAuthException (Google sign-in, not rebuilt): the
// failure GoogleAuthUtil.getToken reports.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
