/*
 * Forwards analytics events to the client held in a delegate's payload and keeps one listener
 * wrapper per origin string. logEvent runs three zzc checks and drops the event without error if
 * any of them fails. registerListener accepts only the origins "fiam" and "clx" and refuses an
 * origin that already has an entry. On success it returns a w0_2 handle that carries this manager
 * and the origin.
 */
package app.analytics;

import android.os.Bundle;

import app.loader.TaggedDelegate;
import app.measurement.ClxEventListener;
import app.work.ComponentRegistry;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth.w0_2;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.firebase.analytics.connector.internal.zzc;

import java.util.concurrent.ConcurrentHashMap;

public final class EventManager implements EventObserver {
    public static volatile EventManager instance;
    public final TaggedDelegate service;
    /**
     * Keyed by origin string; the values are the ComponentRegistry or ClxEventListener wrappers
     * built in registerListener.
     */
    public final ConcurrentHashMap listeners;

    public EventManager(TaggedDelegate service) {
        Preconditions.checkNotNull(service);
        this.service = service;
        this.listeners = new ConcurrentHashMap();
    }

    @Override // app.analytics.EventObserver
    public final void logEvent(String str, String str2, Bundle bundle) {
        if (!zzc.zzd(str)) {
            return;
        }
        if (!zzc.zzb(str2, bundle)) {
            return;
        }
        if (!zzc.zza(str, str2, bundle)) {
            return;
        }
        // Only the "clx" origin's "_ae" event gets "_r" set to 1, and it is written into the
        // caller's own bundle.
        if ("clx".equals(str) && "_ae".equals(str2)) {
            bundle.putLong("_r", 1L);
        }
        m1_2 client = (m1_2) this.service.payload;
        // getClass serves as a null check, so a null payload throws here before anything is
        // forwarded.
        client.getClass();
        client.f(new v1_2(client, str, str2, bundle, true));
    }

    @Override // app.analytics.EventObserver
    public final w0_2 registerListener(String str, a5_2 listener) {
        Object registered;
        Preconditions.checkNotNull(listener);
        if (!zzc.zzd(str)) {
            return null;
        }
        ConcurrentHashMap concurrentHashMap = this.listeners;
        // A non-empty origin with a non-null entry is refused, so a second "clx" registration
        // returns null and the first one stays.
        if ((!str.isEmpty() && concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null ? (char) 1 : (char) 0) != 0) {
            return null;
        }
        if ("fiam".equals(str)) {
            registered = new ComponentRegistry(this.service, listener);
        } else if (!"clx".equals(str)) {
            registered = null;
        } else {
            registered = new ClxEventListener(this.service, listener);
        }
        if (registered == null) {
            return null;
        }
        concurrentHashMap.put(str, registered);
        return new w0_2(this, str, 19);
    }
}
