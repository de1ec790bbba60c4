/*
 * A message exposing all headers, the last header of a given name, and its parameters.
 */
package app.net.http;

import org.apache.http.params.HttpParams;

public interface HttpMessage {
    Header[] getAllHeaders();
    Header getLastHeader(String str);
    HttpParams getParams();
}
