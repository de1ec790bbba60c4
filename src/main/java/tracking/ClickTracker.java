package tracking;

import android.view.View;

import java.util.HashMap;

/** Counts the clicks on each view id of the screens that report them. */
public final class ClickTracker {
    public static final HashMap<Integer, Integer> entries = new HashMap<>();
    public static final HashMap<Integer, Integer> clickCounts = entries;

    public static void track(View view) {
        Integer count = entries.get(view.getId());
        entries.put(view.getId(), count == null ? 1 : count + 1);
    }
}
