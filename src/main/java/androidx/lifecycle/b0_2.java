package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * The modules that a rule scope can require, by name (kind 3 is this role).
 */
public final class b0_2 {
    public final int kind;
    public final Map b = new HashMap();

    public b0_2(int kind) {
        this.kind = kind;
    }
}
