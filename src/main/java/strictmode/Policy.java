package strictmode;

import java.util.Set;

/** Which fragment strict-mode penalties apply. */
public final class Policy {
    public final Set<String> flags;

    public Policy(Set<String> flags) {
        this.flags = flags;
    }
}
