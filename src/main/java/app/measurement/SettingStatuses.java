package app.measurement;

public final class SettingStatuses {
    /**
     * The status stored as code; an unknown character is UNINITIALIZED.
     */
    public static SettingStatus fromChar(char code) {
        for (SettingStatus status : SettingStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return SettingStatus.UNINITIALIZED;
    }
}
