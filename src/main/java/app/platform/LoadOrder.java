package app.platform;

import java.util.Comparator;

/**
 * Orders failed load attempts by relevance: a failure to load the copy extracted from the jar
 * tells more than a library missing from the system path, so it comes first.
 */
public final class LoadOrder {
    public static final Comparator<TaskFocusListener> comparator =
            (first, second) -> Boolean.compare(second.absolute, first.absolute);

    private LoadOrder() {
    }
}
