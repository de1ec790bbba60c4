package adservices;

import adutil.AdUtils;

/**
 * The ads services shared across the app.
 */
public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtils utils = new AdUtils();

    private AdServices() {
    }
}
