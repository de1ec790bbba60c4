/*
 * Holds a single static Lookup instance that the rest of the program shares.
 */
package constants;

import common.Lookup;

public abstract class Constants {
    public static final Lookup SHARED_LOOKUP = new Lookup(11);
}
