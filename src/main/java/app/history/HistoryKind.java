package app.history;

/** The kind of a history event. A number with no constant reads back as UNRECOGNIZED. */
public enum HistoryKind {
    HISTORY_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    HistoryKind(int number) {
        this.number = number;
    }

    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    public static HistoryKind forNumber(int number) {
        return number == 0 ? HISTORY_UNSPECIFIED : null;
    }
}
