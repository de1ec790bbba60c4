/*
 * Hostname verifier built on Apache's AbstractVerifier that checks in strict mode and reports
 * itself as "STRICT".
 */
package net.ralmero;

import org.apache.http.conn.ssl.AbstractVerifier;

public final class StrictHostnameVerifier extends AbstractVerifier {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        // The constructor is run once during class initialization.
        new StrictHostnameVerifier();
    }

    public StrictHostnameVerifier() {
        super();
    }

    @Override
    public final void verify(String host, String[] cns, String[] subjectAlts) throws javax.net.ssl.SSLException {
        verify(host, cns, subjectAlts, true);
    }

    @Override
    public final String toString() {
        return "STRICT";
    }
}
