// Stand-in for com.google.android.gms.auth.GooglePlayServicesAvailabilityException (Google
// sign-in, not rebuilt): a token failure because Play services are missing. GoogleAccountCredential
// catches it; the local stand-in never throws it.
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
