package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events of a load in the order they came; callers hold its monitor while adding.
 */
public final class t90 implements ll1 {
    public final List events = new ArrayList();

    @Override
    public final void a1(Object event) {
        events.add(event);
    }
}
