package app.measurement;

import com.google.android.gms.internal.measurement.a5_2;

import java.util.HashSet;
import java.util.Set;

import app.loader.TaggedDelegate;

/**
 * The analytics connector's registration for the "clx" origin: the listener to report to, the
 * measurement service it was made for, and the event names it watches (none until set).
 */
public final class ClxEventListener {
    public final TaggedDelegate service;
    public final a5_2 listener;
    public final Set<String> eventNames = new HashSet<>();

    public ClxEventListener(TaggedDelegate service, a5_2 listener) {
        this.service = service;
        this.listener = listener;
    }
}
