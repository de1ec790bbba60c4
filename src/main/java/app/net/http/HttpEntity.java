/*
 * A message body: its content stream, encoding and type headers, length and streaming flag.
 */
package app.net.http;

import java.io.InputStream;

public interface HttpEntity {
    InputStream getContent();
    Header getContentEncoding();
    long getContentLength();
    Header getContentType();
    boolean isStreaming();
}
