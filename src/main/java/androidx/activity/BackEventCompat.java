/*
 * Fixed snapshot of one back gesture. The constructor rejects a null event, then reads touch x,
 * touch y, progress and swipe edge through BackEventApi34 and keeps them as final primitive
 * fields. toString builds the text up to the swipe-edge label and passes it to
 * NameBuilder.appendAndBuild together with the edge value and a closing brace.
 */
package androidx.activity;

import android.window.BackEvent;

import text.NameBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {
    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        super();
        Intrinsics.checkNotNull(backEvent, "backEvent");
        BackEventApi34 api = BackEventApi34.a;
        float touchX = api.d(backEvent);
        float touchY = api.e(backEvent);
        float progress = api.b(backEvent);
        int swipeEdge = api.c(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return NameBuilder.appendAndBuild(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
    }
}
