package time;

/** A fixed offset from UTC, such as +02:00; its id is "Z" for zero. */
public final class ZoneOffset {
    public final int totalSeconds;
    public final String id;

    public ZoneOffset(int totalSeconds) {
        this.totalSeconds = totalSeconds;
        int abs = Math.abs(totalSeconds);
        String id = totalSeconds == 0 ? "Z" : String.format("%s%02d:%02d", totalSeconds < 0 ? "-" : "+", abs / 3600, abs / 60 % 60);
        this.id = abs % 60 == 0 ? id : id + String.format(":%02d", abs % 60);
    }

    @Override
    public String toString() {
        return this.id;
    }
}
