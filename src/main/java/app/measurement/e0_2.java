package app.measurement;

import java.util.Collections;
import java.util.Map;

/** The measurement flags, read by name. I0 lets the app receiver act on "triggers available" broadcasts. */
public final class e0_2 {
    public static final String I0 = "measurement.app_receiver.triggers_available";
    private static final Map<String, Boolean> DEFAULTS = Collections.singletonMap(I0, Boolean.TRUE);

    /** The flag's value for the app (null for any app); a flag without a value is off. */
    public boolean H(String appId, String flag) {
        Boolean value = DEFAULTS.get(flag);
        return value != null && value;
    }
}
