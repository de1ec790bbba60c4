/*
 * Keeps measurement state across starts in one private SharedPreferences file, opened on first use
 * and cached. getDmaConsent reads the stored consent string and must run on the scheduler's worker
 * thread; getArray and putArray convert the registered triggers between a SparseArray and a JSON
 * object keyed by the decimal count; BundlePref turns a stored JSON object back into a Bundle.
 * Each reader and writer reaches the file through getPreferences, so the cached handle is the one
 * piece of shared state.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * What measurement keeps across starts, in its shared preferences: the DMA consent
 * ("dma_consent_settings"), the default event parameters and the times of registered triggers
 * by count ("registered_triggers").
 */
public final class PersistedConfig extends MeasurementComponent {
    /**
     * Used to open the preferences file.
     */
    public final Context context;
    public final BundlePref defaultEventParams = new BundlePref("default_event_parameters");
    /**
     * Null until the first getPreferences call.
     */
    private SharedPreferences preferences;

    public PersistedConfig(Context context, Scheduler scheduler) {
        super(scheduler);
        this.context = context;
    }

    /**
     * Opens the file on the first call and reuses the handle afterwards; MODE_PRIVATE limits
     * access to this app.
     */
    public final SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public final DmaConsent getDmaConsent() {
        // Throws IllegalStateException off the worker thread, before the file is touched.
        checkWorkerThread();
        // Passes null to DmaConsent when no consent was ever stored.
        return new DmaConsent(getPreferences().getString("dma_consent_settings", null));
    }

    /** The time of each registered trigger, by its count. */
    public final SparseArray getArray() {
        SparseArray array = new SparseArray();
        try {
            // The "{}" default makes a never-written entry read as an empty array rather than an
            // error.
            JSONObject object = new JSONObject(getPreferences().getString("registered_triggers", "{}"));
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String count = keys.next();
                array.put(Integer.parseInt(count), object.getLong(count));
            }
        } catch (JSONException | NumberFormatException e) {
            // A bad key or value discards the entries parsed so far, so the caller gets an empty
            // array instead of a partial one.
            array.clear();
        }
        return array;
    }

    public final void putArray(SparseArray array) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < array.size(); i++) {
                // Keys become decimal strings, e.g. count 2 becomes "2", which getArray parses
                // back with Integer.parseInt.
                object.put(String.valueOf(array.keyAt(i)), array.valueAt(i));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // Replaces the whole stored map; apply writes in the background.
        getPreferences().edit().putString("registered_triggers", object.toString()).apply();
    }

    /** A Bundle kept as a JSON object of its string, long, double and boolean values. */
    public final class BundlePref {
        public final String key;

        BundlePref(String key) {
            this.key = key;
        }

        /** The stored bundle; null when none is stored or it cannot be read. */
        public final Bundle read() {
            // No stored value means there is nothing to convert, so null comes back.
            String json = getPreferences().getString(key, null);
            if (json == null) {
                return null;
            }
            try {
                JSONObject object = new JSONObject(json);
                Bundle bundle = new Bundle();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    Object value = object.get(name);
                    if (value instanceof String) {
                        bundle.putString(name, (String) value);
                    } else if (value instanceof Integer || value instanceof Long) {
                        bundle.putLong(name, ((Number) value).longValue());
                    } else if (value instanceof Number) {
                        bundle.putDouble(name, ((Number) value).doubleValue());
                    } else if (value instanceof Boolean) {
                        bundle.putBoolean(name, (Boolean) value);
                    }
                }
                return bundle;
            } catch (JSONException e) {
                // Malformed JSON is treated like a missing value.
                return null;
            }
        }
    }
}
