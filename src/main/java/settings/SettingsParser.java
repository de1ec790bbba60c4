package settings;

import app.measurement.TimeProvider;

import org.json.JSONObject;

/** Reads crash-report settings from a settings response. */
public interface SettingsParser {
    CrashSettings parse(TimeProvider timeProvider, JSONObject json);
}
