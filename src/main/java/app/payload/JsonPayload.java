package app.payload;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes its "params" into the JSON object that the writer is in.
 */
public interface JsonPayload {
    void writeParams(JsonWriter jsonWriter) throws IOException;
}
