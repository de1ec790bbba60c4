/*
 * Extends HostnameVerifier with a verify overload taking a host and two name arrays.
 */
package net.ralmero;

import javax.net.ssl.HostnameVerifier;

public interface TlsHostVerifier extends HostnameVerifier {
    void verify(String host, String[] cns, String[] subjectAlts);
}
