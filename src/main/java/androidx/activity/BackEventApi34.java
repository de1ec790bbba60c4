/*
 * Stateless singleton, reached through the static field a, that builds the API 34 platform
 * BackEvent and reads its fields. Each getter rejects a null event through checkNotNull before it
 * reads. BackEventCompat calls d, e, b and c to copy touch x, touch y, progress and swipe edge.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventApi34 {
    public static final BackEventApi34 a = new BackEventApi34();

    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float b(BackEvent backEvent) {
        Intrinsics.checkNotNull(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        Intrinsics.checkNotNull(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        Intrinsics.checkNotNull(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        Intrinsics.checkNotNull(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
