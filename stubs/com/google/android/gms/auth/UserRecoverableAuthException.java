// Stand-in for com.google.android.gms.auth.UserRecoverableAuthException (Google sign-in, not
// rebuilt): a token failure the user could fix through the intent. GoogleAccountCredential
// catches it; the local stand-in never throws it.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
