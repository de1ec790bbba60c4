/*
 * A response message that adds a body and a status line.
 */
package app.net.http;

public interface HttpResponse extends HttpMessage {
    HttpEntity getEntity();
    org.apache.http.StatusLine getStatusLine();
}
