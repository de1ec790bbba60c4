package app.client;

import com.google.android.gms.internal.ads.hi;

/**
 * The settings of the ads client. With no server to override them, every flag has its default.
 */
public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final Object a(hi flag) {
            return flag.defaultValue;
        }
    }
}
