package app.measurement;

import java.util.Map;

/**
 * Told the outcome of an upload: the response code, the error (or null), the body and headers.
 */
public interface ResponseListener {
    void notifyResponse(String tag, int code, Throwable error, byte[] data, Map extras);
}
