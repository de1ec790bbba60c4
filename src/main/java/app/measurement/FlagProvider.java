/*
 * Serves several unrelated roles through one class. It describes paged operation listing: reading
 * and injecting page tokens and sizes, and pulling out the operations list. It also acts as a
 * crypto engine factory, a log store that keeps nothing, a settings parser that always returns
 * fixed defaults, a bundle callback that only logs, and a flag supplier. Only getValue and
 * getInstance look at kind; each maps kind values to one flag read or one engine class, with a
 * default for anything else.
 */
package app.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.pa_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.gms.internal.measurement.ra_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.api.gax.rpc.PagedListDescriptor;
import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.longrunning.ListOperationsResponse;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

import api.resources.ListRequest;
import api.resources.ListRequestBuilder;
import app.bundle.callbacks.BundleCallback;
import features.FeatureFlags;
import logs.LogStore;
import sessions.SessionLimits;
import settings.CrashSettings;
import settings.SettingsParser;

/**
 * One class serving several roles, selected by kind. kind chooses the flag read in getValue and
 * the class created in getInstance; the other interface methods ignore it.
 */
public final class FlagProvider implements ValueSupplier, PagedListDescriptor, EngineWrapper, BundleCallback, LogStore, SettingsParser {
    public static FlagProvider instance;
    public int kind;

    public FlagProvider(int kind) {
        this.kind = kind;
    }

    /**
     * timeProvider is not consulted; the expiry comes from System.currentTimeMillis. If now is
     * 1,000,000 ms, the settings expire at 4,600,000 ms, and every other value is fixed.
     */
    public static CrashSettings defaultSettings(TimeProvider timeProvider) {
        SessionLimits sessionLimits = new SessionLimits(8, 4);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        // Expires one hour from now
        long expiresAt = System.currentTimeMillis() + 3600000;
        return new CrashSettings(expiresAt, sessionLimits, featureFlags, 10.0, 1.2, 60);
    }

    /**
     * The response must be a ListOperationsResponse, otherwise the cast throws ClassCastException;
     * the same holds for the other extract methods.
     */
    @Override
    public final String extractNextToken(Object response) {
        return ((ListOperationsResponse) response).getNextPageToken();
    }

    @Override
    public final Integer extractPageSize(Object request) {
        return ((ListRequest) request).pageSize;
    }

    /**
     * A null operations list is replaced by an empty immutable list, so callers can always iterate
     * the result.
     */
    @Override
    public final Iterable extractResources(Object response) {
        List items = ((ListOperationsResponse) response).getOperationsList();
        if (items == null) {
            items = ImmutableList.of();
        }
        return items;
    }

    /**
     * Each case first calls get() on a holder's c field, then reads the flag accessor. Cases 2 and
     * 8 narrow a Long to int by cast, so out-of-range values wrap: 4294967297 becomes 1.
     */
    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                r9_2.c.get();
                return ((Boolean) t9_2.a.a()).booleanValue();
            case 1:
                pa_2.c.get();
                return ((Boolean) ra_2.a.a()).booleanValue();
            case 2:
                v7_2.c.get();
                return (int) ((Long) x7_2.R.a()).longValue();
            case 3:
                n8_2.c.get();
                return ((Boolean) p8_2.b.a()).booleanValue();
            case 4:
                ja_2.c.get();
                return ((Boolean) la_2.d.a()).booleanValue();
            case 5:
                ja_2.c.get();
                return ((Boolean) la_2.b.a()).booleanValue();
            case 6:
                v7_2.c.get();
                return (String) x7_2.E.a();
            case 7:
                ja_2.c.get();
                return ((Boolean) la_2.a.a()).booleanValue();
            case 8:
                v7_2.c.get();
                return (int) ((Long) x7_2.Z.a()).longValue();
            case 9:
                q9_2.c.get();
                return ((Boolean) s9_2.a.a()).booleanValue();
            // Kinds 10 and above and any negative kind read this flag.
            default:
                z8_2.c.get();
                return ((Boolean) b9_2.a.a()).booleanValue();
        }
    }

    @Override
    public final CrashSettings parse(TimeProvider timeProvider, JSONObject json) {
        return defaultSettings(timeProvider);
    }

    /**
     * As a log store this keeps nothing: close and write do nothing, and readAsString returns
     * null.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void write(long timestamp, String message) {
    }

    @Override
    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Kind 16 gives a Cipher, 17 a KeyFactory and 18 a Mac, and any other kind gives a
        // Signature. A null provider lets the standard JCA provider search pick the
        // implementation.
        if (this.kind == 16) {
            return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
        }
        return this.kind == 17 ? provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider) : this.kind == 18 ? provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider) : provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }

    @Override
    public final String readAsString() {
        return null;
    }

    /**
     * Builds a new request from the default instance merged with the given one plus the token. The
     * input object is not changed. A null token throws NullPointerException before anything is
     * built.
     */
    @Override
    public final Object injectToken(Object request, String token) {
        ListRequest listRequest = (ListRequest) request;
        ListRequestBuilder builder = ListRequest.DEFAULT_INSTANCE.toBuilder();
        builder.mergeItem(listRequest);
        if (token != null) {
            builder.pageToken = token;
            builder.bits |= 8;
            return builder.build();
        }
        throw new NullPointerException();
    }

    /**
     * The page size is set without range checks, so 0 or negative values pass through into the
     * built request.
     */
    @Override
    public final Object injectPageSize(Object request, int pageSize) {
        ListRequest listRequest = (ListRequest) request;
        ListRequestBuilder builder = ListRequest.DEFAULT_INSTANCE.toBuilder();
        builder.mergeItem(listRequest);
        builder.pageSize = pageSize;
        builder.bits |= 4;
        return builder.build();
    }

    @Override
    public final void onBundle(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final String emptyToken() {
        return "";
    }

    /**
     * The no-argument form uses kind 21, which takes the default branch in getValue and creates a
     * Signature in getInstance.
     */
    public FlagProvider() {
        this(21);
    }
}
