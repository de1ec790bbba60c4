package strictmode;

import java.util.Collections;

/** The policy that applies where no fragment sets its own: no penalties. */
public final class FragmentStrictMode {
    public static Policy defaultPolicy = new Policy(Collections.emptySet());

    private FragmentStrictMode() {
    }
}
