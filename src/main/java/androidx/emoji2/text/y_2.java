package androidx.emoji2.text;

import android.database.ContentObserver;

import com.google.android.gms.internal.auth.u0_2;

/**
 * Watches a content URI for its loader (kind 1, a u0_2): on a change the loader's cached values
 * are dropped, the flag caches are invalidated and the loader's listeners run.
 */
public final class y_2 extends ContentObserver {
    public final Object a;
    public final int b;

    public y_2(Object owner, int kind) {
        super(null);
        this.a = owner;
        this.b = kind;
    }

    @Override
    public final void onChange(boolean selfChange) {
        u0_2 loader = (u0_2) this.a;
        synchronized (loader.e) {
            loader.f = null;
            loader.c.run();
        }
        synchronized (loader) {
            for (Object listener : loader.g) {
                ((Runnable) listener).run();
            }
        }
    }
}
