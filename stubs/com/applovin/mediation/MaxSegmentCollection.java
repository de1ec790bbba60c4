// Stand-in for com.applovin.mediation.MaxSegmentCollection (AppLovin MAX): the segments given to
// initialisation.
package com.applovin.mediation;

public interface MaxSegmentCollection {
    interface Builder {
        Builder addSegment(MaxSegment segment);

        MaxSegmentCollection build();
    }
}
