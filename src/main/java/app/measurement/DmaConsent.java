package app.measurement;

/**
 * A DMA consent setting as stored: "source;settings", source being where it came from (a lower
 * number outranks a higher one, 100 when unset).
 */
public final class DmaConsent {
    public static final int UNSET_SOURCE = 100;
    public final Integer source;
    public final String settings;

    public DmaConsent(String settings) {
        this.settings = settings;
        int source = UNSET_SOURCE;
        if (settings != null) {
            int end = settings.indexOf(';');
            try {
                source = Integer.parseInt(end < 0 ? settings : settings.substring(0, end));
            } catch (NumberFormatException e) {
                source = UNSET_SOURCE;
            }
        }
        this.source = source;
    }

    @Override
    public final String toString() {
        return String.valueOf(settings);
    }
}
