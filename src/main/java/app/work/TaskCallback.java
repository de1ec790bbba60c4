/*
 * One class that plays many callback roles: kind picks the role and sets what target and payload
 * hold, and each method assumes the constructor for its role. Glide fetch callbacks pass results
 * to a SourceLoader only while the request is still its current one. A cache of disk-cache key
 * digests pairs an LruCache with a pool of message digests. Other roles pack remote-call arguments
 * into a Parcel, build Tink keys and primitives, or decide whether cached Crashlytics reports are
 * deleted or sent.
 */
package app.work;

import android.content.Context;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.auth.s3_2;
import com.google.android.gms.internal.auth.u3_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.common.util.concurrent.FutureCallback;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;

import androidx.core.util.Pools;
import androidx.room.RoomDatabase;

import adload.LoadCallback;
import app.audio.EntityDao;
import app.base.PoolFactory;
import app.loader.DataFetchRequest;
import app.util.DataCollectionGate;
import app.util.OperationCallback;
import app.util.SessionFileFilter;
import backend.BackendRegistry;
import backend.ContextFactory;
import cache.DigestHolder;
import core.SharedHelper;
import crypto.DelegatingWrapper;
import engine.FetcherCallback;
import engine.SourceLoader;
import app.ads.AdHolderSupport;
import inject.ValueProvider;
import listeners.ListenerSource;
import order.EntryComparator;
import remoteapi.RemoteClient;
import remoteapi.RemoteService;
import remoteapi.ResultStub;
import reports.ReportFiles;
import reports.ReportStore;
import settings.SettingsCallback;
import signin.BinderWrapper;
import signin.ParcelWriter;
import signin.SignInApiClient;
import signin.SignInProxyBase;
import signin.SignInServiceProxy;
import tags.TagGroup;
import tags.TagOrder;
import views.ViewFinder;
import unsupported.Failures;
import util.HexChars;
import workstate.StateHolder;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskCallback
        implements DataFetcher.DataCallback,
        AdHolderSupport,
        w8_2,
        RemoteCall,
        c0_2,
        FutureCallback,
        SuccessContinuation {
    /**
     * kind selects the role; target and payload hold that role's two objects, for example the URL
     * and LoadCallback for kind 9, or the LruCache and digest pool for the default int
     * constructor.
     */
    public int kind;
    public Object target;
    public Object payload;

    public TaskCallback(
            int i,
            Object o,
            Object obj) {
        kind = i;
        target = o;
        payload = obj;
    }

    /**
     * On a load error, logs the URL from target together with the error text, then gives the
     * callback a null result, so failure reaches it as null and not as an exception.
     */
    @Override
    public final void a(y8_2 error) {
        String description = error.toString();
        ErrorLog.log("Failed to load URL: " + (String) target + "\n" + description);
        ((LoadCallback) payload).onResult(null);
    }

    /**
     * Builds the arguments for the service that kind selects and sends them; the
     * TaskCompletionSource in obj2 is wrapped in a binder so the remote side can complete the
     * task.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        switch (kind) {
            case 10:
                RemoteClient remoteClient = (RemoteClient) obj;
                String str = (String) payload;
                TaskCompletionSource taskCompletionSource =
                        (TaskCompletionSource) obj2;
                ResultStub resultStub = new ResultStub(taskCompletionSource);
                RemoteService remoteService = (RemoteService) remoteClient.getService();
                Parcel data = remoteService.obtainData();
                data.writeString(str);
                ParcelWriter.writeBinder(data, resultStub);
                // The order of writes, string and then binder, must match the order in which the
                // remote side reads the Parcel.
                remoteService.transact(5, data);
                return;
            case 11:
                SignInApiClient signInClient = (SignInApiClient) obj;
                BeginSignInRequest beginSignInRequest =
                        (BeginSignInRequest) payload;
                TaskCompletionSource taskCompletionSource2 =
                        (TaskCompletionSource) obj2;
                IInterface binderWrapper =
                        new BinderWrapper(taskCompletionSource2);
                SignInProxyBase signInProxy =
                        (SignInServiceProxy) signInClient.getService();
                BeginSignInRequest beginSignInRequest2 =
                        Preconditions.checkNotNull(beginSignInRequest);
                Parcel signInData = signInProxy.zba();
                int marker = ParcelWriter.marker;
                signInData.writeStrongBinder(binderWrapper.asBinder());
                ParcelWriter.writeParcelable(
                        signInData,
                        beginSignInRequest2);
                signInProxy.zbb(1, signInData);
                return;
            // Any other kind calls the auth service; here the callback binder is written before
            // the string, the reverse of kind 10.
            default:
                BaseGmsClient authClient = (s3_2) obj;
                String str2 =
                        (String) payload;
                TaskCompletionSource taskCompletionSource3 =
                        (TaskCompletionSource) obj2;
                com.google.android.gms.internal.auth.a_2 authService =
                        (u3_2) authClient.getService();
                com.google.android.gms.internal.auth.b_2 authCallback =
                        new com.google.android.gms.internal.auth.b_2(
                                taskCompletionSource3,
                                1);
                Parcel authData = authService.zza();
                ParcelWriter.writeBinder(authData, authCallback);
                authData.writeString(str2);
                authService.zzc(3, authData);
                return;
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        // Acts only if the loader's current request is the very object in target, so a late
        // failure from a request the loader has since replaced is dropped.
        SourceLoader sourceLoader = (SourceLoader) payload;

        DataFetchRequest loadData =
                (DataFetchRequest) target;
        DataFetchRequest dataFetchRequest = sourceLoader.loadData;
        if (((dataFetchRequest != null) && (dataFetchRequest == loadData)) ? true : false) {
            SourceLoader sourceLoader2 = (SourceLoader) payload;

            DataFetchRequest loadData2 =
                    (DataFetchRequest) target;
            FetcherCallback fetcherCallback = sourceLoader2.callback;
            Key sourceKey = sourceLoader2.originalKey;

            DataFetcher fetcher =
                    loadData2.dataFetcher;
            // Reports under the loader's originalKey, not the request key, along with the fetcher
            // and its data source.
            fetcherCallback.onFetchFailed(sourceKey, exc, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * Borrows a digest holder from the pool, feeds it the key's disk-cache bytes and returns the
     * digest as hex, two chars per byte; the holder goes back to the pool in finally even if
     * hashing throws.
     */
    public final String digest(Key key) {
        Object obj = ((Pools.Pool) payload).acquire();
        ViewFinder.checkNotNull(obj);

        DigestHolder holder = (DigestHolder) obj;
        try {
            key.updateDiskCacheKey(holder.messageDigest);

            byte[] digest = holder.messageDigest.digest();
            // The hex buffer is shared, so it is filled and copied under its own lock.
            char[] chars = HexChars.digestChars;
            synchronized (chars) {
                for (int i = 0; i < digest.length; i++) {
                    byte b = digest[i];
                    // Masking with 255 maps the signed byte to 0 to 255; a byte of -1 becomes 255
                    // and indexes hexDigits at 15 and 15 instead of at a negative index.
                    int value = b & 255;
                    int pos = i * 2;
                    char[] hexDigits = HexChars.hexDigits;
                    chars[pos] = hexDigits[value >>> 4];
                    chars[pos + 1] = hexDigits[value & 15];
                }
                return new String(chars);
            }


        } finally {
            ((Pools.Pool) payload).release(holder);
        }
    }

    /**
     * Makes a child scope of the scope in target and assigns the value under the name in payload.
     */
    @Override
    public final EntityDao d(com.google.android.gms.internal.measurement.n_2 value) {
        EntityDao AlbumFile = ((EntityDao) target).createChild();
        AlbumFile.assign((String) payload, value);
        return AlbumFile;
    }

    /**
     * The lookup and the store each take the cache lock separately and digest runs outside it, so
     * hashing does not block other threads' lookups.
     */
    public final String getOrComputeDigest(Key key) {
        String str;
        synchronized ((LruCache) target) {
            str = (String) ((LruCache) target).get(key);
        }

        if (str == null) {
            str = digest(key);
        }


        synchronized ((LruCache) target) {
            ((LruCache) target).put(key, str);
        }
        return str;
    }

    /**
     * Acts only for the loader's current request, as in onLoadFailed. Non-null data whose source
     * the disk cache strategy accepts is kept in dataToCache and the callback reschedules;
     * otherwise the data goes straight to onFetchReady with the request key and the loader's
     * originalKey.
     */
    @Override
    public final void onDataReady(Object obj) {
        SourceLoader sourceLoader = (SourceLoader) payload;

        DataFetchRequest loadData =
                (DataFetchRequest) target;
        DataFetchRequest dataFetchRequest = sourceLoader.loadData;
        if (((dataFetchRequest != null) && (dataFetchRequest == loadData)) ? true : false) {
            SourceLoader sourceLoader2 = (SourceLoader) payload;

            DataFetchRequest loadData2 =
                    (DataFetchRequest) target;
            DiskCacheStrategy cacheStrategy = sourceLoader2.helper.diskCacheStrategy;
            if (obj != null && cacheStrategy.isDataCacheable(loadData2.dataFetcher.getDataSource())) {
                sourceLoader2.dataToCache = obj;
                sourceLoader2.callback.reschedule();
            } else {
                FetcherCallback fetcherCallback = sourceLoader2.callback;
                Key sourceKey = loadData2.key;

                DataFetcher fetcher =
                        loadData2.dataFetcher;
                fetcherCallback.onFetchReady(sourceKey, obj, fetcher, fetcher.getDataSource(), sourceLoader2.originalKey);
            }
        }
    }

    /**
     * Parses and validates the serialized key format and derives a key from it. The key is then
     * packed into a KeyData with the type URL, the key bytes and the material type. Parse
     * errors surface as GeneralSecurityException.
     */
    public final KeyData buildKeyset(ByteString serialized)
            throws GeneralSecurityException {
        try {
            DelegatingWrapper factory = ((SharedHelper) target).keyFactory();

            GeneratedMessageLite keyFormat =
                    factory.parseProto(serialized);

            factory.validateKey(keyFormat);

            GeneratedMessageLite key =
                    factory.deserialize(keyFormat);
            KeyData.Builder builder = KeyData.newBuilder();
            String typeUrl = ((SharedHelper) target).getTypeUrl();
            builder.setTypeUrl(typeUrl);
            try {

                int serializedSize = key.getSerializedSize();
                // A kind 19 instance serves as the buffer: payload is a byte array of exactly the
                // serialized size and target a CodedOutputStream over it.
                TaskCallback outputStream = new TaskCallback(serializedSize, 0);
                key.writeTo((CodedOutputStream) outputStream.target);
                CodedOutputStream output =
                        (CodedOutputStream) outputStream.target;
                // spaceLeft must be zero, meaning writeTo filled the array exactly; a shorter
                // write would leave trailing zero bytes in the key value.
                if (output.spaceLeft() != 0) {
                    throw new IllegalStateException(
                            "Did not write as much data as expected.");
                }

                ByteString value =
                        ByteString.copyFrom((byte[]) outputStream.payload);
                builder.setValue(value);


                KeyData.KeyMaterialType materialType =
                        ((SharedHelper) target).getMaterialType();
                builder.setKeyMaterialType(materialType);
                return (KeyData) builder.build();
            } catch (IOException ioException) {
                // Writing to an in-memory array does not do real IO, so an IOException is wrapped
                // as unchecked and not declared.
                throw new RuntimeException("Serializing " + key.getClass().getName() + " to a ByteString threw an IOException (should never happen).", ioException);
            }
        } catch (InvalidProtocolBufferException protoException) {
            throw new GeneralSecurityException("Unexpected proto", protoException);
        }
    }

    /**
     * Builds a new BackendRegistry from the two providers on each call, so calls do not share one
     * instance.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((ValueProvider) target).get();

        ContextFactory contextFactory = (ContextFactory) ((ValueProvider) payload).get();
        return new BackendRegistry(context, contextFactory);
    }

    /**
     * Uses the ArrayPool in payload when one is set, otherwise allocates a new array of exactly
     * size bytes.
     */
    public final byte[] allocateBuffer(int size) {
        if ((ArrayPool) payload == null) {
            return new byte[size];
        }
        return (byte[])
                ((ArrayPool) payload).get(size, byte[].class);
    }

    /**
     * Pads the card by the requested sides. CardView keeps its shadow rect and its own View
     * padding to itself; its public form is the content padding, to which the card adds the room
     * of its shadow.
     */
    public final void setCardPadding(
            int left,
            int top,
            int right,
            int bottom) {
        ((CardView) payload).setContentPadding(
                left,
                top,
                right,
                bottom);
    }

    /**
     * Refuses Void, which the constructor lets through as a class with no factory, then validates
     * the key before asking the helper for a primitive of the class in payload.
     */
    public final Object createPrimitive(AbstractMessageLite proto)
            throws GeneralSecurityException {
        if (Void.class.equals((Class) payload)) {
            throw new GeneralSecurityException(
                    "Cannot create a primitive for Void");
        }

        ((SharedHelper) target)
                .validateKey(proto);

        return ((SharedHelper) target)
                .getPrimitive(proto, (Class) payload);
    }

    @Override
    public final void onFailure(Throwable th) {
        ((StateHolder) payload).getClass();
        throw null;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((StateHolder) payload).getClass();
        throw null;
    }

    /**
     * false removes the unsent session files in the root folder and every file in the reports,
     * priority and native folders, completes reportsHandled and returns a finished task. true
     * approves data collection and chains the send step on the common executor.
     */
    @Override
    public final Task then(Object obj) {
        Boolean bool = (Boolean) obj;
        if (!bool.booleanValue()) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }

            OperationCallback operationCallback = (OperationCallback) payload;
            SessionFileFilter unsentReportsFileFilter = OperationCallback.SESSION_FILTER;
            // Only files in the root folder that match the session filter are removed here; other
            // entries there remain.
            for (File file : (List<File>) ReportFiles.toList(
                    ((File) operationCallback.fileStore.rootDir).listFiles(unsentReportsFileFilter))) {
                file.delete();
            }

            ReportFiles reportFiles = ((ReportStore) operationCallback.reportManager.store).files;
            ReportStore.deleteAll(ReportFiles.toList(((File) reportFiles.reportsDir).listFiles()));
            ReportStore.deleteAll(ReportFiles.toList(((File) reportFiles.priorityDir).listFiles()));
            ReportStore.deleteAll(ReportFiles.toList(((File) reportFiles.nativeDir).listFiles()));
            ((OperationCallback) payload).reportsHandled.trySetResult(null);
            return Tasks.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }

        boolean booleanValue = Boolean.valueOf(bool.booleanValue()).booleanValue();
        DataCollectionGate dataCollectionGate = ((OperationCallback) payload).dataCollection;
        if (booleanValue) {
            dataCollectionGate.approvalSource.trySetResult(null);
            return ((Task) target).onSuccessTask(
                    ((OperationCallback) payload).executors.common,
                    new SettingsCallback(this, 16));
        }
        dataCollectionGate.getClass();
        throw new IllegalStateException("An invalid data collection token was used.");
    }

    /**
     * Same as the int-first constructor but payload comes before target in the arguments, so
     * callers must pass the pair in this order.
     */
    public TaskCallback(
            Object obj,
            Object obj2,
            int i) {
        kind = i;
        payload = obj;
        target = obj2;
    }

    /**
     * Load-error role: target is the URL that a() logs, payload the callback that gets the null
     * result.
     */
    public TaskCallback(
            String str,
            LoadCallback loadCallback) {
        kind = 9;
        target = str;
        payload = loadCallback;
    }

    /**
     * Kinds 7, 16 and 21 leave both slots null and kind 24 does not return normally. Any other
     * kind builds the digest cache: an LruCache of size 1000 in target and a thread-safe pool of
     * 10 digest holders in payload.
     */
    public TaskCallback(
            int i,
            Object obj) {
        kind = i;
        switch (i) {
            case 7:
                break;
            case 16:
                break;
            case 21:

                break;
            case 24:


                Failures.raise();
                throw null;
            default:


                target = new LruCache(1000L);
                payload = FactoryPools.threadSafe(10, new PoolFactory(this, 25));
                break;
        }
    }

    /**
     * Room role: target is the database and payload an insertion adapter bound to it.
     */
    public TaskCallback(RoomDatabase database) {
        kind = 0;
        target = database;
        payload = new WorkAdapter(this, database, 3);
    }

    /**
     * Accepts a class only if the helper has a factory for it, or Void, which passes here and is
     * rejected later by createPrimitive. For example, an unsupported class X throws
     * IllegalArgumentException naming the helper and X.
     */
    public TaskCallback(
            SharedHelper helper,
            Class cls) {
        kind = 18;
        if (!((Map) helper.primitiveFactories).keySet().contains(cls)) {
            if (!Void.class.equals(cls)) {
                throw new IllegalArgumentException(
                        String.format(
                                "Given internalKeyMananger %s does not support primitive class %s",
                                helper.toString(), cls.getName()));
            }
        }

        target = helper;
        payload = cls;
    }

    /**
     * The map in payload is wrapped with Collections.synchronizedMap, so each single call on it
     * takes one lock.
     */
    public TaskCallback(ListenerSource source) {
        kind = 22;
        payload = Collections.synchronizedMap(new HashMap());
        target = source;
    }

    /**
     * For each tag group, builds (value, key) pairs keyed by value, so when one group maps two
     * keys to the same value only the pair stored last in iteration survives. Each group's pairs
     * are sorted and stored under the group. All pairs together go under the null key, which an
     * empty map never gets.
     */
    public TaskCallback(Map map) {
        kind = 25;
        target = map;
        HashMap hashMap = new HashMap();
        ArrayList arrayList2 = new ArrayList();
        for (TagGroup group : (Set<TagGroup>) map.keySet()) {
            HashMap hashMap2 = new HashMap();

            for (Map.Entry entry : (Set<Map.Entry>) ((Map) map.get(group)).entrySet()) {
                Object value = entry.getValue();
                Object value1 = entry.getValue();
                Object key = entry.getKey();
                EntryComparator comparator = TagOrder.COMPARATOR;
                hashMap2.put(value, new AbstractMap.SimpleImmutableEntry(value1, key));
            }
            ArrayList arrayList3 = new ArrayList(hashMap2.values());
            Collections.sort(arrayList3, TagOrder.COMPARATOR);
            hashMap.put(group, arrayList3);
            arrayList2.addAll(arrayList3);

            hashMap.put(null, arrayList2);
        }
        // The null key holds this same list object, so sorting it here also sorts that entry.
        Collections.sort(arrayList2, TagOrder.COMPARATOR);


        payload = hashMap;
    }

    /**
     * Card role: only payload is set, and setCardPadding uses it.
     */
    public TaskCallback(CardView cardView) {
        kind = 1;

        this.payload = cardView;
    }

    /**
     * The second int is ignored; both forms build the kind 19 buffer.
     */
    public TaskCallback(int size, int unused) {
        this(size);
    }

    /**
     * Allocates exactly size bytes and a CodedOutputStream over them; buildKeyset uses this to
     * serialize a key of known size.
     */
    public TaskCallback(int size) {
        kind = 19;
        byte[] buffer = new byte[size];
        payload = buffer;
        target = CodedOutputStream.newInstance(buffer);
    }
}
