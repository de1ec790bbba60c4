/*
 * Packs several unrelated deferred actions into one Runnable: kind picks the branch that run
 * executes, and target and payload are cast to whatever that branch expects. The branches store
 * DMA consent, install an event interceptor, push the current screen to a bound service, handle a
 * service disconnect, queue work on an uploader, run the uploader's one-time startup, deliver a
 * finished future to a retrying future or to a FutureCallback, and drain a limited task queue.
 * complete serves kind 6 only, feeding an attempt's outcome into the retrying future and
 * scheduling the next attempt. A kind that does not match the runtime types of target and payload
 * fails with ClassCastException in run.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk.EventInterceptor;
import com.google.api.core.ApiFuture;
import com.google.api.core.ApiFutures;
import com.google.api.core.ListenableFutureToApiFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import app.logging.LogTag;
import crypto.AudioLongClickListener;
import coroutines.Dispatcher;
import dispatch.LimitedTaskQueue;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import tasks.ServiceCallTask;
import text.NameBuilder;
import retrying.BaseRetryingFuture;
import retrying.RetryExecutor;
import retrying.RetryingFuture;
import app.kotlinx.SupportUtils;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run and toString; it must agree with the runtime types of target and
     * payload.
     */
    public final int kind;
    /**
     * Not final because the queue-draining branch overwrites it with each next task, so a
     * re-dispatched instance resumes with the task it has not yet run.
     */
    public Object payload;
    public final Object target;

    /**
     * The argument order is kind, target, payload, which differs from the order the other
     * constructors take their values in.
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final String toString() {
        // Only kind 7 gets a custom description, which names its callback; every other kind falls
        // back to Object.toString.
        switch (kind) {
            case 7: {
                LogTag helper = SupportUtils.wrapObjectSimpleName(this);
                FutureCallback listener = (FutureCallback) target;
                // Appends a new node holding the callback to the helper's chain and moves the tail
                // to it, so helper.toString includes the listener.
                ValueHolder node = new ValueHolder((ViewUtils) null);
                ((ValueHolder) helper.tail).next = node;
                helper.tail = node;
                node.value = listener;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind 4 task: the uploader goes in payload and the runnable to queue goes in target.
     */
    public DispatchTask(Uploader owner, Runnable runnable) {
        this.kind = 4;
        this.payload = owner;
        this.target = runnable;
    }

    /**
     * Builds a kind 7 task that reports the future's outcome to listener; run should only execute
     * once the future is done, since otherwise Futures.getDone throws IllegalStateException, which
     * then reaches onFailure.
     */
    public DispatchTask(Future future, FutureCallback listener) {
        this.kind = 7;
        this.payload = future;
        this.target = listener;
    }

    /**
     * Feeds one attempt's result or failure into the retrying future held in target. The unlocked
     * check drops stale calls cheaply and is repeated under the lock because another thread may
     * have replaced the attempt or finished the future in between. Only the instance registered as
     * currentAttempt is accepted, so outcomes of superseded attempts are ignored.
     */
    public final void complete(Object value, Throwable failure) {
        if (this == ((RetryingFuture) target).currentAttempt && !((RetryingFuture) target).isDone()) {
            synchronized (((RetryingFuture) target).lock) {
                if (this == ((RetryingFuture) target).currentAttempt && !((RetryingFuture) target).isDone()) {
                    ((RetryingFuture) target).handleAttemptResult(value, failure);
                    // handleAttemptResult may finish the future; another attempt is scheduled only
                    // when it is still pending afterwards.
                    if (!((RetryingFuture) target).isDone()) {
                        // Schedule the next attempt after the retry delay.
                        RetryingFuture owner = (RetryingFuture) target;
                        RetryExecutor executor = owner.executor;
                        BaseRetryingFuture attempt = owner;
                        ApiFuture next;
                        try {
                            ListeningScheduledExecutorService scheduler = executor.scheduler;
                            Callable callable = attempt.callable;
                            // Duration.toMillis truncates, so a retry delay of 1.5 s schedules the
                            // callable 1500 ms from now.
                            long delay = attempt.getAttemptSettings().getRetryDelayDuration().toMillis();
                            ListenableScheduledFuture scheduledTask = scheduler.schedule(callable, delay, TimeUnit.MILLISECONDS);
                            next = new ListenableFutureToApiFuture(scheduledTask);
                        } catch (RejectedExecutionException e) {
                            // A scheduler that refuses the task yields an already failed attempt
                            // future instead of throwing out of the lock, so setAttemptFuture
                            // still receives a future.
                            next = ApiFutures.immediateFailedFuture(e);
                        }
                        ((RetryingFuture) target).setAttemptFuture(next);
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // Stores the proposed DMA consent only when its source outranks or equals the stored
            // source. With a lower source nothing is written and only a debug line is logged.
            case 0: {
                AnalyticsFrontend service = (AnalyticsFrontend) target;
                PersistedConfig measurement = service.getPersistedConfig();
                DmaConsent consent = (DmaConsent) payload;
                // The thread check precedes the read of the stored consent, so the compare and the
                // write below both happen on the worker thread.
                measurement.checkWorkerThread();
                DmaConsent stored = measurement.getDmaConsent();
                boolean changed = false;
                if (ConsentState.isHigherPrecedence(consent.source, stored.source)) {
                    SharedPreferences.Editor editor = measurement.getPreferences().edit();
                    // apply writes to disk asynchronously but updates the in-memory preferences at
                    // once, so a following read sees the new settings.
                    editor.putString("dma_consent_settings", consent.settings);
                    editor.apply();
                    changed = true;
                }
                if (changed) {
                    Logger logger = service.getLogger();
                    logger.verbose.logValue(consent, "Setting DMA consent(FE)");
                    // When the service is ready the change is pushed with a queued service call;
                    // otherwise updateService(false) is called and nothing is queued.
                    if (service.getServiceClient().isServiceReady()) {
                        ServiceClient component = service.getServiceClient();
                        component.checkWorkerThread();
                        component.checkInitialized();
                        component.enqueueServiceTask(new ServiceCallTask(component, 1));
                    } else {
                        service.getServiceClient().updateService(false);
                    }
                    return;
                }
                Logger logger = service.getLogger();
                // Re-reads payload for the log line; it is the same object as consent.
                Integer integer = ((DmaConsent) payload).source;
                logger.debug.logValue(integer, "Lower precedence consent source ignored, proposed source");
                return;
            }
            case 1: {
                AnalyticsFrontend service = ((AppMeasurementDynamiteService) target).b.frontend;
                MeasurementHost.checkComponent(service);
                EventInterceptor interceptor = (EventInterceptor) payload;
                // Both checks run before the interceptor field is touched, so it is only read and
                // written on the worker thread after initialization.
                service.checkWorkerThread();
                service.checkInitialized();
                // Passing null always clears the interceptor. Setting the same instance again is
                // allowed; a different non-null interceptor is accepted only when none is set,
                // otherwise checkState throws IllegalStateException and the field keeps its old
                // value.
                if (interceptor != null) {
                    EventInterceptor current = service.eventInterceptor;
                    if (interceptor != current) {
                        boolean ok;
                        if (current == null) ok = true;
                         else ok = false;
                        Preconditions.checkState(ok, "EventInterceptor already set.");
                    }
                }
                service.eventInterceptor = interceptor;
                return;
            }
            case 2: {
                ServiceClient component = (ServiceClient) target;
                MeasurementService listener = component.service;
                // With no bound service the screen update is dropped with an error log, not
                // retried.
                if (listener == null) {
                    component.getLogger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) payload;
                        if (screen == null) {
                            // A null payload reports the screen as cleared: id 0 with null name
                            // and class.
                            listener.setCurrentScreen(0L, null, null, ((ServiceClient) target).getContext().getPackageName());
                        } else {
                            listener.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                                    ((ServiceClient) target).getContext().getPackageName());
                        }
                        ((ServiceClient) target).recordServiceActivity();
                    } catch (RemoteException e1) {
                        // On RemoteException recordServiceActivity is skipped.
                        component.getLogger().error.logValue(e1, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 3: {
                ServiceClient component = ((ServiceConnector) target).client;
                ComponentName name = (ComponentName) payload;
                component.checkWorkerThread();
                // Acts only while a service is held, so a repeated disconnect for the same
                // connection does nothing.
                if (component.service != null) {
                    component.service = null;
                    component.getLogger().verbose.logValue(name, "Disconnected from device MeasurementService");
                    component.checkWorkerThread();
                    component.onServiceDisconnected();
                }
                return;
            }
            case 4: {
                ((Uploader) payload).checkStarted();
                Uploader owner = (Uploader) payload;
                Runnable runnable = (Runnable) target;
                owner.getScheduler().checkWorkerThread();
                // The pending list is created lazily; the runnable is appended at the end before
                // processPendingTasks is called.
                if (owner.pendingTasks == null) {
                    owner.pendingTasks = new ArrayList();
                }
                owner.pendingTasks.add(runnable);
                ((Uploader) payload).processPendingTasks();
                return;
            }
            case 5: {
                Uploader service = (Uploader) target;
                // One-time startup on the worker thread: each component is constructed,
                // initialized and then stored on the service, in this fixed order, before the
                // count check.
                service.getScheduler().checkWorkerThread();
                service.uploadMonitor = new UploadMonitor(service);
                AudioLongClickListener listener = new AudioLongClickListener(service);
                listener.initialize();
                service.database = listener;
                service.getUploadConfig().host = Preconditions.checkNotNull(service.host);
                UploadPreferences preferences = new UploadPreferences(service);
                preferences.initialize();
                service.uploadPreferences = preferences;
                UploadScheduler uploadScheduler = new UploadScheduler(service);
                uploadScheduler.initialize();
                service.uploadScheduler = uploadScheduler;
                SessionTracker sessionTracker = new SessionTracker(service);
                sessionTracker.initialize();
                service.sessionTracker = sessionTracker;
                AudienceTracker audienceTracker = new AudienceTracker(service);
                audienceTracker.initialize();
                service.audienceTracker = audienceTracker;
                service.uploadDispatcher = new UploadDispatcher(service);
                // A mismatch between initializedCount and expectedCount is only logged; startup
                // continues and initialized is still set to true.
                if (service.initializedCount != service.expectedCount) {
                    Logger logger = service.getLogger();
                    Integer initializedCount = service.initializedCount;
                    Integer expectedCount = service.expectedCount;
                    logger.error.logValues(initializedCount, "Not all upload components initialized", expectedCount);
                }
                service.initialized = true;
                service.getScheduler().checkWorkerThread();
                AudioLongClickListener userListener = service.database;
                Uploader.requireComponent(userListener);
                // The database component is prepared and then checked ready before the trigger URI
                // cleanup queries it.
                userListener.prepare();
                AudioLongClickListener userListener2 = service.database;
                Uploader.requireComponent(userListener2);
                userListener2.checkWorkerThread();
                userListener2.checkReady();
                if (userListener2.hasTriggerUris()) {
                    FlagHolder maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A maximum age of 0 turns the cleanup off.
                    if (((Long) maxAge.resolve(null)).longValue() != 0) {
                        // Drop trigger URIs older than the configured maximum age.
                        SQLiteDatabase db = userListener2.getDatabase();
                        String[] whereArgs = {String.valueOf(userListener2.getClock().currentTimeMillis()), String.valueOf(maxAge.resolve(null))};
                        // abs makes the age check two-sided: with now 100000 and max age 30000,
                        // rows stamped 60000 or 140000 (both 40000 away) are deleted, while 75000
                        // is kept.
                        int deleted = db.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                whereArgs);
                        if (deleted > 0) {
                            Logger logger2 = userListener2.getLogger();
                            Integer count = deleted;
                            logger2.verbose.logValue(count, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                UploadPreferences helper = service.uploadPreferences;
                // A stored 0 means unset, so the first run time is recorded once and later
                // startups keep the original value.
                if (helper.firstRunTime.get() == 0) {
                    helper.firstRunTime.set(service.getClock().currentTimeMillis());
                }

                // Uploading starts only after every component is in place and the cleanup and
                // first-run bookkeeping are done.
                service.startUploading();

                return;
            }
            case 6:
                // get blocks until the payload future finishes; an ExecutionException is unwrapped
                // to its cause, and any other throwable, such as cancellation or interruption, is
                // passed on as the failure itself.
                try {
                    complete(((Future) payload).get(), null);
                } catch (ExecutionException e) {
                    complete(null, e.getCause());
                } catch (Throwable t) {
                    complete(null, t);
                }
                return;
            case 7: {
                Future future = (Future) payload;
                // Fast path for futures that expose their failure directly; a null result means no
                // failure, so the normal path below runs.
                if (future instanceof InternalFutureFailureAccess) {
                    Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                    if (failure != null) {
                        ((FutureCallback) target).onFailure(failure);
                        return;
                    }
                }
                Object result;
                try {
                    // ExecutionException is unwrapped to the real cause; runtime exceptions and
                    // errors thrown by getDone, such as a cancellation, go to onFailure unchanged.
                    result = Futures.getDone((Future) payload);
                } catch (ExecutionException cause) {
                    ((FutureCallback) target).onFailure(cause.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    ((FutureCallback) target).onFailure(e);
                    return;
                }
                ((FutureCallback) target).onSuccess(result);
                return;
            }
            case 8: {
                // Runs queued tasks, handing back to the dispatcher after 16 in a row if it asks for it.
                int spins = 0;
                LimitedTaskQueue taskQueue;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable cause) {
                        // A failing task is reported to the coroutine exception handler and
                        // draining continues instead of stopping.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, cause);
                    }
                    taskQueue = (LimitedTaskQueue) target;
                    AtomicIntegerFieldUpdater updater = LimitedTaskQueue.runningUpdater;
                    Runnable next = taskQueue.nextTask();
                    if (next == null) {
                        break;
                    }
                    // Keeping the next task in payload lets a re-dispatched instance continue from
                    // it.
                    payload = next;
                    spins = spins + 1;
                    // spins is never reset, so once 16 tasks have run every further task checks
                    // whether to yield; when the dispatcher needs no dispatch, draining goes on on
                    // this thread.
                    if (spins >= 16) {
                        Dispatcher dispatcher = taskQueue.dispatcher;
                        if (dispatcher.isDispatchNeeded()) {
                            // Hands this same instance back to the dispatcher and returns so other
                            // work can run; draining resumes with payload when it runs again.
                            dispatcher.dispatch(taskQueue, this);
                            return;
                        }
                    }
                }
                return;
            }
            default:
                try {
                    if (!Thread.currentThread().isInterrupted()) {
                        NameBuilder.raise(target);
                        throw null;
                    }
                    return;
                } catch (Exception e) {
                    NameBuilder.raise(target);
                    throw null;
                }
        }
    }
}
