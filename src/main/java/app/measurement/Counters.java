/*
 * Plain mutable holder of seven long counters, with no synchronization of its own.
 */
package app.measurement;

public final class Counters {

    public long firstCount;

    public long secondCount;

    public long thirdCount;

    public long fourthCount;

    public long fifthCount;

    public long sixthCount;

    public long seventhCount;
}
