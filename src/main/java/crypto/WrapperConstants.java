/*
 * Four shared instances covering both flag values, twice without a listener and twice with one
 * listener made from a null argument that hashedOff and hashedOn share.
 */
package crypto;

public abstract class WrapperConstants {
    public static final EnabledWrapper plainOff = new EnabledWrapper((AudioLongClickListener) null, false);
    public static final EnabledWrapper plainOn = new EnabledWrapper((AudioLongClickListener) null, true);
    public static final EnabledWrapper hashedOff;
    public static final EnabledWrapper hashedOn;

    static {
        AudioLongClickListener handle;
        hashedOff = new EnabledWrapper(handle = new AudioLongClickListener((Object) null), false);
        hashedOn = new EnabledWrapper(handle, true);
    }
}
