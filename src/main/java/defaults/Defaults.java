package defaults;

/** The defaults that nothing was set over; EMPTY holds none. */
public final class Defaults {
    public static final Defaults EMPTY = new Defaults();
}
