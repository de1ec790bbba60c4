package app.measurement;

import java.util.EnumMap;

/**
 * The consent of each storage type, and its source (a lower number outranks a higher one).
 */
public final class ConsentState {
    public final EnumMap<ConsentType, SettingStatus> statuses;
    public final int source;

    public ConsentState(EnumMap<ConsentType, SettingStatus> statuses, int source) {
        this.statuses = statuses;
        this.source = source;
    }

    /** Whether a setting from source replaces one from storedSource: a lower or equal number does. */
    public static boolean isHigherPrecedence(int source, int storedSource) {
        return source <= storedSource;
    }

    public final boolean isGranted(ConsentType type) {
        return statuses.get(type) == SettingStatus.GRANTED;
    }

    /** The stored form: one status code per type, in ConsentType order. */
    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        for (ConsentType type : ConsentType.values()) {
            SettingStatus status = statuses.get(type);
            text.append((status == null ? SettingStatus.UNINITIALIZED : status).code);
        }
        return text.toString();
    }
}
