/*
 * Caches one loader per content Uri and reads string values from a key-to-value map loaded from
 * that Uri's content provider. The static a method creates or returns the cached loader under the
 * class lock, and c unregisters every cached loader's observer and empties the cache. Each loader
 * loads its map lazily on the first b call and keeps it in the volatile field f, so later calls
 * skip the lock. A failed load leaves f null, so this call falls back to an empty map and the next
 * call tries the load again.
 */
package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import app.loader.TaggedDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class u0_2 {
    /**
     * Shared cache keyed by Uri, read and written only while holding the class lock in a and c.
     */
    public static final androidx.collection.ArrayMap h = new androidx.collection.ArrayMap();
    public static final String[] i = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;
    public final Runnable c;
    public final androidx.emoji2.text.y_2 d;
    public final Object e;
    public volatile Map f;
    public final ArrayList g;

    public u0_2(ContentResolver resolver, Uri uri) {
        this.d = new androidx.emoji2.text.y_2(this, 1);
        this.e = new Object();
        this.g = new ArrayList();
        resolver.getClass();
        uri.getClass();
        this.a = resolver;
        this.b = uri;
        a1_2 callback = a1_2.b;
        this.c = callback;
        // Registers d as an observer on the exact Uri only (descendants false), so c must later
        // unregister it.
        resolver.registerContentObserver(uri, false, this.d);
    }

    /**
     * A SecurityException from the constructor returns null without caching anything, while one
     * from put still returns the new loader, uncached.
     */
    public static u0_2 a(ContentResolver resolver, Uri uri) {
        synchronized (u0_2.class) {
            u0_2 loader = (u0_2) h.getOrDefault(uri, null);
            if (loader == null) {
                try {
                    loader = new u0_2(resolver, uri);
                } catch (SecurityException e) {
                    return loader;
                }
                try {
                    h.put(uri, loader);
                } catch (SecurityException e) {
                }
            }
            return loader;
        }
    }

    public static synchronized void c() {
        for (u0_2 loader : (Iterable<u0_2>) (java.util.Collection) h.values()) {
            ContentResolver resolver = loader.a;
            androidx.emoji2.text.y_2 observer = loader.d;
            resolver.unregisterContentObserver(observer);
        }
        h.clear();
    }

    public final String b(String key) {
        // Double-checked locking: f is read once without the lock, then rechecked under e so that
        // only one thread runs the load.
        Map map = this.f;
        if (map == null) {
            Object lock = this.e;
            synchronized (lock) {
                map = this.f;
                if (map == null) {
                    // The load reads from disk on the calling thread, so StrictMode disk reads are
                    // allowed here and the previous policy is restored in the finally block.
                    StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        try {
                            TaggedDelegate delegate = new TaggedDelegate(this, 15);
                            Map loaded;
                            try {
                                loaded = (Map) delegate.loadData();
                            } catch (SecurityException e) {
                                // Retry once with the caller's identity cleared
                                long callingIdentity = Binder.clearCallingIdentity();
                                try {
                                    loaded = (Map) delegate.loadData();
                                } finally {
                                    Binder.restoreCallingIdentity(callingIdentity);
                                }
                            }
                            map = loaded;
                            this.f = map;
                        } catch (SecurityException | SQLiteException | IllegalStateException e) {
                            Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
                            map = null;
                            this.f = map;
                        }
                    } finally {
                        StrictMode.setThreadPolicy(originalPolicy);
                    }
                }
            }
        }
        // Missing keys and failed loads both yield null.
        if (map == null) {
            map = Collections.emptyMap();
        }
        Object value = map.get(key);
        String str = (String) value;
        return str;
    }
}
