package app.chrono;

import java.io.Serializable;

/**
 * The ISO calendar system.
 */
public final class IsoChronology extends Chronology implements Serializable {

	public static final IsoChronology INSTANCE = new IsoChronology();

    /**
     * Checks if the specified year is a leap year.
     * <p>
     * Leap years occur every 4 years, except where the year is divisible by 100 and not divisible by 400.
     *
     * @param prolepticYear  the ISO proleptic year to check
     * @return true if the year is a leap year, otherwise false
     */
    public static boolean isLeapYear(long prolepticYear) {
        // The mask test equals divisibility by 4, even for negative years. For example, 1900 is
        // not a leap year and 2000 is.
        return ((prolepticYear & 3) == 0) && ((prolepticYear % 100) != 0 || (prolepticYear % 400) == 0);
    }
}
