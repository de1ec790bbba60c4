package crypto;

import keys.KeyHandle;

/**
 * Shared instances: one pair with a null handle and one pair with the default handle, each pair
 * disabled and enabled.
 */
public abstract class WrapperConstants {
    public static final EnabledWrapper plainOff = new EnabledWrapper((KeyHandle) null, false);
    public static final EnabledWrapper plainOn = new EnabledWrapper((KeyHandle) null, true);
    public static final EnabledWrapper hashedOff;
    public static final EnabledWrapper hashedOn;

    static {
        KeyHandle handle;
        // Both instances share the same handle.
        hashedOff = new EnabledWrapper(handle = KeyHandle.defaultHandle, false);
        hashedOn = new EnabledWrapper(handle, true);
    }
}
