// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform): what a
// consent information update asks for; the app adds nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
