/*
 * Static helpers covering precondition checks, open-hash table primitives, collection and map
 * formatting, Android theme lookups for motion easing and animator sets, gax call-setting
 * adjustment, coroutine launch and context switching, and a native Conscrypt loader. The hash
 * helpers work together: newHashTable picks the array width, smearedHashCode spreads the hash, and
 * getEntryAt/setEntryAt read and write any width. removeEntry walks chains through an entries
 * array whose bits under mask hold a 1-based link to the next entry and whose higher bits keep a
 * hash prefix. The static pools and executors are created once at class load, and newPartialFlow
 * hands TASK_EXECUTOR to each task it builds.
 */
package app.kotlinx;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;


import kotlin.Function;
import app.blocks.Block;
import app.buffer.SizeSpec;
import app.collect.CountedCollection;
import app.collect.CountedEntry;
import app.collect.ElementCursor;
import app.collect.EntryIterator;
import app.collect.SetView;
import app.context.ContextFolds;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.EmptyCoroutineContext;
import app.coroutines.BaseJob;
import app.coroutines.DispatchingCoroutine;
import app.coroutines.FailedResult;
import app.coroutines.JobHandle;
import app.coroutines.LaunchedCoroutine;
import app.coroutines.SameContextCoroutine;
import app.coroutines.ScopeSource;
import app.coroutines.SimpleJob;
import app.coroutines.StandaloneJob;
import app.functions.OneArgFunction;
import app.functions.Processor;
import app.functions.ThreeArgFunction;
import app.functions.ZeroArgFunction;
import androidx.core.view.animation.PathInterpolatorCompat;
import app.keys.ContextKeys;
import app.lambda.FourArgFunction;
import app.logging.LogTag;
import app.platform.HostInfo;
import app.platform.LoadOrder;
import app.platform.NativeLibraries;
import security.PasswordStore;
import app.platform.TaskFocusListener;
import app.platform.TempFiles;
import app.reflect.ArityAware;
import com.google.api.gax.retrying.RetrySettings;
import com.google.api.gax.rpc.UnaryCallable;
import app.task.WorkManagerImpl;
import app.scope.ContextScope;
import app.scope.ScopedContinuation;
import app.starter.ContinuationFactory;
import app.suspend.SuspendMarker;
import org.threeten.bp.Duration;
import utils.ViewUtils;
import app.work.IndexedTask;
import com.google.common.primitives.Ints;

import com.google.android.gms.internal.ads.du0;
import com.google.android.gms.internal.ads.hx0;
import com.google.android.gms.internal.ads.kj1;
import com.google.android.gms.internal.ads.lh0;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.ads.w80;
import com.google.api.gax.rpc.Callables;
import com.google.api.gax.rpc.ClientContext;
import com.google.api.gax.rpc.UnaryCallSettings;
import com.google.crypto.tink.internal.t_2;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.conscrypt.NativeCrypto;

public abstract class SupportUtils {

    public static final hx0 PRIMARY_POOL = new hx0(18);
    public static final w80 SECONDARY_POOL = new w80(20);
    public static final lh0 TERTIARY_POOL;
    public static final byte[] codecTagA = {48, 49, 53, 0};
    public static final byte[] codecTagB = {48, 49, 48, 0};
    public static final byte[] codecTagC = {48, 48, 57, 0};
    public static final byte[] codecTagD = {48, 48, 53, 0};
    public static final byte[] codecTagE = {48, 48, 49, 0};
    public static final byte[] codecTagF = {48, 48, 49, 0};
    public static final byte[] codecTagG = {48, 48, 50, 0};

    static {
        TERTIARY_POOL = new lh0(18);
    }

    /**
     * Handed to every IndexedTask built by newPartialFlow, so those tasks share this one instance.
     */
    public static final du0 TASK_EXECUTOR = new du0(21);
    public static final du0 AUX_EXECUTOR = new du0(8);

    // Adds an empty animator spanning the longest child so the set lasts as long as its children.
    public static void playTogetherPadded(AnimatorSet animatorSet, ArrayList animators) {

        int size = animators.size();
        long totalDuration = 0;
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) animators.get(index);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }

        ValueAnimator padding = ValueAnimator.ofInt(0, 0);
        padding.setDuration(totalDuration);
        // The padding animator is inserted at index 0 of the caller's list, which is mutated. For
        // example, children of 300 ms with a 100 ms delay and 250 ms with none give a 400 ms
        // padding animator. An empty list gives a zero-length one.
        animators.add(0, padding);
        animatorSet.playTogether(animators);
    }

    /**
     * Unlinks the entry matching key from the chain for its bucket and returns its index in
     * entries, or -1 if it is absent. The value must match too unless values is null, as for a
     * set. Links are 1-based, with 0 ending a chain, and the bucket table holds the same kind of
     * link to the chain head. The freed slot in entries, keys and values is left as is.
     */
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = smearedHashCode(key);
        // Example: mask 7 and hash 0x2B give bucket 3 and hash prefix 0x28. Only entries whose
        // bits above mask equal 0x28 reach the key comparison.
        int tableIndex = hash & mask;
        int next = getEntryAt(tableIndex, table);
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            // Subtracting 1 turns the 1-based link into an array index. Storing links 1-based is
            // what lets 0 mean end of chain.
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            if ((entry & hashPrefixMask) == hashPrefix && com.bumptech.glide.c_2.o(key, keys[entryIndex]) && (values == null || com.bumptech.glide.c_2.o(value, values[entryIndex]))) {
                int newNext = entry & mask;
                // Removing the chain head rewrites the bucket slot. Removing a later entry
                // rewrites the predecessor's link bits while keeping that predecessor's own hash
                // prefix.
                if (lastEntryIndex == -1) {
                    setEntryAt(tableIndex, newNext, table);
                } else {
                    entries[lastEntryIndex] = (newNext & mask) | (entries[lastEntryIndex] & hashPrefixMask);
                }
                return entryIndex;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
        }
    }

    /**
     * Returns the resolved data only when its type is 16 (TypedValue.TYPE_INT_DEC). A missing
     * attribute or any other type yields defaultValue.
     */
    public static int resolveIntAttr(Context context, int attr, int defaultValue) {
        TypedValue typedValue = PasswordStore.resolve(context, attr);
        return (typedValue == null || typedValue.type != 16) ? defaultValue : typedValue.data;
    }

    /**
     * An unresolved attribute returns the given fallback, and a non-string value throws. A string
     * of the form cubic-bezier(...) or path(...) is parsed here. Any other string is treated as an
     * interpolator resource and loaded by its resourceId.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attr, Interpolator interpolator) {

        TypedValue typedValue = new TypedValue();

        String easing;
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return interpolator;
        }
        // Type 3 is TypedValue.TYPE_STRING, and both forms named in the error message must arrive
        // as this type.
        if (typedValue.type == 3) {
            easing = String.valueOf(typedValue.string);
        } else {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }

        String cubicBezier = "cubic-bezier";
        boolean isCustom = isFunctionCall(easing, cubicBezier) || isFunctionCall(easing, "path");

        if (!isCustom) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }

        if (isFunctionCall(easing, cubicBezier)) {
            // 13 is the length of "cubic-bezier(", so the substring drops that prefix and the
            // closing parenthesis. For example, cubic-bezier(0.2, 0, 0, 1) splits into 0.2, " 0",
            // " 0", " 1", and Float.parseFloat accepts the leading spaces.
            String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
            if (controlPoints.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
            }

            return PathInterpolatorCompat.create(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
        }
        if (isFunctionCall(easing, "path")) {
            // 5 is the length of "path(", so only the path data between the parentheses is passed
            // on.
            return PathInterpolatorCompat.create(com.bumptech.glide.d_2.m(easing.substring(5, easing.length() - 1)));
        }
        throw new IllegalArgumentException("Invalid motion easing type: " + easing);
    }

    /**
     * Returns a retrying callable over innerCallable. The settings are first rewritten to a single
     * attempt when max attempts is 1, there are no retryable codes, or max attempts is 0 with a
     * zero total timeout. The rewrite clears retryable codes, zeroes retry delays and sets the
     * initial and max RPC timeout to the total timeout. That gives the one attempt the whole time
     * budget.
     */
    public static UnaryCallable buildCallable(UnaryCallable innerCallable, UnaryCallSettings callSettings, ClientContext clientContext) {

        Collection retryableCodes = callSettings.getRetryableCodes();
        RetrySettings retryConfig = callSettings.getRetrySettings();
        boolean disableRetries = retryConfig.getMaxAttempts() == 1 || retryableCodes.isEmpty() || (retryConfig.getMaxAttempts() == 0 && retryConfig.getTotalTimeout().isZero());
        if (disableRetries) {
            UnaryCallSettings.Builder settingsBuilder = callSettings.toBuilder();
            settingsBuilder.setRetryableCodes();
            RetrySettings.Builder configBuilder = RetrySettings.newBuilder();
            Duration totalTimeout = retryConfig.getTotalTimeout();
            configBuilder.setTotalTimeout(totalTimeout);
            final Duration zero = Duration.ZERO;
            configBuilder.setInitialRetryDelay(zero);
            configBuilder.setRetryDelayMultiplier(1.0d);
            configBuilder.setMaxRetryDelay(zero);
            configBuilder.setInitialRpcTimeout(totalTimeout);
            configBuilder.setRpcTimeoutMultiplier(1.0d);
            configBuilder.setMaxRpcTimeout(totalTimeout);
            configBuilder.setMaxAttempts(1);
            settingsBuilder.setRetrySettings(configBuilder.build());
            callSettings = settingsBuilder.build();
        }

        // gax's retrying callable and result algorithm are not public: Callables builds them, with
        // an ExponentialRetryAlgorithm over the effective settings and the context's clock.
        return Callables.retrying(innerCallable, callSettings, clientContext);
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again, so high-order bits of hashCode affect
     * the low bits that removeEntry keeps with its mask. The products are formed in long and cast
     * back, which yields the same low 32 bits as int multiplication.
     */
    public static int smearHash(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * A null object hashes as 0 before smearing, so null keys can be stored and found.
     */
    public static int smearedHashCode(Object obj) {
        return smearHash(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Byte and short slots are masked so they read as unsigned; for example, a stored byte of -1
     * reads as 255.
     */
    public static int getEntryAt(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & '\uffff';
        }
        return ((int[]) table)[index];
    }

    /**
     * Writes by narrowing cast. The unsigned masking in getEntryAt recovers values up to 255 for
     * byte and 65535 for short tables.
     */
    public static void setEntryAt(int index, int entry, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /**
     * Wraps size in a SizeSpec and builds an IndexedTask over block, always on the shared
     * TASK_EXECUTOR.
     */
    public static IndexedTask newPartialFlow(int size, Block block) {
        SizeSpec sizeSpec = new SizeSpec(size);
        du0 dispatcher = TASK_EXECUTOR;
        return new IndexedTask(18, sizeSpec, block, dispatcher);
    }

    /**
     * Returns an immutable one-entry map of the first entry in the map's iteration order. An empty
     * map makes iterator.next() throw NoSuchElementException.
     */
    public static final Map firstEntryMap(LinkedHashMap map) {
        Set entries = map.entrySet();
        Iterator iterator = entries.iterator();
        Object next = iterator.next();
        Map.Entry entry = (Map.Entry) next;
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Classes with the same simple name in different packages end up with the same tag.
     */
    public static LogTag wrapSimpleName(Class clazz) {
        return new LogTag(clazz.getSimpleName(), 0);
    }

    /**
     * Uses the runtime class of object; a null object throws NullPointerException at getClass.
     */
    public static LogTag wrapObjectSimpleName(Object object) {
        Class clazz = object.getClass();
        return new LogTag(clazz.getSimpleName(), 0);
    }

    /**
     * Produces {k1=v1, k2=v2}, or {} for an empty map.
     */
    public static String mapToString(Map map) {
        int size = map.size();
        checkNonNegative(size, "size");
        // Reserves 8 chars per entry, computed in long and capped at 2^30 so a huge size cannot
        // overflow int. For example, 3 entries reserve 24.
        StringBuilder builder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        builder.append('{');
        // Used as a flag that is 1 only before the first entry, so no separator precedes it.
        int first = 1;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (first == 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = 0;
        }
        builder.append('}');
        return builder.toString();
    }

    /**
     * Runs block under callContext merged into the caller's context. It returns the block's result
     * or SuspendMarker.COROUTINE_SUSPENDED. A merged context identical to the old one runs block
     * in place. A different interceptor dispatches block and races for the suspend decision. The
     * same interceptor with other elements runs block directly, between a save and restore done
     * through kj1.
     */
    public static final Object withContextBlocking(BaseContinuation continuation, CoroutineContext callContext, Processor block) {
        try {
            Object result;
            CoroutineContext oldContext = continuation.getContext();
            // The Boolean from folding callContext chooses the join: false uses plain plus, and
            // true defers to WorkManagerImpl.combineContexts.
            boolean booleanValue = (Boolean) callContext.fold(Boolean.FALSE, ContextFolds.booleanFold);

            CoroutineContext context;
            if (!booleanValue) {
                context = oldContext.plus(callContext);
            } else {
                context = WorkManagerImpl.combineContexts(oldContext, callContext, false);
            }

            // A merged context whose job is no longer active fails at once with that job's
            // cancellation cause, before block runs.
            JobHandle job = (JobHandle) context.get(ContextKeys.jobKey);
            if (job != null && !job.isActive()) {
                throw ((BaseJob) job).cancellationCause();
            }

            if (context == oldContext) {
                ScopedContinuation coroutineImpl = new ScopedContinuation(continuation, context);
                return com.bumptech.glide.d_2.K(coroutineImpl, coroutineImpl, block);
            }

            ContextKeys interceptorKey = ContextKeys.interceptorKey;

            if (!Intrinsics.areEqual(context.get(interceptorKey), oldContext.get(interceptorKey))) {
                DispatchingCoroutine dispatchingCoroutine = new DispatchingCoroutine(continuation, context);
                try {
                    // If starting the dispatched block throws, the failure is also delivered to
                    // dispatchingCoroutine through resumeWith before it is rethrown.
                    com.bumptech.glide.d_2.F(ContinuationFactory.intercepted(ContinuationFactory.create(dispatchingCoroutine, dispatchingCoroutine, block)), kotlin.Unit.INSTANCE, null);
                } catch (Throwable e) {
                    dispatchingCoroutine.resumeWith(new FailedResult(e));
                    throw e;
                }

                boolean suspended = false;
                // Winning the compare-and-set from 0 to 1 makes this call return
                // COROUTINE_SUSPENDED. Reading 2 means the state can be read now, and any other
                // nonzero value throws. Losing the compare-and-set re-reads the field.
                while (true) {
                    AtomicIntegerFieldUpdater decisionUpdater = DispatchingCoroutine.decisionUpdater;
                    int decision = decisionUpdater.get(dispatchingCoroutine);
                    if (decision != 0) {
                        if (decision != 2) {
                            throw new IllegalStateException("Already suspended".toString());
                        }
                        break;
                    }
                    if (decisionUpdater.compareAndSet(dispatchingCoroutine, 0, 1)) {
                        suspended = true;
                        break;
                    }
                }

                if (suspended) {
                    return SuspendMarker.COROUTINE_SUSPENDED;
                }
                // A FailedResult state is unwrapped and its cause thrown; any other state is
                // returned as the result.
                result = t_2.v(dispatchingCoroutine.state());
                if (result instanceof FailedResult) {
                    throw ((FailedResult) result).cause;
                }
                return result;
            }

            SameContextCoroutine sameContextCoroutine = new SameContextCoroutine(continuation, context);
            CoroutineContext coroutineContext = sameContextCoroutine.context;

            // The value returned by kj1.X is handed back to kj1.V in finally, so it is restored
            // even when block throws.
            Object previousState = kj1.X(coroutineContext, null);
            try {
                result = com.bumptech.glide.d_2.K(sameContextCoroutine, sameContextCoroutine, block);
            } finally {
                kj1.V(coroutineContext, previousState);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Adds a new SimpleJob with a null parent when the context has no job, so the returned scope
     * always carries one.
     */
    public static final ContextScope newCoroutineScope(CoroutineContext coroutineContext) {

        if (coroutineContext.get(ContextKeys.jobKey) == null) {
            coroutineContext = coroutineContext.plus(new SimpleJob(null));
        }
        return new ContextScope(coroutineContext);
    }

    public static Object elementOrNull(CountedEntry entry) {
        if (entry == null) {
            return null;
        }
        return entry.getElement();
    }

    /**
     * Returns true when at least one add changed the collection; duplicates refused by a set leave
     * it false. The getClass calls throw NullPointerException for a null collection or iterator.
     */
    public static boolean addAllFrom(Collection collection, Iterator it) {
        boolean changed = false;
        while (true) {
            collection.getClass();
            it.getClass();
            if (!it.hasNext()) {
                return changed;
            }
            changed |= collection.add(it.next());
        }
    }

    /**
     * Builds the child context from scope, creates the coroutine and starts processor on it, then
     * returns the coroutine as the caller's handle.
     */
    public static LaunchedCoroutine launchCoroutine(ContextScope scope, Processor processor) {

        CoroutineContext context = WorkManagerImpl.newContext(scope, EmptyCoroutineContext.INSTANCE);
        LaunchedCoroutine coroutine = new LaunchedCoroutine(context, true);
        coroutine.start(1, coroutine, processor);
        return coroutine;
    }

    /**
     * Passes for null and for a Function whose arity equals arity. ArityAware objects report their
     * own arity, and others are matched by which of the five function interfaces they implement.
     * Any other non-null object, including a non-Function, gets a ClassCastException naming the
     * expected Function type.
     */
    public static void checkFunctionArity(int arity, Object obj) {
        boolean matches = false;
        if (obj != null && (obj instanceof Function)) {
            if (obj instanceof ArityAware) {
                matches = ((ArityAware) obj).getArity() == arity;
            } else {
                // -1 marks a Function implementing none of the listed interfaces, which then fails
                // the comparison for any non-negative arity.
                int actualArity = -1;
                if (obj instanceof ZeroArgFunction) {
                    actualArity = 0;
                } else if (obj instanceof OneArgFunction) {
                    actualArity = 1;
                } else if (obj instanceof Processor) {
                    actualArity = 2;
                } else if (obj instanceof ThreeArgFunction) {
                    actualArity = 3;
                } else if (obj instanceof FourArgFunction) {
                    actualArity = 4;
                }

                if (actualArity == arity) {
                    matches = true;
                }
            }
        }

        if (matches || obj == null) {
            return;
        }

        String className = SupportUtils.class.getName();
        String functionName = tr1.p("kotlin.jvm.functions.Function", arity);
        String message = io.grpc.binarylog.v1.a_2.n(obj.getClass().getName(), " cannot be cast to ", functionName);
        ClassCastException e = new ClassCastException(message);
        Intrinsics.sanitizeStackTrace(className, e);
        throw e;
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Only the first length slots are checked, so nulls after them pass. The message names the
     * first null index found.
     */
    public static void checkElementsNotNull(int length, Object[] array) {
        for (int index = 0; index < length; index++) {
            if (array[index] == null) {
                throw new NullPointerException(tr1.p("at index ", index));
            }
        }
    }

    /**
     * The key is checked first, so an entry with both parts null reports the key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * A null element is matched by identity, since equals cannot be called on null. The cursor is
     * consumed up to and including the match, or fully when there is none.
     */
    public static boolean iteratorContains(ElementCursor cursor, Object element) {
        if (element == null) {
            while (cursor.hasNext()) {
                if (cursor.next() == null) {
                    return true;
                }
            }
            return false;
        }
        while (cursor.hasNext()) {
            if (element.equals(cursor.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only powers of two from 2 to 2^30 and picks the narrowest array for the links: byte
     * up to 256 buckets, short up to 65536, int beyond. For example, 512 gives short[512], and 3
     * throws IllegalArgumentException.
     */
    public static Object newHashTable(int buckets) {
        boolean valid;
        if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
            valid = true;
        } else {
            valid = false;
        }

        if (valid) {
            if (buckets <= 256) {
                return new byte[buckets];
            }
            return buckets <= 65536 ? new short[buckets] : new int[buckets];
        } else {
            throw new IllegalArgumentException(tr1.p("must be power of 2 between 2^1 and 2^30: ", buckets));
        }
    }

    /**
     * Both sets are checked non-null under the names set1 and set2, then wrapped in a SetView with
     * the constant 2.
     */
    public static SetView unionView(Set set, Set otherSet) {
        Intrinsics.checkNotNullParameter(set, "set1");
        Intrinsics.checkNotNullParameter(otherSet, "set2");
        return new SetView(set, otherSet, 2);
    }

    /**
     * Compares entry sets, so maps of different classes holding the same mappings are equal. A
     * non-Map, including null, is not.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        return map.entrySet().equals(((Map) other).entrySet());
    }

    /**
     * Returns first unless it is null; only when both are null does it throw.
     */
    public static Object firstNonNull(Object first, Object second) {
        if (first == null) {
            if (second == null) {
                throw new NullPointerException("Both parameters are null");
            }
            return second;
        }
        return first;
    }

    /**
     * Control points must lie in 0..1 inclusive. A non-numeric part throws NumberFormatException
     * from parseFloat.
     */
    public static float parseControlPoint(int index, String[] parts) {

        float value = Float.parseFloat(parts[index]);
        if (value < 0.0f || value > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + value);
        }
        return value;
    }

    /**
     * Returns the sole element, and an empty collection throws NoSuchElementException from next().
     * With more than one, the message lists at most five elements; for example, seven elements
     * a..g give <a, b, c, d, e, ...>.
     */
    public static Object getOnlyElement(Collection collection) {
        Iterator it = collection.iterator();
        Object next = it.next();
        if (!it.hasNext()) {
            return next;
        }
        StringBuilder sb = new StringBuilder("expected one element but was: <");
        sb.append(next);
        for (int index = 0; index < 4 && it.hasNext(); index++) {
            sb.append(", ");
            sb.append(it.next());
        }
        if (it.hasNext()) {
            sb.append(", ...");
        }
        StringBuilder closed = sb.append('>');

        throw new IllegalArgumentException(closed.toString());
    }

    /**
     * Sums element hashes with null counted as 0, wrapping on overflow. The double complement
     * leaves the sum unchanged.
     */
    public static int setHashCode(Set set) {

        int simpleHash = 0;
        for (Object obj : set) {
            simpleHash = ~~(simpleHash + (obj == null ? 0 : obj.hashCode()));
        }
        return simpleHash;
    }

    /**
     * Tries three library names in order, platform-specific first. For each name, a copy bundled
     * under META-INF/native/ is extracted to a temp file and loaded by path; failing that, the
     * name is loaded by name. The first success ends the search. If none succeeds, every recorded
     * attempt is logged and their errors are combined into one thrown Error.
     */
    public static void loadConscryptLibrary() {
        ArrayList attempts = new ArrayList();
        ClassLoader classLoader = NativeCrypto.class.getClassLoader();
        String platformName = "conscrypt_openjdk_jni-" + ViewUtils.nameOf(HostInfo.os).toLowerCase() + "-" + HostInfo.arch.label();
        String[] names = {platformName, "conscrypt_openjdk_jni", "conscrypt"};

        Logger logger = NativeLibraries.logger;
        boolean loaded = false;
        int index = 0;
        while (true) {
            if (index >= 3) {
                break;
            }
            String name = names[index];
            boolean deleteAfterLoad = NativeLibraries.deleteAfterLoad;
            // System.mapLibraryName adds the platform's prefix and suffix; for example, conscrypt
            // becomes libconscrypt.so on Linux.
            String libraryFileName = System.mapLibraryName(name);
            String resourcePath = ViewUtils.concat("META-INF/native/", libraryFileName).toString();

            URL resource = classLoader.getResource(resourcePath);
            // When the resource is missing and HostInfo.os is 5, the other of the .jnilib and
            // .dynlib extensions is tried under the lib prefix.
            if (resource == null && (HostInfo.os == 5)) {
                if (resourcePath.endsWith(".jnilib")) {
                    StringBuilder sb2 = new StringBuilder("META-INF/native/lib");
                    sb2.append(name);
                    sb2.append(".dynlib");
                    resource = classLoader.getResource(sb2.toString());
                } else {
                    StringBuilder sb3 = new StringBuilder("META-INF/native/lib");
                    sb3.append(name);
                    sb3.append(".jnilib");
                    resource = classLoader.getResource(sb3.toString());
                }
            }

            boolean loadedFromResource = false;
            if (resource != null) {
                // 46 is '.', so libconscrypt.so splits into the prefix libconscrypt and the suffix
                // .so for the temp file name.
                int extensionIndex = libraryFileName.lastIndexOf(46);
                String prefix = libraryFileName.substring(0, extensionIndex);
                String suffix = libraryFileName.substring(extensionIndex, libraryFileName.length());

                File tempFile = null;
                try {
                    try {
                        tempFile = TempFiles.createTemp(prefix, suffix, NativeLibraries.workDir);
                        // A readable temp file that still cannot be executed raises IOException.
                        // The catch below records it as a failed attempt, and the search goes on.
                        if (tempFile.isFile() && tempFile.canRead() && !TempFiles.isExecutable(tempFile)) {
                            throw new IOException(MessageFormat.format("{0} exists but cannot be executed even when execute permissions set; check volume for \"noexec\" flag; use -D{1}=[path] to set native working directory separately.", tempFile.getPath(), "org.conscrypt.native.workdir"));
                        }

                        NativeLibraries.copy(resource, tempFile);
                        loadedFromResource = NativeLibraries.load(classLoader, tempFile.getPath(), true, attempts);

                    } catch (IOException e) {
                        Throwable linkError = new UnsatisfiedLinkError(MessageFormat.format("Failed creating temp file ({0})", tempFile)).initCause(e);
                        attempts.add(new TaskFocusListener(name, false, false, linkError));
                    }
                    // The temp file is kept until JVM exit when deletion after load is off or the
                    // delete fails. The same cleanup runs before any other throwable propagates.
                    if (tempFile != null && (deleteAfterLoad ? !tempFile.delete() : true)) {
                        tempFile.deleteOnExit();
                    }
                } catch (Throwable th) {
                    if (tempFile != null && (deleteAfterLoad ? !tempFile.delete() : true)) {
                        tempFile.deleteOnExit();
                    }
                    throw th;
                }
            }

            // Loading by name is tried even when a bundled copy existed but failed to load.
            if (loadedFromResource || NativeLibraries.load(classLoader, name, false, attempts)) {
                loaded = true;
                break;
            } else {
                index++;
            }
        }

        if (!loaded) {
            // Attempts without an error are logged as successes and those with one as failures,
            // both at FINE.
            for (TaskFocusListener loadAttempt : (ArrayList<TaskFocusListener>) attempts) {
                boolean usedHelperLoader = loadAttempt.usedHelperLoader;
                String libraryName = loadAttempt.name;
                Throwable error = loadAttempt.error;

                if (error != null) {
                    Boolean helperFlag = usedHelperLoader;
                    Logger logger2 = NativeLibraries.logger;
                    String message = MessageFormat.format("Unable to load the library {0} (using helper classloader={1})", libraryName, helperFlag);
                    NativeLibraries.logger.log(Level.FINE, message, error);
                } else {
                    Boolean helperFlag = usedHelperLoader;
                    Level level = Level.FINE;
                    Object[] params = {libraryName, helperFlag};
                    NativeLibraries.logger.log(level, "Successfully loaded library {0}  (using helper classloader={1})", params);
                }
            }
            // After sorting with LoadOrder.comparator, the first attempt's error becomes the
            // thrown one and the rest are attached as suppressed. A cause that is not an Error is
            // wrapped in UnsatisfiedLinkError with its message.
            Collections.sort(attempts, LoadOrder.comparator);
            TaskFocusListener firstAttempt = (TaskFocusListener) attempts.get(0);
            Throwable firstError = firstAttempt.error;

            for (TaskFocusListener otherAttempt : (List<TaskFocusListener>) attempts.subList(1, attempts.size())) {
                firstError.addSuppressed(otherAttempt.error);
            }

            if (firstError instanceof Error) {
                throw ((Error) firstError);
            }
            throw ((Error) new UnsatisfiedLinkError(firstError.getMessage()).initCause(firstError));
        }
    }

    public static boolean canAuthenticate(Context context) {

        // Returns true only when canAuthenticate reports 0, BiometricManager.BIOMETRIC_SUCCESS.
        return androidx.biometric.BiometricManager.from(context).canAuthenticate() == 0;
    }

    /**
     * Only the prefix and the final parenthesis are checked, not the contents; for example, path(M
     * 0,0 L 1,1) matches function path.
     */
    public static boolean isFunctionCall(String value, String function) {
        return value.startsWith(function + "(") && value.endsWith(")");
    }

    public static EntryIterator entryIterator(CountedCollection collection) {

        return new EntryIterator(collection, collection.entrySet().iterator());
    }

    /**
     * Follows the same start sequence as launchCoroutine, but the scope is a ScopeSource and the
     * handle is a StandaloneJob.
     */
    public static StandaloneJob launchCollector(ScopeSource scope, Processor processor) {

        CoroutineContext context = WorkManagerImpl.newContext(scope, EmptyCoroutineContext.INSTANCE);
        StandaloneJob collector = new StandaloneJob(context, true);
        collector.start(1, collector, processor);
        return collector;
    }

    /**
     * Sizes a table for expectedSize entries at a 0.75 load factor. Below 3 it adds 1, and up to
     * 2^30 it divides by 0.75 and adds 1, so 3 gives 5 and 12 gives 17. Larger sizes saturate at
     * Integer.MAX_VALUE, and a negative size is returned unchanged.
     */
    public static final int capacityFor(int expectedSize) {
        int capacity;
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                capacity = expectedSize + 1;
            } else if (expectedSize < 1073741824) {
                capacity = (int) ((expectedSize / 0.75f) + 1.0f);
            } else {
                capacity = Integer.MAX_VALUE;
            }
            return capacity;
        } else {
            return expectedSize;
        }
    }

    public static ArrayList newArrayListOf(Object... elements) {
        int length = elements.length;
        checkNonNegative(length, "arraySize");
        // The capacity is length plus 5 plus a tenth of length, computed in long and saturated to
        // the int range; for example, 20 elements reserve 27 slots.
        ArrayList arrayList = new ArrayList(Ints.saturatedCast(length + 5L + (length / 10)));

        Collections.addAll(arrayList, elements);
        return arrayList;
    }

    public static LinkedHashMap newLinkedHashMap() {
        return new LinkedHashMap();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
