/*
 * Bundles many unrelated callbacks and adapters into one class: the int kind picks a role, and
 * target holds the object that role works on, so each method casts target to the type it expects.
 * Only build, toString, getSerializedSize, accept and the int-only constructor branch on kind; the
 * other methods assume a matching target. Roles include a field writer over a u5_2 output, a
 * per-type consent source map, measurement session start-up over a SessionManager, Glide loader
 * and fetcher factories, an App Set ID task continuation, ad signal webview callbacks, overlay
 * event dispatch and consent form failure forwarding.
 */
package app.loader;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.View;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.lf0;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.r21;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.ads.w81;
import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.measurement.d6_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.u5_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.util.concurrent.FutureCallback;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdHolderSupport;
import app.appset.AppSetClient;
import app.appset.AppSetService;
import app.appset.InfoCallback;
import signin.ParcelWriter;
import app.appset.TaskCallback;
import app.appsetid.AppSetIdFetcher;
import listeners.ResultListener;
import app.client.ClientSettings;
import consent.ConsentManager;
import app.consent.ConsentModule;
import app.consent.ConsentSession;
import app.consent.ConsentStateFactory;
import inject.ValueProvider;
import app.logging.AdLogger;
import app.measurement.ConsentSource;
import app.measurement.ConsentType;
import app.measurement.EventListener;
import app.measurement.EventLogger;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementService;
import app.measurement.ResponseListener;
import app.measurement.SessionManager;
import app.measurement.UploadHandler;
import app.model.TaggedLoader;
import app.overlay.OverlayState;
import com.google.api.gax.paging.Page;
import app.paging.PageIterator;
import app.picker.DateSelectedListener;
import app.payload.Hashing;
import app.payload.JsonPayload;
import app.payload.PayloadDefaults;
import app.runtime.AdsRuntime;
import app.sheet.InsetsCallback;
import sheet.SheetDialog;
import app.signal.SignalGenerator;
import app.signal.SignalWebView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Multi-purpose adapter; {@code kind} selects which behaviour applies to {@code target}.
 */
public final class TypedDelegate implements ModelFactory, UriFetcherFactory, ValueProvider, AdHolderSupport, JsonPayload, w8_2, w81, Continuation, RemoteCall, ConsentStateFactory, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener, EventListener, ResponseListener, OnApplyWindowInsetsListener, FutureCallback, PageIterator, DateSelectedListener {
    /**
     * Holds the object the current role works on; its type must match the cast in whichever method
     * is called, or a ClassCastException is thrown.
     */
    public Object target;
    /**
     * Role selector, fixed at construction; it is read by the switch statements here, and the
     * dedicated constructors set it to 17, 19 or 20.
     */
    public final int kind;

    /**
     * General constructor: the caller supplies both target and kind, so it must pick a target of
     * the type that kind's methods cast to.
     */
    public TypedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

	// Kinds 3, 4 and 28 start without a target.
	public TypedDelegate(int kind)
	{
		this.kind = kind;
		switch (kind) {
			case 3:
			case 4:
			case 28:
				break;
			// Kind 19 keeps consent sources in an EnumMap keyed by ConsentType, filled later by
			// setConsentFromCode or putConsentState.
			case 19:
				target = new EnumMap<>(ConsentType.class);
				break;
			// Every other kind gets a fresh TaggedDelegate, which build wraps in a TaggedLoader
			// for kinds other than 0.
			default:
				target = new TaggedDelegate();
				break;
		}
	}
	
    /**
     * Writer role, kind 17: wraps the given output for the write methods below and links the
     * output back to this delegate through its c field.
     */
    public TypedDelegate(u5_2 output) {
        this.kind = 17;
        Charset charset = d6_2.a;
        // A null output is rejected before anything is stored.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.c = this;
    }

    public TypedDelegate(MeasurementService service) {
        this.kind = 20;
        // Kind 20; Preconditions.checkNotNull throws NullPointerException on a null service.
        this.target = (MeasurementService) Preconditions.checkNotNull(service);
    }

    public TypedDelegate(EnumMap consents) {
        this.kind = 19;
        // Copies into a new EnumMap, so later puts change only this delegate's map and never the
        // caller's.
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(consents);
    }
	
    /**
     * Kind 0 builds a UriModelLoader that calls back into buildFetcher, so its target must be a
     * ContentResolver; every other kind wraps the target in a TaggedLoader.
     */
    @Override
    public final Loader build(MultiModelLoaderFactory registry) {
        switch (kind) {
        	case 0:
	        return new UriModelLoader(this);
	    
            default:
		return new TaggedLoader((TaggedDelegate) this.target);
        }
    }
	
    /**
     * Maps a numeric code to where a consent value came from and records it for type: -30 gives
     * TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and any other code,
     * such as 5, gives UNSET. A later call for the same type replaces the earlier source.
     */
    public final void setConsentFromCode(ConsentType type, int code) {
        ConsentSource source;
        if (code == -30) {
            source = ConsentSource.TCF;
        } else if (code != -20) {
            if (code != -10) {
                if (code == 0) {
                    source = ConsentSource.API;
                } else if (code != 30) {
                    source = ConsentSource.UNSET;
                } else {
                    source = ConsentSource.INITIALIZATION;
                }
            } else {
                source = ConsentSource.MANIFEST;
            }
        } else {
            source = ConsentSource.API;
        }
        ((EnumMap) this.target).put(type, source);
    }

    /**
     * Stores the source directly, replacing any earlier one for that type.
     */
    public final void putConsentState(ConsentType type, ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }

    /**
     * Kind 19 renders "1" followed by the code of each ConsentType's source in enum declaration
     * order, using UNSET's code for types never set, so every type appears in a fixed position.
     * Other kinds fall back to Object's identity string.
     */
    @Override
    public final String toString() {
    	switch (kind) {
    		case 19:
        StringBuilder sb = new StringBuilder("1");
        for (ConsentType type : ConsentType.values()) {
            ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
            if (source == null) {
                source = ConsentSource.UNSET;
            }
            sb.append(source.code);
        }
        return sb.toString();
    	default:
        return super.toString();
        }
    }
    public final void writeEnum(int fieldNumber, int value) {
        ((u5_2) this.target).e(fieldNumber, value);
    }

    /**
     * Booleans go out after w with 0 as one byte, 1 for true and 0 for false.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        u5_2 output = (u5_2) this.target;
        output.w(fieldNumber, 0);
        output.c((byte) (value ? 1 : 0));
    }

    public final void writeUInt32(int fieldNumber, int value) {
        ((u5_2) this.target).e(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((u5_2) this.target).z(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        ((u5_2) this.target).f(fieldNumber, value);
    }

    /**
     * Protobuf fixed-width fields do not depend on sign, so this and writeSFixed64 both pass the
     * same bits to q.
     */
    public final void writeFixed64(int fieldNumber, long value) {
        ((u5_2) this.target).q(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((u5_2) this.target).q(fieldNumber, value);
    }

    /**
     * The float's raw IEEE 754 bits go out as a 32-bit int through z, the same path as
     * writeSFixed32; 1.0f becomes 0x3F800000. The getClass call serves only to throw early on a
     * null output.
     */
    public final void writeFloat(float value, int fieldNumber) {
        u5_2 output = (u5_2) this.target;
        output.getClass();
        output.z(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The schema writes the body between w calls with 3 and 4, the protobuf group start and end
     * wire types. When built by the u5_2 constructor, output.c is this delegate, so nested fields
     * come back through these same write methods.
     */
    public final void writeGroupField(int fieldNumber, f7_2 schema, Object message) {
        u5_2 output = (u5_2) this.target;
        w6_2 value = (w6_2) message;
        output.w(fieldNumber, 3);
        schema.f(value, output.c);
        output.w(fieldNumber, 4);
    }

    /**
     * Uses 2 like writeGroup, but the bytes arrive already serialized, so no size is computed
     * here.
     */
    public final void writeMessage(int fieldNumber, s5_2 bytes) {
        u5_2 output = (u5_2) this.target;
        output.w(fieldNumber, 2);
        output.h(bytes);
    }

    /**
     * Doubles go out as their raw 64-bit IEEE 754 bits through q, like the fixed 64-bit writers;
     * 1.0 becomes 0x3FF0000000000000.
     */
    public final void writeDouble(int fieldNumber, double value) {
        u5_2 output = (u5_2) this.target;
        output.getClass();
        output.q(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((u5_2) this.target).f(fieldNumber, value);
    }

    // Length-delimited: tag, serialized size, then the message body.
    public final void writeGroup(int fieldNumber, f7_2 schema, Object message) {
        u5_2 output = (u5_2) this.target;
        w6_2 value = (w6_2) message;
        output.w(fieldNumber, 2);
        // The size from the message's own a(schema) must match what schema.f then writes, since a
        // reader uses it to find where the body ends.
        output.v(((k5_2) value).a(schema));
        schema.f(value, output.c);
    }

    /**
     * Closes a group opened with 3 for the same field number, so calls must pair up.
     */
    public final void writeGroupEnd(int fieldNumber) {
        ((u5_2) this.target).w(fieldNumber, 4);
    }

    public final void writeUInt32Field(int fieldNumber, int value) {
        ((u5_2) this.target).p(fieldNumber, value);
    }

    public final void writeInt32(int fieldNumber, int value) {
        ((u5_2) this.target).p(fieldNumber, value);
    }

    // Zigzag-encoded.
    public final void writeSInt32(int fieldNumber, int value) {
        u5_2 output = (u5_2) this.target;
        // Example: 0 gives 0, -1 gives 1, 1 gives 2 and -2 gives 3, so small negatives stay small
        // instead of setting every high bit.
        output.e(fieldNumber, (value >> 31) ^ (value << 1));
    }

    // Zigzag-encoded.
    public final void writeSInt64(int fieldNumber, long value) {
        u5_2 output = (u5_2) this.target;
        // Same mapping on 64 bits: -1L gives 1 and 2L gives 4; the arithmetic shift by 63 spreads
        // the sign bit across the whole mask.
        output.f(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Provider role: asks the target provider for a Context and returns its package name, turning
     * a null name into a NullPointerException because the provided value is declared non-nullable.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((ValueProvider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void a(y8_2 listener) {
        ((mw) this.target).b(listener);
    }

    /**
     * Each call makes a new StreamLocalUriFetcher for the Uri, sharing the target ContentResolver.
     */
    @Override
    public final DataFetcher buildFetcher(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Passes every argument unchanged to the target's onResponse.
     */
    @Override
    public final void notifyResponse(String tag, int code, Throwable error, byte[] data, Map extras) {
        ((UploadHandler) this.target).onResponse(tag, code, error, data, extras);
    }

    /**
     * Starts a measurement session at timeMillis after checkThread, doing nothing at all while the
     * host is disabled.
     */
    public final void startSession(long timeMillis) {
        ((SessionManager) this.target).checkThread();
        if (!((MeasurementHost) ((SessionManager) this.target).host).isEnabled()) {
            return;
        }
        ((SessionManager) this.target).settings().lastActiveTime.b(timeMillis);
        // Elapsed realtime is read only for the verbose log line.
        Long elapsed = Long.valueOf(((SessionManager) this.target).clock().elapsedRealtime());
        MeasurementLogger logger = ((SessionManager) this.target).logger();
        logger.verbose.a(elapsed, "Session started, time");
        // The session id is the start time in whole seconds, truncated: 5,999 ms gives 5. It is
        // passed to events().L as _sid and saved in settings, and the pending start flag is
        // cleared so onSessionResumed does not start the same session again.
        Long sessionId = Long.valueOf(timeMillis / 1000);
        ((SessionManager) this.target).events().L("auto", "_sid", sessionId, timeMillis);
        ((SessionManager) this.target).settings().sessionId.b(sessionId.longValue());
        ((SessionManager) this.target).settings().startNewSession.a(false);
        // The _s event carries the same _sid value, so the event and the stored session id agree.
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        ((SessionManager) this.target).events().E(timeMillis, bundle, "auto", "_s");
        // A non-empty session source adds a second _ssr event holding it under _ffr; an empty or
        // null one adds nothing.
        String reason = ((SessionManager) this.target).settings().sessionSource.e();
        if (!TextUtils.isEmpty(reason)) {
            Bundle params = tr1.bundleOf("_ffr", reason);
            ((SessionManager) this.target).events().E(timeMillis, params, "auto", "_ssr");
        }
    }

    /**
     * Kind 2: the reminder dialog's picker changed its date. The dialog reads the picker's date
     * when the reminder is saved, so it keeps nothing here.
     */
    @Override
    public final void onDateSelected(long date) {
    }

    /**
     * Paging role: asks the given page for the next one; target is not used.
     */
    @Override
    public final Object nextPageOf(Object page) {
        return ((Page) page).getNextPage();
    }

    /**
     * Each call makes a new ConsentSession bound to the target module's parent.
     */
    @Override
    public final Object createSessionState() {
        return new ConsentSession((ConsentModule) ((ConsentModule) this.target).parent);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SheetDialog dialog = (SheetDialog) this.target;
        InsetsCallback callback = dialog.insetsCallback;
        // Removes the callback built for earlier insets before replacing it, so only the newest
        // insets drive the sheet.
        if (callback != null) {
            dialog.getBehavior().removeBottomSheetCallback(callback);
        }
        SheetDialog dialog2 = (SheetDialog) this.target;
        // The new callback is built from the dialog's container and the current insets and gets
        // the window before it is registered.
        dialog2.insetsCallback = new InsetsCallback(dialog2.container, insets);
        SheetDialog dialog3 = (SheetDialog) this.target;
        dialog3.insetsCallback.setWindow(dialog3.getWindow());
        SheetDialog dialog4 = (SheetDialog) this.target;
        BottomSheetBehavior bottomSheetBehavior = dialog4.getBehavior();
        InsetsCallback callback2 = dialog4.insetsCallback;
        // The behaviour adds a callback only if absent, so repeated inset passes cannot register
        // it twice. The insets are returned unchanged.
        bottomSheetBehavior.addBottomSheetCallback(callback2);
        return insets;
    }

    /**
     * Runs on resume: marks a new session as due when settings say so, always refreshes the last
     * active time, then starts a session if the flag is set.
     */
    public final void onSessionResumed(long timeMillis, boolean foreground) {
        ((SessionManager) this.target).checkThread();
        ((SessionManager) this.target).checkInitialized();
        // The flag must be set before startSession runs, because startSession clears it; so one
        // session starts per expiry.
        if (((SessionManager) this.target).settings().shouldStartSession(timeMillis)) {
            ((SessionManager) this.target).settings().startNewSession.a(true);
            ((SessionManager) this.target).lifecycle().G();
        }
        ((SessionManager) this.target).settings().lastActiveTime.b(timeMillis);
        // The flag may also still be set by detectForegroundSession when the app was not in the
        // foreground at that time.
        if (((SessionManager) this.target).settings().startNewSession.b()) {
            startSession(timeMillis);
        }
    }
    
    /**
     * Checks at the current wall-clock time whether a new session is due and, if so, marks it
     * pending.
     */
    public final void detectForegroundSession() {
        ((SessionManager) this.target).checkThread();
        if (((SessionManager) this.target).settings().shouldStartSession(((SessionManager) this.target).clock().currentTimeMillis())) {
            ((SessionManager) this.target).settings().startNewSession.a(true);
            // Starts at once only when this process is in the foreground; otherwise the pending
            // flag stays set for the next onSessionResumed.
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is IMPORTANCE_FOREGROUND.
            if (runningAppProcessInfo.importance == 100) {
                ((SessionManager) this.target).logger().verbose.d("Detected application was in foreground");
                startSession(((SessionManager) this.target).clock().currentTimeMillis());
            }
        }
    }

    /**
     * Writes a params object describing the byte body held in target.
     */
    @Override
    public final void writeParams(JsonWriter jsonWriter) throws IOException {
        Object defaults = PayloadDefaults.instance;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        String encoded = Base64Utils.encode(body);
        // Bodies under 10000 bytes, counted before Base64, are embedded in full as body; a larger
        // one, say 12000 bytes, gets only an MD5 digest of the Base64 text as bodydigest, and no
        // digest field at all if hashing returns null.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = Hashing.hash(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // bodylength is always the raw byte count, not the Base64 length.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Success callback of the webview set-up; the result is the ready SignalWebView.
     */
    @Override
    public final void b(Object result) {
        SignalWebView webView = (SignalWebView) result;
        AdLogger.debug("Initialized webview successfully for SDKCore.");
        // Only with the pi.Z8 flag on does it report an sgs event with the current retry count and
        // mark the webview ready; with the flag off, nothing happens beyond the debug log.
        if (((Boolean) ClientSettings.instance.flags.a(pi.Z8)).booleanValue()) {
            lf0 reporter = ((SignalGenerator) this.target).reporter;
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair<>("se", "query_g");
            pairs[1] = new Pair<>("ad_format", "BANNER");
            pairs[2] = new Pair<>("rtype", Integer.toString(6));
            pairs[3] = new Pair<>("scar", "true");
            SignalGenerator generator = ((SignalGenerator) this.target);
            // The retry count is read, not incremented, so it shows how many retries came before
            // this success.
            pairs[4] = new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get()));
            com.bumptech.glide.c_2.Y(reporter, "sgs", pairs);
            ((SignalGenerator) this.target).webViewReady.set(true);
        }
    }

    /**
     * Failure callback: always logs and reports an sgf event with the error message and the retry
     * count.
     */
    @Override
    public final void m(Throwable error) {
        AdsRuntime.instance.reporter.i("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        com.bumptech.glide.c_2.Y(((SignalGenerator) this.target).reporter, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) this.target).retryCount.get())));
        AdLogger.warn("Failed to initialize webview for loading SDKCore. ", error);
        // Retries only with the pi.Z8 flag on and while no earlier success has marked the webview
        // ready.
        if (!((Boolean) ClientSettings.instance.flags.a(pi.Z8)).booleanValue() || ((SignalGenerator) this.target).webViewReady.get()) {
            return;
        }
        // getAndIncrement reads and bumps the count in one step. With a limit of 3 from pi.a9,
        // failures at counts 0, 1 and 2 retry and the fourth failure, at count 3, stops.
        int attempt = ((SignalGenerator) this.target).retryCount.getAndIncrement();
        hi maxRetries = pi.a9;
        ClientSettings settings = ClientSettings.instance;
        if (attempt < ((Integer) settings.flags.a(maxRetries)).intValue()) {
            ((SignalGenerator) this.target).initializeWebView();
        }
    }

    /**
     * Applies one overlay event to the OverlayState: records its id, then reacts to its code.
     */
    public final void handleOverlayEvent(r21 event) {
        OverlayState state = (OverlayState) this.target;
        state.getClass();
        String overlayId = event.b;
        // A non-empty id replaces the stored one unless the pi.Qa flag is on; an empty id leaves
        // it unchanged.
        if (!TextUtils.isEmpty(overlayId)) {
            hi flag = pi.Qa;
            ClientSettings settings = ClientSettings.instance;
            if (!((Boolean) settings.flags.a(flag)).booleanValue()) {
                state.overlayId = overlayId;
            }
        }
        int code = event.a;
        // Only code 8157 reaches the reset below; each switch branch returns first.
        if (code != 8157) {
            switch (code) {
                case 8152:
                    state.dispatch("onLMDOverlayOpened", new HashMap());
                    return;
                case 8153:
                    state.dispatch("onLMDOverlayClicked", new HashMap());
                    return;
                case 8154:
                    return;
                case 8155:
                    state.dispatch("onLMDOverlayClose", new HashMap());
                    return;
                // 8160, 8161 and 8162 report a failed open with the code as text, so 8161
                // dispatches error "8161"; any other unlisted code is ignored, as 8154 is.
                default:
                    switch (code) {
                        case 8160:
                        case 8161:
                        case 8162:
                            break;
                        default:
                            return;
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.put("error", String.valueOf(code));
                    state.dispatch("onLMDOverlayFailedToOpen", hashMap);
                    return;
            }
        }
        // Clears the id, the data and the open state, so a later overlay starts with none of this
        // one's values.
        state.overlayId = null;
        state.overlayData = null;
        state.opened = false;
    }

    /**
     * Continuation for an App Set ID task: successes, cancellations and failures that are not
     * ApiException pass on unchanged, and some status codes are rewritten.
     */
    @Override
    public final Object then(Task task) {
        AppSetIdFetcher fetcher = (AppSetIdFetcher) this.target;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // Codes 43001, 43002, 43003 and 17 send one new request through the fetcher's
                // client, whose task replaces the failed one; 43000 and 15 become exceptions with
                // readable messages; any other code passes through.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = fetcher.client.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    /**
     * Both outcomes go unchanged to the ResultListener target.
     */
    @Override
    public final void onSuccess(Object result) {
        ((ResultListener) this.target).onSuccess(result);
    }

    @Override
    public final void onFailure(Throwable error) {
        ((ResultListener) this.target).onFailure(error);
    }

    /**
     * Kind 17 always reports 1; every other kind asks its s5_2 target through l.
     */
    public final int getSerializedSize() {
        switch (kind) {
        case 17:
            return 1;
        default:
            return ((s5_2) this.target).l();
        }
    }

    /**
     * Clears the updating flag while holding the manager's lock; the form error itself is dropped.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager manager = (ConsentManager) this.target;
        synchronized (manager.lock) {
            manager.updating = false;
        }
    }

    /**
     * A form that fails to load is reported to the target as if it were dismissed, passing the
     * same error.
     */
    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.target).onConsentFormDismissed(formError);
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle) {
        if (!TextUtils.isEmpty(origin)) {
            ((MeasurementHost) ((EventLogger) this.target).host).config();
            throw null;
        }
        // With an empty or null origin the event is logged under origin auto at the current
        // wall-clock time.
        EventLogger logger = (EventLogger) this.target;
        logger.logEvent("auto", name, bundle, true, true, logger.clock().currentTimeMillis());
    }

    /**
     * Remote call role, with kind choosing the service call: each branch wraps the
     * TaskCompletionSource in a callback, writes that callback into the request parcel as a binder
     * and sends the parcel with a transaction code.
     */
    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        switch (kind) {
        	// Kind 11: App Set service, code 3, with an InfoCallback.
        	case 11:
        BaseGmsClient appSetClient = (AppSetClient) client;
        InfoCallback infoCallback = new InfoCallback((TaskCompletionSource) source);
        AppSetService service = (AppSetService) appSetClient.getService();
        Parcel data = service.obtainData();
        ParcelWriter.writeBinder(data, infoCallback);
        service.transact(3, data);
        return;
        // Kind 12: App Set service, code 1, with a TaskCallback built with 1.
        case 12:
        BaseGmsClient appSetClient2 = (AppSetClient) client;
        AppSetService service2 = (AppSetService) appSetClient2.getService();
        TaskCallback taskCallback = new TaskCallback((TaskCompletionSource) source, 1);
        Parcel data2 = service2.obtainData();
        ParcelWriter.writeBinder(data2, taskCallback);
        service2.transact(1, data2);
        return;
        // Any other kind treats client as the auth client and sends code 3 through zzc.
        default:
        BaseGmsClient authClient = (com.google.android.gms.internal.auth.a0_2) client;
        com.google.android.gms.internal.auth.f0_2 authCallback = new com.google.android.gms.internal.auth.f0_2((TaskCompletionSource) source, 1);
        com.google.android.gms.internal.auth.a_2 authService = (com.google.android.gms.internal.auth.c0_2) authClient.getService();
        Parcel request = authService.zza();
        ParcelWriter.writeBinder(request, authCallback);
        authService.zzc(3, request);
        }
    }
}
