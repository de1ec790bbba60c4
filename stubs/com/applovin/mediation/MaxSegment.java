// Stand-in for com.applovin.mediation.MaxSegment (AppLovin MAX): a targeting segment, a key with
// its values.
package com.applovin.mediation;

import java.util.ArrayList;
import java.util.List;

public final class MaxSegment {
    private final int key;
    private final List<Integer> values;

    public MaxSegment(int key, List<Integer> values) {
        this.key = key;
        this.values = new ArrayList<>(values);
    }
}
