/*
 * Gathers many unrelated callback, reader and loader interfaces into one class whose instances
 * hold an untyped payload and an int tag. Each method casts payload to the one type it works on,
 * so an instance must be used only through methods that match the payload it was built with, or a
 * ClassCastException results. The tag chooses the branch in loadData and accept, and the
 * convenience constructors fix the tag for their payload type. The only state is these two fields;
 * locking comes from the synchronized recycle method and from locks taken on the payload or its
 * fields.
 */
package app.loader;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.prisazo.aftercall.others.DateTimePicker;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag;
import com.google.android.datatransport.runtime.time.Clock;
import androidx.collection.ArrayMap;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.d11;
import com.google.android.gms.internal.ads.g70;
import com.google.android.gms.internal.ads.ll1;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.t90;
import com.google.android.gms.internal.ads.w81;
import com.google.android.gms.internal.auth.u0_2;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.accessibility.ViewCommand;
import app.adapters.DefaultAdapterStatus;
import app.adload.LoadResult;
import app.ads.AdHolderSupport;
import app.appset.AppSetClient;
import app.appset.AppSetIdCallback;
import app.appset.AppSetServiceProxy;
import app.appset.AppSetIdRequest;
import app.builders.ConfigBuilder;
import app.cache.CacheHelper;
import checks.Checks;
import app.config.ValueLoader;
import app.core.ConsentCallback;
import consent.ConsentManager;
import app.core.ConsentLoader;
import app.core.ConsentRequest;
import app.core.ConsentSource;
import app.core.ConsentToken;
import app.core.ConsentTokens;
import app.events.EventLogger;
import app.header.ByteReader;
import app.header.EndOfStreamException;
import inject.ValueProvider;
import app.measurement.LevelMapping;
import app.measurement.LogChannel;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementService;
import app.measurement.SettingStatus;
import app.measurement.SettingStatuses;
import app.metrics.MetricsSession;
import app.picker.DateSelectedListener;
import app.pool.PooledEntry;
import signin.ParcelWriter;
import remoteapi.RemoteClient;
import app.remote.RemoteServiceProxy;
import app.remote.ResultListener;
import app.remote.StatusListener;
import app.rpc.BaseRpcProxy;
import app.rpc.RpcCallback;
import app.rpc.RpcClient;
import app.rpc.RpcRequest;
import app.rpc.RpcServiceProxy;
import app.scheduler.SchedulerConfig;
import app.swipe.DismissHandler;
import app.threads.WorkerThread;
import app.timing.TimingListener;
import app.view.ViewHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedDelegate implements ByteReader, TimingListener, AdHolderSupport, ValueLoader, EventLogger, d11, w81, RemoteCall, UserMessagingPlatform.OnConsentFormLoadSuccessListener, ConsentCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener, ViewCommand, DismissHandler {
	public Object payload;
	public int tag;

	/**
	 * The general constructor; the others pass their payload with a fixed tag, such as 27 for a
	 * toggle group, 19 for a consent request and 25 for a measurement service.
	 */
	public TaggedDelegate(Object payload, int tag) {
		this.tag = tag;
		this.payload = payload;
	}

	public TaggedDelegate(MaterialButtonToggleGroup group) {
		this(group, 27);
	}

	/**
	 * Keeps the behavior as payload. Both values are clamped into [0, 1], so 0.1 and 0.6 pass through
	 * unchanged. Direction 0 (start to end) is the swipe direction that dismissView assumes.
	 */
	public TaggedDelegate(SwipeDismissBehavior behavior) {
		this.tag = 29;
		this.payload = behavior;
		behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
		behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
		behavior.setSwipeDirection(0);
	}

	/**
	 * Any tag other than 5 starts with an empty ArrayDeque as payload, a Queue that recycle can
	 * offer entries into; tag 5 leaves payload null.
	 */
	public TaggedDelegate(int tag) {
		this.tag = tag;
		if (tag != 5) {
			this.payload = new ArrayDeque<>(0);
		}
	}

	public TaggedDelegate(ConsentRequest request) {
		this(request, 19);
	}

	public TaggedDelegate(MeasurementService service) {
		this(service, 25);
	}

	/**
	 * Tag 0, with a CacheHelper that receives this instance while it is still being constructed.
	 */
	public TaggedDelegate() {
		this.tag = 0;
		this.payload = new CacheHelper(this);
	}

	/**
	 * A code is mapped only when it is exactly one character; null, empty or longer strings such
	 * as "ab" fall back to SettingStatus.UNINITIALIZED, and the result carries tag 23.
	 */
	public static TaggedDelegate fromStatusCode(String code) {
		SettingStatus status = !TextUtils.isEmpty(code) && code.length() <= 1 ? SettingStatuses.fromChar(code.charAt(0)) : SettingStatus.UNINITIALIZED;
		return new TaggedDelegate(status, 23);
	}

	@Override
	public final short readByte() throws IOException {
		// InputStream.read returns 0 to 255 or -1, so a returned short is an unsigned byte and -1
		// becomes EndOfStreamException rather than a value.
		int read = ((InputStream) this.payload).read();
		if (read != -1) {
			return (short) read;
		}
		throw new EndOfStreamException();
	}

	@Override
	public final int readUShort() throws IOException {
		// Java evaluates the left operand first, so the first byte read becomes the high byte:
		// 0x12 then 0x34 gives 0x1234 (4660). End of stream on either read propagates.
		return (readByte() << 8) | readByte();
	}

	@Override
	public final long skip(long count) throws IOException {
		// A negative count skips nothing and returns 0.
		if (count < 0) {
			return 0L;
		}
		long remaining = count;
		while (remaining > 0) {
			long skip = ((InputStream) this.payload).skip(remaining);
			// InputStream.skip may return 0 before the end, so one byte is read to tell a stall
			// from end of stream; a successful read counts as one skipped byte.
			if (skip <= 0) {
				if (((InputStream) this.payload).read() == -1) {
					break;
				}
				skip = 1;
			}
			remaining -= skip;
		}
		// Returns the number actually skipped: asking for 10 with 4 bytes left skips 4, then hits
		// the end with 6 remaining, returning 4.
		return count - remaining;
	}

	@Override
	public final void e() {
	}

	@Override
	public final int readFully(int length, byte[] buffer) throws IOException {
		int total = 0;
		int read = 0;
		// Reads repeatedly into buffer from offset total until length bytes are in or the stream
		// ends; a short stream yields a partial count.
		while (total < length && (read = ((InputStream) this.payload).read(buffer, total, length - total)) != -1) {
			total += read;
		}
		// Only an end of stream before any byte throws; length 0 never calls read, leaving read at
		// 0, so it returns 0.
		if (total != 0 || read != -1) {
			return total;
		}
		throw new EndOfStreamException();
	}

	@Override
	public final void adjustValue(int value) {
		DateTimePicker picker = (DateTimePicker) this.payload;
		// Slides the window rangeStart to rangeEnd by one rangeStep toward the value: start 0, end
		// 11, step 12 and value 15 give 12 to 23. One step is taken per call, so value 30 would
		// still lie outside afterwards.
		if (value > picker.rangeEnd) {
			picker.rangeEnd = ((DateTimePicker) this.payload).rangeEnd + ((DateTimePicker) this.payload).rangeStep;
			((DateTimePicker) this.payload).rangeStart += ((DateTimePicker) this.payload).rangeStep;
		} else if (value < picker.rangeStart) {
			picker.rangeEnd = ((DateTimePicker) this.payload).rangeEnd - ((DateTimePicker) this.payload).rangeStep;
			((DateTimePicker) this.payload).rangeStart -= ((DateTimePicker) this.payload).rangeStep;
		}
	}

	@Override
	public final void notifyDateSelected() {
		DateSelectedListener listener = ((DateTimePicker) this.payload).listener;
		// Without a listener the selection is dropped.
		if (listener != null) {
			listener.onDateSelected(((DateTimePicker) this.payload).getDate());
		}
	}

	@Override
	public final boolean startThread(String name) {
		// Returns true once the thread is started, without waiting for it to run.
		new WorkerThread(name).start();
		return true;
	}

	/**
	 * Duration is wall-clock milliseconds since startTime: started at 1000 and called at 1250
	 * records 250.
	 */
	@Override
	public final void logTiming(int event, long startTime) {
		((MetricsSession) this.payload).tracker.recordDuration(event, System.currentTimeMillis() - startTime);
	}

	/**
	 * Same elapsed-time measure, passed to recordEvent with two null arguments and the label.
	 */
	@Override
	public final void logTimingWithTag(int event, long startTime, String label) {
		((MetricsSession) this.payload).tracker.recordEvent(event, System.currentTimeMillis() - startTime, null, null, label);
	}

	@Override
	public final void m(Throwable error) {
		// Both this and b lock the payload while handing it a new object through a1, so they
		// serialize with other code synchronizing on that object; getMessage may return null.
		ll1 target = (t90) this.payload;
		String message = error.getMessage();
		synchronized (target) {
			target.a1(new o0_2(message, 7, 0));
		}
	}

	@Override
	public final void b(Object result) {
		ll1 target = (t90) this.payload;
		// The result must be a LoadResult, or the cast fails before the lock is taken.
		LoadResult loadResult = (LoadResult) result;
		synchronized (target) {
			target.a1(new g70(loadResult, 6));
		}
	}

	@Override
	public final Map g() {
		// Builds a new mutable map on every call, keyed by the class name as a string.
		HashMap map = new HashMap<>();
		map.put("com.google.android.gms.ads.MobileAds", new DefaultAdapterStatus());
		return map;
	}

	@Override
	public final Object get() {
		// The clock comes from the payload provider; the returned SchedulerConfig pairs it with
		// one ConfigValue per priority.
		Clock clock = (Clock) ((ValueProvider) this.payload).get();
		a5_2 builder = new a5_2(8);

		// DEFAULT gets a delta of 30000 ms (30 s), a maximum allowed delay of 86400000 ms (24 h)
		// and no flags.
		Priority defaultPriority = Priority.DEFAULT;
		ConfigBuilder defaultConfig = new ConfigBuilder(20);
		Set defaultFlags = Collections.emptySet();
		if (defaultFlags == null) {
			throw new NullPointerException("Null flags");
		}
		defaultConfig.flags = defaultFlags;
		defaultConfig.delta = 30000L;
		defaultConfig.maxAllowedDelay = 86400000L;
		ConfigValue defaultValue = defaultConfig.build();
		((Map) builder.d).put(defaultPriority, defaultValue);

		// HIGHEST keeps the same 24 h maximum delay but a delta of 1000 ms.
		Priority highestPriority = Priority.HIGHEST;
		ConfigBuilder highestConfig = new ConfigBuilder(20);
		Set highestFlags = Collections.emptySet();
		if (highestFlags == null) {
			throw new NullPointerException("Null flags");
		}
		highestConfig.flags = highestFlags;
		highestConfig.delta = 1000L;
		highestConfig.maxAllowedDelay = 86400000L;
		ConfigValue highestValue = highestConfig.build();
		((Map) builder.d).put(highestPriority, highestValue);

		// VERY_LOW uses 24 h for both values; its empty flag set is then replaced by an
		// unmodifiable set holding DEVICE_IDLE.
		Priority veryLowPriority = Priority.VERY_LOW;
		ConfigBuilder veryLowConfig = new ConfigBuilder(20);
		Set veryLowFlags = Collections.emptySet();
		if (veryLowFlags == null) {
			throw new NullPointerException("Null flags");
		}
		veryLowConfig.flags = veryLowFlags;
		veryLowConfig.delta = 86400000L;
		veryLowConfig.maxAllowedDelay = 86400000L;
		Flag[] idleFlags = {Flag.DEVICE_IDLE};
		Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
		if (idleFlagSet == null) {
			throw new NullPointerException("Null flags");
		}
		veryLowConfig.flags = idleFlagSet;
		ConfigValue veryLowValue = veryLowConfig.build();
		((Map) builder.d).put(veryLowPriority, veryLowValue);

		// The clock is stored before its null check, yet a null clock still throws before any
		// config is returned.
		builder.c = clock;
		if (clock == null) {
			throw new NullPointerException("missing required property: clock");
		}
		// Every Priority constant needs an entry; a constant not configured above makes this throw
		// IllegalStateException.
		if (((Map) builder.d).keySet().size() < Priority.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		}
		Map configs = (Map) builder.d;
		// The builder gets a fresh map, so the map inside the returned SchedulerConfig is no
		// longer reachable through builder.d.
		builder.d = new HashMap<>();
		Clock configuredClock = (Clock) builder.c;
		return new SchedulerConfig(configuredClock, configs);
	}

	@Override
	public final Object loadData() {
		// Tag 15 and the default branch read a two-column cursor into a key to value map, falling
		// back to an empty map; tag 19 builds a ConsentLoader instead.
		switch (this.tag) {
			case 15: {
				u0_2 loader = (u0_2) this.payload;
				// A null cursor or zero rows yields an immutable empty map; once a cursor is
				// obtained, the finally block closes it on every path.
				Cursor cursor = loader.a.query(loader.b, u0_2.i, null, null, null);
				if (cursor == null) {
					return Collections.emptyMap();
				}
				try {
					int count = cursor.getCount();
					if (count == 0) {
						return Collections.emptyMap();
					}
					// Up to 256 rows use ArrayMap. Larger results use a HashMap sized to the row
					// count with load factor 1.0, so it never resizes. A duplicate key keeps the
					// later row.
					Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
					while (cursor.moveToNext()) {
						// Column 0 is the key and column 1 the value.
						map.put(cursor.getString(0), cursor.getString(1));
					}
					return map;
				} finally {
					cursor.close();
				}
			}
			case 19: {
				// The shared token goes through Checks.ensureNotNull before use, and the payload
				// is cast to ConsentSource.
				ConsentToken token = ConsentTokens.shared;
				Checks.ensureNotNull(token);
				return new ConsentLoader((ConsentSource) this.payload, token);
			}
			default: {
				w4_2 loader = (w4_2) this.payload;
				// Null means no provider matched the URI, which falls back to an empty map.
				ContentProviderClient client = loader.b.acquireUnstableContentProviderClient(loader.c);
				if (client == null) {
					Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
					return Collections.emptyMap();
				}
				// try-with-resources closes a non-null cursor before the catch and finally blocks
				// run, so the client is released after the cursor is closed.
				try (Cursor query = client.query(loader.c, w4_2.k, null, null, null)) {
					if (query == null) {
						Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
						return Collections.emptyMap();
					}
					int count = query.getCount();
					if (count == 0) {
						return Collections.emptyMap();
					}
					Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
					while (query.moveToNext()) {
						map.put(query.getString(0), query.getString(1));
					}
					// If the loop stopped before passing the last row, the read ended early; the
					// partial map is discarded in favour of an empty one.
					if (query.isAfterLast()) {
						return map;
					}
					Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
					return Collections.emptyMap();
				} catch (RemoteException e) {
					Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
					return Collections.emptyMap();
				} finally {
					client.release();
				}
			}
		}
	}

	public final void logEvent(int level, String message, List args, boolean primary, boolean secondary) {
		// level is a 1-based index into LevelMapping.ordinals, whose value picks the channel: 1
		// debug, 2 errors, 3 warnings, 4 info, anything else verbose.
		int[] levels = LevelMapping.ordinals;
		// A level of 0 is rejected by throw null, which raises NullPointerException.
		if (level == 0) {
			throw null;
		}
		LogChannel channel;
		switch (levels[level - 1]) {
			case 1:
				channel = ((MeasurementHost) this.payload).getLogger().debugLog;
				break;
			case 2:
				// For errors and warnings, primary picks the service channel; otherwise secondary
				// false picks the internal one and secondary true the plain one.
				if (primary) {
					channel = ((MeasurementHost) this.payload).getLogger().serviceErrorLog;
				} else if (!secondary) {
					channel = ((MeasurementHost) this.payload).getLogger().internalErrorLog;
				} else {
					channel = ((MeasurementHost) this.payload).getLogger().errorLog;
				}
				break;
			case 3:
				if (primary) {
					channel = ((MeasurementHost) this.payload).getLogger().serviceWarningLog;
				} else if (!secondary) {
					channel = ((MeasurementHost) this.payload).getLogger().internalWarningLog;
				} else {
					channel = ((MeasurementHost) this.payload).getLogger().warningLog;
				}
				break;
			case 4:
				channel = ((MeasurementHost) this.payload).getLogger().infoLog;
				break;
			default:
				channel = ((MeasurementHost) this.payload).getLogger().verboseLog;
				break;
		}

		// One to three arguments go to the matching overload with the message second; zero or more
		// than three log the message alone, so a list of four drops every argument.
		switch (args.size()) {
			case 1:
				channel.logWithArg((Object) args.get(0), message);
				return;
			case 2:
				channel.logWithTwoArgs((Object) args.get(0), message, (Object) args.get(1));
				return;
			case 3:
				channel.logWithThreeArgs((Object) args.get(0), message, (Object) args.get(1), (Object) args.get(2));
				return;
			default:
				channel.logMessage(message);
				return;
		}
	}

	public final boolean hasPendingRequest() {
		// A non-empty name answers false at once; otherwise the logger must pass checkInitialized,
		// and the answer is whether it is loggable at level 3.
		if (!TextUtils.isEmpty(((MeasurementService) this.payload).name)) {
			return false;
		}
		MeasurementLogger logger = ((MeasurementService) this.payload).logger;
		MeasurementService.checkInitialized(logger);
		if (logger.isLoggable(3)) {
			return true;
		}
		return false;
	}

	public final void registerOnEventListener(OnEventListener listener) {
		m1_2 measurement = (m1_2) this.payload;
		// A null listener fails here before any lock is taken.
		Preconditions.checkNotNull(listener);
		k1_2 wrapper;
		synchronized (measurement.e) {
			// Duplicates are found by equals against the first element of each stored pair; a
			// repeat logs a warning and registers nothing.
			for (int index = 0; index < measurement.e.size(); index++) {
				if (listener.equals(((Pair) measurement.e.get(index)).first)) {
					Log.w(measurement.a, "OnEventListener already registered.");
					return;
				}
			}
			wrapper = new k1_2(listener);
			// The pair is recorded under the lock, and the remote registration below runs after
			// the lock is released.
			measurement.e.add(new Pair(listener, wrapper));
		}
		// With a non-null interface the wrapper is registered directly; one of the listed
		// exceptions, or a null interface, sends the work to f as an n1_2 task instead.
		if (measurement.i != null) {
			try {
				measurement.i.registerOnMeasurementEventListener(wrapper);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ignored) {
				Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}
		measurement.f(new n1_2(measurement, wrapper, 2));
	}

	@Override
	public final boolean dismissView(View view) {
		int toLeft;
		// A view the behaviour will not dismiss is left untouched and false is returned.
		if (((SwipeDismissBehavior) this.payload).canSwipeDismissView(view)) {
			WeakHashMap views = ViewHelper.viewMap;
			boolean rtl = true;
			// Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
			if (view.getLayoutDirection() != 1) {
				rtl = false;
			}
			// The behaviour keeps its direction to itself; the ones set up here swipe start to end.
			int direction = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
			// With start-to-end swiping, the view leaves to the left only in right-to-left
			// layouts.
			if ((direction == 0 && rtl) || (direction == 1 && !rtl)) {
				toLeft = 1;
			} else {
				toLeft = 0;
			}
			// The view moves by its full width and turns invisible: a 300 px view shifts by +300
			// left-to-right, or by -300 right-to-left.
			int width = view.getWidth();
			if (toLeft != 0) {
				width = -width;
			}
			view.offsetLeftAndRight(width);
			view.setAlpha(0.0f);
			return true;
		}
		return false;
	}

	/**
	 * A later form replaces any earlier one held in the reference.
	 */
	@Override
	public final void onConsentFormLoadSuccess(ConsentForm form) {
		((AtomicReference) this.payload).set(form);
	}

	@Override
	public final void accept(Object client, Object result) throws RemoteException {
		// Tags 11, 12 and 13 use transaction codes 1, 4 and 6; any other tag sends the payload's
		// RpcRequest with code 2. Each branch's write order must match the order in which the
		// remote side reads the parcel.
		if (this.tag == 11) {
			BaseGmsClient gmsClient = (AppSetClient) client;
			TaskCompletionSource source = (TaskCompletionSource) result;
			AppSetServiceProxy service = (AppSetServiceProxy) gmsClient.getService();
			Parcelable request = new AppSetIdRequest(null, null);
			AppSetIdCallback callback = new AppSetIdCallback(source);
			Parcel data = Parcel.obtain();
			data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
			int marker = ParcelWriter.marker;
			// Following the AIDL convention, 1 marks a non-null parcelable that comes next, and
			// the callback binder follows it.
			data.writeInt(1);
			request.writeToParcel(data, 0);
			data.writeStrongBinder(callback);
			Parcel reply = Parcel.obtain();
			try {
				service.remote.transact(1, data, reply, 0);
				// readException rethrows any exception the service wrote into the reply; finally
				// recycles both parcels even when transact or readException throws.
				reply.readException();
			} finally {
				data.recycle();
				reply.recycle();
			}
		} else if (this.tag == 12) {
			BaseGmsClient gmsClient = (RemoteClient) client;
			TaskCompletionSource source = (TaskCompletionSource) result;
			// The TaskCompletionSource goes into the listener, whose binder is written before
			// transaction 4.
			ResultListener listener = new ResultListener(source);
			RemoteServiceProxy service = (RemoteServiceProxy) gmsClient.getService();
			Parcel data = service.obtainData();
			ParcelWriter.writeBinder(data, listener);
			service.transact(4, data);
		} else if (this.tag == 13) {
			BaseGmsClient gmsClient = (RemoteClient) client;
			TaskCompletionSource source = (TaskCompletionSource) result;
			StatusListener listener = new StatusListener(source);
			RemoteServiceProxy service = (RemoteServiceProxy) gmsClient.getService();
			Parcel data = service.obtainData();
			ParcelWriter.writeBinder(data, listener);
			service.transact(6, data);
		} else {
			RpcRequest request = (RpcRequest) this.payload;
			BaseGmsClient gmsClient = (RpcClient) client;
			TaskCompletionSource source = (TaskCompletionSource) result;
			IInterface callback = new RpcCallback(source);
			BaseRpcProxy service = (RpcServiceProxy) gmsClient.getService();
			Parcel data = service.obtainData();
			int marker = ParcelWriter.marker;
			// The callback binder is written before the request string.
			data.writeStrongBinder(callback.asBinder());
			data.writeString(request.value);
			service.transact(2, data);
		}
	}

	@Override
	public final void onConsentInfoUpdateSuccess() {
		ConsentManager coordinator = (ConsentManager) this.payload;
		// The updating flag is cleared while holding coordinator.lock.
		synchronized (coordinator.lock) {
			coordinator.updating = false;
		}
	}

	/**
	 * Clearing key and value before offering stops a queued entry from keeping them reachable, and
	 * synchronizing on this instance serializes offers to the queue made through this method.
	 */
	public final synchronized void recycle(PooledEntry entry) {
		entry.key = null;
		entry.value = null;
		((Queue) this.payload).offer(entry);
	}
}
