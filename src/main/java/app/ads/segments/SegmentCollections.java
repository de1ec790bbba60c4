/*
 * Hands out a new segment-collection builder, backed by the AppLovin implementation class, on each
 * call.
 */
package app.ads.segments;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public abstract class SegmentCollections {
    public static MaxSegmentCollection.Builder createSegmentBuilder() {
        return new MaxSegmentCollectionImpl.BuilderImpl();
    }
}
