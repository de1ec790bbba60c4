package adrequest;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * What an ad request builder has collected: extras per mediation adapter (by class name), the test
 * device ids, and the URLs of content shown next to the ad.
 */
public final class AdRequestState {
    public final Bundle networkExtras = new Bundle();
    public final HashSet<String> deviceIds = new HashSet<>();
    public final ArrayList<String> neighboringContentUrls = new ArrayList<>();
}
