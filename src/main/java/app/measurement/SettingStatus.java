package app.measurement;

/**
 * The state of a consent setting, with the character that stands for it when stored.
 */
public enum SettingStatus {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    SettingStatus(char code) {
        this.code = code;
    }
}
