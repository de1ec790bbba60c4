/*
 * Bundles several unrelated roles into one class: the int b chooses the role, and the two Object
 * fields c and d hold that role's state, which each method casts to the types its role stored
 * there. The roles include a bitmap pool keyed by size and config, and int values paired with
 * float positions. Others are a model-loader registry, a process-wide Gservices reader built by o
 * and torn down by r, and remote calls that parcel a request and send it to a service. The rest
 * are a music DAO run on a single-thread executor and a future callback that retries trigger
 * registration with doubling delays.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.UserManager;
import android.util.Log;
import android.util.SparseArray;

import adservices.AdServices;
import adutil.AdUtils;
import analytics.Config;
import features.FeatureFlags;
import analytics.LogValue;
import app.measurement.Logger;
import app.measurement.ParcelableRecord;
import analytics.RetryTimer;
import analytics.TriggerManager;
import bitmappool.BitmapPool;
import bitmappool.BitmapRequest;
import bitmappool.PoolConfig;
import androidx.collection.ArrayMap;
import androidx.core.util.Pools;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.FutureCallback;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import content.ContentCallback;
import content.ContentClient;
import content.ContentCodec;
import content.ContentService;
import app.audio.EntityDao;
import dbtasks.BackgroundTask;
import dbtasks.LookupTask;
import defaults.Defaults;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.util.Util;
import listeners.ResultListener;
import loaders.ModelRegistry;
import markers.MarkerStore;
import views.ViewFinder;
import model.MusicItem;
import runtime.TaskCall;
import signin.SignInCallback;
import signin.SignInClient;
import signin.SignInCodec;
import signin.SignInService;
import sinks.ImageSink;
import text.NameBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class w0_2 implements BitmapPool, ImageSink, RemoteCall, com.google.android.gms.internal.measurement.c0_2, FutureCallback, com.google.api.gax.rpc.p0_2, com.google.gson.internal.ObjectConstructor, ResultListener {
    /**
     * Process-wide instance returned by o and cleared by r; both hold the w0_2 class monitor while
     * touching it.
     */
    public static w0_2 f;
    public Object c;
    public Object d;
    /**
     * Role code; accept and toString switch on it, and the constructors that take it decide what c
     * and d hold.
     */
    public int b;

    /**
     * Codes 21 and 7 leave c and d at their Java default of null, the same result as the final
     * branch. Code 0, used by o when the Gservices permission is missing, takes that final branch,
     * so q later finds no context and returns null.
     */
    public w0_2(int i) {
        this.b = i;
        if (i == 4) {
            this.c = new PoolConfig(0);
            this.d = new a5_2(4);
        } else if (i == 18) {
            this.c = null;
            this.d = Defaults.EMPTY;
        } else if (i == 21) {
            // fields stay unset
        } else if (i == 6) {
            this.c = new AtomicReference();
            this.d = new ArrayMap();
        } else if (i == 7) {
            // fields stay unset
        } else if (i == 8) {
            this.c = "";
            this.d = new ArrayList();
        } else {
            this.c = null;
            this.d = null;
        }
    }

    /**
     * Arguments are swapped relative to the next constructor: the first argument goes to d and the
     * second to c.
     */
    public w0_2(Object second, Object first, int i) {
        this.b = i;
        this.c = first;
        this.d = second;
    }

    public w0_2(int i, Object first, Object second) {
        this.b = i;
        this.c = first;
        this.d = second;
    }

    /**
     * Two-stop form: the start value sits at position 0 and the end value at 1.
     */
    public w0_2(int start, int end) {
        this.b = 1;
        this.c = new int[]{start, end};
        this.d = new float[]{0.0f, 1.0f};
    }

    /**
     * Three-stop form at positions 0, 0.5 and 1, so the center value lies halfway.
     */
    public w0_2(int start, int center, int end) {
        this.b = 1;
        this.c = new int[]{start, center, end};
        this.d = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Values and positions are paired by index; positions must hold at least as many entries as
     * values, and a null entry in either list throws when unboxed.
     */
    public w0_2(ArrayList values, ArrayList positions) {
        this.b = 1;
        int size = values.size();
        this.c = new int[size];
        this.d = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.c)[i] = ((Integer) values.get(i)).intValue();
            ((float[]) this.d)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    /**
     * The empty HashMap in d is kept apart from the registry in c.
     */
    public w0_2(ModelRegistry registry) {
        this.b = 5;
        this.d = new HashMap();
        this.c = registry;
    }

    /**
     * Wraps the pool in a fresh ModelRegistry and delegates to the registry constructor, which
     * sets code 5.
     */
    public w0_2(Pools.Pool provider) {
        this(new ModelRegistry(provider));
    }

    /**
     * Code 13 keeps the context beside an empty map. Code 23 drops the context and keeps the music
     * DAO plus a single-thread executor, so getRecordings and findRecording run their queries one
     * at a time off the calling thread. Every other code registers a q0_2 observer on r0_2.a,
     * including descendant URIs, and keeps it in d so r can unregister it.
     */
    public w0_2(Context context, int i) {
        this.b = i;
        if (i == 13) {
            this.d = new HashMap();
            this.c = context;
            return;
        }
        if (i != 23) {
            this.c = context;
            q0_2 observer = new q0_2(1);
            this.d = observer;
            context.getContentResolver().registerContentObserver(r0_2.a, true, observer);
            return;
        }
        this.c = AppDatabase.getInstance(context).musicDao();
        this.d = Executors.newSingleThreadExecutor();
    }

    /**
     * Shared by e and f so a stored bitmap and a requested size get the same style of description
     * from width, height and config.
     */
    public static String j(int width, int height, Bitmap.Config config) {
        return NameBuilder.startBuilder("[", width, "x", height, "], ").append(config).toString();
    }

    /**
     * Built lazily under the class lock: a permission result of 0 yields the context-backed
     * instance, and anything else yields the code-0 instance with no context. Once set, the same
     * instance is returned on every call until r clears it, whatever the permission becomes later.
     */
    public static w0_2 o(Context context) {
        w0_2 result;
        synchronized (w0_2.class) {
            if (f == null) {
                f = ViewFinder.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0 ? new w0_2(context, 0) : new w0_2(0);
            }
            result = f;
        }
        return result;
    }

    /**
     * Static synchronized, so it shares the class monitor with the block in o and cannot
     * interleave with creation. The no-context instance has neither context nor observer, so only
     * the context-backed one is unregistered; clearing f makes the next o call build afresh.
     */
    public static synchronized void r() {
        w0_2 current = f;
        if (current != null) {
            Context context = (Context) current.c;
            if (context != null && ((ContentObserver) current.d) != null) {
                context.getContentResolver().unregisterContentObserver((ContentObserver) f.d);
            }
        }
        f = null;
    }

    /**
     * Hands the handler the context from c and the string from d along with the value; the result
     * is true whenever the handler returns normally.
     */
    @Override
    public final boolean a(String value) {
        AdUtils utils = AdServices.instance.utils;
        AdUtils.handle((Context) this.c, (String) this.d, value);
        return true;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object result) throws RemoteException {
        switch (this.b) {
            case 10:
                String str = (String) this.d;
                ContentService contentService = (ContentService) ((ContentClient) client).getService();
                ContentCallback contentCallback = new ContentCallback((TaskCompletionSource) result, 0);
                Parcel contentParcel = contentService.obtainParcel();
                contentParcel.writeString(str);
                ContentCodec.writeCallback(contentParcel, contentCallback);
                contentService.transact(2, contentParcel);
                break;
            case 11:
                GetSignInIntentRequest getSignInIntentRequest = (GetSignInIntentRequest) this.d;
                SignInCallback signInCallback = new SignInCallback((TaskCompletionSource) result);
                SignInService signInService = (SignInService) ((SignInClient) client).getService();
                // Throws before any parcel is obtained when no request was stored, so nothing is
                // sent.
                GetSignInIntentRequest request = Preconditions.checkNotNull(getSignInIntentRequest);
                Parcel signInParcel = signInService.obtainParcel();
                int i = SignInCodec.requestCode;
                signInParcel.writeStrongBinder(signInCallback.asBinder());
                SignInCodec.write(signInParcel, request);
                signInService.transact(3, signInParcel);
                break;
            default:
                Account account = (Account) this.d;
                b_2 accountCallback = new b_2((TaskCompletionSource) result, 0);
                u3_2 authService = (u3_2) ((s3_2) client).getService();
                Parcel accountParcel = authService.zza();
                p0_2.d(accountParcel, accountCallback);
                p0_2.c(accountParcel, account);
                authService.zzc(6, accountParcel);
                break;
        }
    }

    /**
     * Creates an empty marker file named by c inside the store's directory. An existing file is
     * left alone, since createNewFile then just returns false, and an IOException is logged rather
     * than thrown.
     */
    public final void h() {
        MarkerStore store = (MarkerStore) this.d;
        String str = (String) this.c;
        store.getClass();
        try {
            new File((File) store.directory, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + str, e);
        }
    }

    /**
     * Blocks until the executor's task finishes; any failure, including the ExecutionException
     * that get wraps task errors in, is rethrown unchecked. Must not run on the executor's own
     * thread, because its single worker would then wait on a task queued behind itself.
     */
    public final List getRecordings() {
        try {
            return (List) ((ExecutorService) this.d).submit(new BackgroundTask(this, 0)).get();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Synchronized on this instance, so lookups through one w0_2 happen one at a time.
     */
    public final synchronized ArrayList k(Class type) {
        return ((ModelRegistry) this.c).getLoaders(type);
    }

    /**
     * Unlike getRecordings, this declares the checked exceptions from get instead of rethrowing
     * them unchecked.
     */
    public final MusicItem findRecording(long id) throws InterruptedException, ExecutionException {
        LookupTask task = new LookupTask(this, id);
        return (MusicItem) ((ExecutorService) this.d).submit(task).get();
    }

    /**
     * Locks the map itself; a later put with an equal three-class key replaces the earlier list.
     */
    public final void n(Class first, Class second, Class third, List list) {
        synchronized ((ArrayMap) this.d) {
            ((ArrayMap) this.d).put(new MultiClassKey(first, second, third), list);
        }
    }

    /**
     * Takes a request object from the pool as the key and files the bitmap in a5_2 under its
     * width, height and config.
     */
    @Override // bitmappool.BitmapPool
    public final void b(Bitmap bitmap) {
        PoolConfig poolConfig = (PoolConfig) this.c;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        BitmapRequest bitmapRequest = (BitmapRequest) poolConfig.obtainFromPool();
        bitmapRequest.width = width;
        bitmapRequest.height = height;
        bitmapRequest.config = config;
        ((a5_2) this.d).k(bitmapRequest, bitmap);
    }

    /**
     * Builds its key the same way as b, so a bitmap stored with equal width, height and config
     * matches; the result is whatever a5_2 returns for that key.
     */
    @Override // bitmappool.BitmapPool
    public final Bitmap c(int width, int height, Bitmap.Config config) {
        BitmapRequest bitmapRequest = (BitmapRequest) ((PoolConfig) this.c).obtainFromPool();
        bitmapRequest.width = width;
        bitmapRequest.height = height;
        bitmapRequest.config = config;
        return (Bitmap) ((a5_2) this.d).d(bitmapRequest);
    }

    @Override
    public final void cancel() {
        // Cancels the stream held in c.
        com.google.api.gax.rpc.t_2 stream = (com.google.api.gax.rpc.t_2) this.d;
        CancellationException cancellationException = new CancellationException("User cancelled stream");
        stream.getClass();
        ((com.google.api.gax.rpc.p0_2) this.c).cancel();
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        try {
            return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance((Class) this.c);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.c) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onFailure(Throwable th) {
        ((TriggerManager) this.d).checkOnWorkerThread();
        ((TriggerManager) this.d).registering = false;
        if (!((TriggerManager) this.d).getFlags().isEnabled(null, FeatureFlags.IS_V2_ENABLED)) {
            ((TriggerManager) this.d).registerNextTrigger();
            ((TriggerManager) this.d).getLogger().error.logValue(th, "registerTriggerAsync failed with throwable");
            return;
        }
        // 1: retriable, 2: retry with back-off, 3: drop the URI
        int outcome;
        // Without the classify flag, and for a null message, every failure gets back-off.
        // backgroundFlag is reset before each classification and set only for a retriable message
        // containing "Background". For example, IllegalStateException("Background start") gives
        // outcome 1 with the flag set, while a SecurityException ending in READ_DEVICE_CONFIG
        // falls through to 2.
        if (((TriggerManager) this.d).getFlags().isEnabled(null, FeatureFlags.CLASSIFY_ERRORS)) {
            TriggerManager manager = (TriggerManager) this.d;
            String message = th.getMessage();
            manager.backgroundFlag = false;
            if (message != null) {
                if (th instanceof IllegalStateException || message.contains("garbage collected")
                        || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        manager.backgroundFlag = true;
                    }
                    outcome = 1;
                } else if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    outcome = 3;
                } else {
                    outcome = 2;
                }
            } else {
                outcome = 2;
            }
        } else {
            outcome = 2;
        }
        // Maps outcomes 1, 2 and 3 to steps 0, 1 and 2. Step 2 drops the record, step 1 backs off,
        // and step 0 falls through to the retriable branch at the end.
        int step = outcome - 1;
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    return;
                }
                Logger logger = ((TriggerManager) this.d).getLogger();
                LogValue appIdValue = Logger.wrap(((TriggerManager) this.d).appInfo().getAppId());
                logger.error.log(appIdValue, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", th);
                // Stores the record's count and time via p, just as a success does, then resets
                // the delay and starts the next trigger.
                p();
                ((TriggerManager) this.d).retryDelaySeconds = 1;
                ((TriggerManager) this.d).registerNextTrigger();
                return;
            }
            ((TriggerManager) this.d).getPending().add((ParcelableRecord) this.c);
            // Delays run 1, 2, 4, 8, 16 and 32 seconds. After the 32-second retry the stored delay
            // becomes 64, so the next failure resets it to 1 and only logs, leaving the record
            // pending with no timer.
            if (((TriggerManager) this.d).retryDelaySeconds <= 32) {
                Logger logger2 = ((TriggerManager) this.d).getLogger();
                LogValue appIdValue2 = Logger.wrap(((TriggerManager) this.d).appInfo().getAppId());
                LogValue delayValue = Logger.wrap(String.valueOf(((TriggerManager) this.d).retryDelaySeconds));
                LogValue errorValue = Logger.wrap(th.toString());
                logger2.info.logWithValues(appIdValue2, "registerTriggerAsync failed. App ID, delay in seconds, throwable", delayValue, errorValue);
                TriggerManager retryManager = (TriggerManager) this.d;
                int delaySeconds = retryManager.retryDelaySeconds;
                if (retryManager.retryTimer == null) {
                    // The timer is created once and reused for every later back-off.
                    retryManager.retryTimer = new RetryTimer(retryManager, (Config) retryManager.config, 0);
                }
                // Converts seconds to milliseconds; a delay of 8 schedules 8000 and then doubles
                // the stored delay to 16.
                retryManager.retryTimer.schedule(delaySeconds * 1000);
                ((TriggerManager) this.d).retryDelaySeconds <<= 1;
                return;
            }
            ((TriggerManager) this.d).retryDelaySeconds = 1;
            Logger logger3 = ((TriggerManager) this.d).getLogger();
            LogValue appIdValue3 = Logger.wrap(((TriggerManager) this.d).appInfo().getAppId());
            LogValue errorValue2 = Logger.wrap(th.toString());
            logger3.info.log(appIdValue3, "registerTriggerAsync failed. May try later. App ID, throwable", errorValue2);
            return;
        }
        // Retriable errors reset the delay and re-queue the record but start no timer and no next
        // trigger.
        Logger logger4 = ((TriggerManager) this.d).getLogger();
        LogValue appIdValue4 = Logger.wrap(((TriggerManager) this.d).appInfo().getAppId());
        LogValue errorValue3 = Logger.wrap(th.toString());
        logger4.info.log(appIdValue4, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", errorValue3);
        ((TriggerManager) this.d).retryDelaySeconds = 1;
        ((TriggerManager) this.d).getPending().add((ParcelableRecord) this.c);
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onSuccess(Object obj) {
        ((TriggerManager) this.d).checkOnWorkerThread();
        if (((TriggerManager) this.d).getFlags().isEnabled(null, FeatureFlags.IS_V2_ENABLED)) {
            p();
            ((TriggerManager) this.d).registering = false;
            ((TriggerManager) this.d).retryDelaySeconds = 1;
            ((TriggerManager) this.d).getLogger().verbose.logValue(((ParcelableRecord) this.c).label, "Successfully registered trigger URI");
            ((TriggerManager) this.d).registerNextTrigger();
            return;
        }
        ((TriggerManager) this.d).registering = false;
        ((TriggerManager) this.d).registerNextTrigger();
        ((TriggerManager) this.d).getLogger().verbose.logValue(((ParcelableRecord) this.c).label, "registerTriggerAsync ran. uri");
    }

    public final void p() {
        // Reads the whole stored array, maps the record's count to its time and writes the array
        // back, so a record with an existing count replaces that entry's time.
        SparseArray array = ((TriggerManager) this.d).getStore().getArray();
        array.put(((ParcelableRecord) this.c).count, ((ParcelableRecord) this.c).time);
        ((TriggerManager) this.d).getStore().putArray(array);
    }

    public final String q(String key) {
        // Returns null when there is no context, while the user is still locked in direct boot, or
        // when the read throws IllegalStateException, SecurityException or NullPointerException.
        Context context = (Context) this.c;
        if (context != null) {
            // Gservices are not read while the user is still locked in direct boot.
            boolean directBootLocked = false;
            // The check runs only on API 24 and up, and only until an unlocked user has been seen
            // once; after that s0_2.b skips it. s0_2.b is read again under the lock so two callers
            // do not both repeat the check.
            if (Build.VERSION.SDK_INT >= 24 && !s0_2.b) {
                boolean unlocked = true;
                synchronized (s0_2.class) {
                    if (!s0_2.b) {
                        int attempt = 1;
                        while (true) {
                            // Allows up to two attempts: a NullPointerException drops the cached
                            // UserManager and tries once more, and two failures count as locked. A
                            // missing UserManager counts as unlocked, as does a user that is not
                            // running.
                            if (attempt <= 2) {
                                if (s0_2.a == null) {
                                    s0_2.a = context.getSystemService(UserManager.class);
                                }
                                UserManager userManager = s0_2.a;
                                if (userManager == null) {
                                    unlocked = true;
                                    break;
                                }
                                try {
                                    unlocked = userManager.isUserUnlocked() || !userManager.isUserRunning(android.os.Process.myUserHandle());
                                } catch (NullPointerException e) {
                                    Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                                    s0_2.a = null;
                                    attempt++;
                                    continue;
                                }
                            } else {
                                unlocked = false;
                            }
                            if (unlocked) {
                                // The cached manager is released once the user is unlocked, since
                                // the check will not run again.
                                s0_2.a = null;
                            }
                            break;
                        }
                        if (unlocked) {
                            s0_2.b = true;
                        }
                    }
                }
                if (!unlocked) {
                    directBootLocked = true;
                }
            }
            if (!directBootLocked) {
                try {
                    // The finally block restores the original identity even when the second
                    // attempt throws, and a second SecurityException reaches the outer handler,
                    // which returns null.
                    TaskCall call = new TaskCall(11, this, key);
                    Object value;
                    try {
                        value = call.invoke();
                    } catch (SecurityException e) {
                        // Retry with the caller's identity cleared.
                        long clearCallingIdentity = Binder.clearCallingIdentity();
                        try {
                            value = call.invoke();
                        } finally {
                            Binder.restoreCallingIdentity(clearCallingIdentity);
                        }
                    }
                    return (String) value;
                } catch (IllegalStateException | SecurityException | NullPointerException e) {
                    Log.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(key)), e);
                    return null;
                }
            }
        }
        return null;
    }

    @Override // bitmappool.BitmapPool
    public final Bitmap removeLast() {
        return (Bitmap) ((a5_2) this.d).m();
    }

    @Override // bitmappool.BitmapPool
    public final String e(Bitmap bitmap) {
        return j(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override // bitmappool.BitmapPool
    public final String f(int width, int height, Bitmap.Config config) {
        return j(width, height, config);
    }

    @Override // bitmappool.BitmapPool
    public final int g(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final EntityDao d(com.google.android.gms.internal.measurement.n_2 event) {
        ((EntityDao) this.c).put((String) this.d, event);
        return (EntityDao) this.c;
    }

    @Override
    public final String toString() {
        switch (this.b) {
            case 4:
                return "AttributeStrategy:\n  " + ((a5_2) this.d);
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable is thrown unchanged
        // even when it is checked. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), though the method never returns.
        throw (T) thrown;
    }
}
