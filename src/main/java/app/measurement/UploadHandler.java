package app.measurement;

import java.util.Map;

/**
 * Handles the outcome of an upload: the response code, the error (or null), the body and headers.
 */
public interface UploadHandler {
    void onResponse(String tag, int code, Throwable error, byte[] data, Map extras);
}
