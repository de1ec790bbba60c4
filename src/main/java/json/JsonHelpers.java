package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shared pieces of the request and response logs written as JSON.
 */
public final class JsonHelpers {
    public static final Object DEFAULT = new Object();

    /**
     * Writes "headers" as an array of {name, value} objects; a header with a list of values gives
     * one object per value. A null map writes nothing.
     */
    public static void writeHeaders(JsonWriter jsonWriter, Map headers) throws IOException {
        if (headers == null) {
            return;
        }
        jsonWriter.name("headers").beginArray();
        for (Object entry : headers.entrySet()) {
            Object name = ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();
            if (name == null) {
                continue;
            }
            for (Object single : value instanceof List ? (List) value : Collections.singletonList(value)) {
                jsonWriter.beginObject();
                jsonWriter.name("name").value(name.toString());
                jsonWriter.name("value").value(String.valueOf(single));
                jsonWriter.endObject();
            }
        }
        jsonWriter.endArray();
    }
}
