// Stand-in for the AppLovin SDK's com.applovin.impl.mediation.MaxSegmentCollectionImpl: the
// collection and the builder behind MaxSegmentCollection.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegment;
import com.applovin.mediation.MaxSegmentCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * build() copies the builder's segments into a read-only list, so later addSegment calls leave
 * built collections unchanged.
 */
public final class MaxSegmentCollectionImpl implements MaxSegmentCollection {
    private final List<MaxSegment> segments;

    private MaxSegmentCollectionImpl(List<MaxSegment> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public static final class BuilderImpl implements MaxSegmentCollection.Builder {
        private final List<MaxSegment> segments = new ArrayList<>();

        @Override
        public MaxSegmentCollection.Builder addSegment(MaxSegment segment) {
            segments.add(segment);
            return this;
        }

        @Override
        public MaxSegmentCollection build() {
            return new MaxSegmentCollectionImpl(segments);
        }
    }
}
