package json;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes itself as named fields into the JSON object that the writer is in.
 */
public interface JsonWritable {
    void writeTo(JsonWriter jsonWriter) throws IOException;
}
