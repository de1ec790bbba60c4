/*
 * Packs many small deferred actions into one Runnable type: the constructor stores a kind number
 * with a target and an argument. run switches on kind, casts both objects to the types that branch
 * expects and performs the action. The branches cover SerialExecutor chaining, background work
 * futures and constraint listeners, provider holders, thread setup, forced report upload, and the
 * app's note and audio-trim screens. Callers must pair each kind with a target and an argument of
 * the matching types, or the casts throw ClassCastException. The longer branches 11, 20 and 21
 * live in private helper methods.
 */
package app.base;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.sb_2;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import androidx.work.impl.workers.ConstraintTrackingAccess;

import kotlin.jvm.internal.Intrinsics;

/** Runnable that performs one of several deferred actions, selected by {@link #kind}. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind is not validated: any value without its own case, including 3 and 22, reaches the
     * default branch and is cast for the audio-trim screen.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    private final void completeWorkerFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        com.google.common.util.concurrent.ListenableFuture innerFuture = (com.google.common.util.concurrent.ListenableFuture) argument;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
        // The check and the completion happen under the worker's lock, so the future is settled
        // once, with either path.
        synchronized (ConstraintTrackingAccess.lock(worker)) {
            if (ConstraintTrackingAccess.constraintsUnmet(worker)) {
                androidx.work.impl.utils.futures.SettableFuture future = ConstraintTrackingAccess.future(worker);
                Intrinsics.checkNotNullExpressionValue(future, "future");
                String tag = androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr");
                // When constraints are unmet, the worker's future is completed with a retry
                // result, and innerFuture is ignored.
                future.set(androidx.work.ListenableWorker.Result.retry());
            } else {
                // Otherwise the worker's future takes whatever result innerFuture produces.
                ConstraintTrackingAccess.future(worker).setFuture(innerFuture);
            }
        }
    }

    private final void provideOnce() {
        components.OptionalProvider holder = (components.OptionalProvider) target;
        inject.Provider value = (inject.Provider) argument;
        // This guard runs before the lock is taken, so a second call fails fast with
        // IllegalStateException once delegate has left NOT_PROVIDED.
        if (holder.delegate != components.OptionalProvider.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        inject.DeferredHandler callback;
        // The handler is taken and cleared and the delegate is set in one locked step. The handler
        // is then called after the lock is released.
        synchronized (holder) {
            callback = holder.handler;
            holder.handler = null;
            holder.delegate = value;
        }
        callback.handle(value);
    }

    private final void addResult() {
        components.LazySet holder = (components.LazySet) target;
        inject.Provider future = (inject.Provider) argument;
        synchronized (holder) {
            // While values is still null the provider is kept for later; once values exists, the
            // provider's value is fetched at once and added.
            if (holder.values == null) {
                holder.providers.add(future);
            } else {
                holder.values.add(future.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 is the wrapper that SerialExecutor.execute builds.
            case 0: {
                SerialExecutor executor = (SerialExecutor) target;
                Runnable runnable = (Runnable) argument;
                // getClass() here only forces a NullPointerException when the target is null.
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    // scheduleNext runs in finally, so a command that throws still lets the queue
                    // move on to the next task.
                    executor.scheduleNext();
                }
                return;
            }
            case 1: {
                androidx.biometric.z_2 state = ((androidx.biometric.o_2) target).b;
                // The field e is created on the first run and reused on later runs before y is
                // called.
                if (state.e == null) {
                    state.e = new androidx.biometric.w_2(state, 0);
                }
                state.e.y();
                return;
            }
            case 2: {
                ((sb_2) target).p((Typeface) argument);
                return;
            }
            case 4: {
                String message = (String) target;
                strictmode.Violation violation = (strictmode.Violation) argument;
                strictmode.Policy policy = strictmode.FragmentStrictMode.defaultPolicy;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // The violation is logged with the fragment message and then rethrown, so the
                // thread running this task ends with it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
                throw violation;
            }
            case 5: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                initializer.getClass();
                // Handler.createAsync is only available from API 28; older devices get an ordinary
                // main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // posted to the main looper after 5 seconds plus a random extra delay
                int delay = new Random().nextInt(Math.max(1000, 1));
                // nextInt(max(1000, 1)) gives 0 to 999, so the profile write is posted between
                // 5000 and 5999 ms from now.
                handler.postDelayed(() -> androidx.profileinstaller.ProfileInstaller.writeProfile(context), delay + 5000);
                return;
            }
            case 6: {
                room.InvalidationClient owner = (room.InvalidationClient) target;
                String[] tables = (String[]) argument;
                int unused = room.InvalidationCallback.state;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                room.InvalidationTracker tracker = owner.tracker;
                // Arrays.copyOf over the full length gives the observers their own array, separate
                // from the caller's tables.
                String[] copy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(copy, "tables");
                // Observers are walked while holding their lock; each is told of the changed
                // tables it watches, and run() returns once the iterator is exhausted.
                synchronized (tracker.observers) {
                    Iterator iterator = tracker.observers.iterator();
                    while (true) {
                        collections.SafeIterator it = (collections.SafeIterator) iterator;
                        if (!it.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        room.Observer key = (room.Observer) entry.getKey();
                        room.ObserverWrapper value = (room.ObserverWrapper) entry.getValue();
                        key.getClass();
                        value.notifyByTableNames(copy);
                    }
                }
            }
            // This branch matches kind 0 with the same reads in another order; the two-argument
            // constructor below builds this kind.
            case 7: {
                Runnable command = (Runnable) argument;
                SerialExecutor executor = (SerialExecutor) target;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 8: {
                androidx.work.impl.WorkerWrapper worker = (androidx.work.impl.WorkerWrapper) target;
                Future future = (com.google.common.util.concurrent.ListenableFuture) argument;
                // Cancellation moves one way only: if the wrapper's future was cancelled, the
                // other future is cancelled with interruption; otherwise nothing happens.
                if (worker.getFuture().isCancelled()) {
                    future.cancel(true);
                }
                return;
            }
            case 9: {
                List listeners = (List) target;
                trackers.ConstraintTracker source = (trackers.ConstraintTracker) argument;
                Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                Intrinsics.checkNotNullParameter(source, "this$0");
                // In list order, each listener first stores the tracker's current state and then
                // receives it through its callback.
                for (controllers.ConstraintController listener : (List<controllers.ConstraintController>) listeners) {
                    Object value = listener.currentValue = source.currentState;
                    listener.updateCallback(listener.callback, value);
                }
                return;
            }
            case 10: {
                foreground.ForegroundRunnable worker = (foreground.ForegroundRunnable) target;
                androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture) argument;
                // If the worker's own future was cancelled, the result future is cancelled too;
                // otherwise it follows the foreground info future.
                if (!worker.future.isCancelled()) {
                    future.setFuture(worker.listenableWorker.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                return;
            }
            case 11: {
                completeWorkerFuture();
                return;
            }
            case 12: {
                // Kinds 12 to 18 only cast target and argument to the types shown and pass them to
                // a static method of another class.
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target, (Long) argument);
                return;
            }
            case 13: {
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            }
            case 14: {
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) target, (WebView) argument);
                return;
            }
            case 15: {
                com.applovin.impl.adview.a_2.e((com.applovin.impl.adview.a_2) target, (MotionEvent) argument);
                return;
            }
            case 16: {
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) target, (AppLovinNativeAdImpl) argument);
                return;
            }
            case 17: {
                ImageViewUtils.c((ImageView) target, (Bitmap) argument);
                return;
            }
            case 18: {
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            }
            case 19: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // false tells JobService that the job is done and must not be rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 20: {
                provideOnce();
                return;
            }
            case 21: {
                addResult();
                return;
            }
            case 23: {
                executors.ThreadSettings config = (executors.ThreadSettings) target;
                Runnable runnable = (Runnable) argument;
                // Priority and an optional StrictMode policy are applied to whichever thread runs
                // this task, and only then is the runnable started. If the policy is null, the
                // thread keeps its current policy.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 24: {
                Callable callable = (Callable) target;
                com.google.api.gax.rpc.u_2 completer = (com.google.api.gax.rpc.u_2) argument;
                try {
                    // The callable's result goes to the future held in completer.c; any Exception
                    // from call() is stored in that future instead of being thrown.
                    Object result = callable.call();
                    resolvable.ResolvableFuture sink = (executors.DelegatingFuture) completer.c;
                    int count = executors.DelegatingFuture.counter;
                    sink.set(result);
                } catch (Exception e) {
                    resolvable.ResolvableFuture sink = (executors.DelegatingFuture) completer.c;
                    int count = executors.DelegatingFuture.counter;
                    sink.setException(e);
                }
                return;
            }
            // The string argument is stored as a key in the flag store with the value false.
            case 25: {
                ((flags.FlagStore) target).put((String) argument, Boolean.FALSE);
                return;
            }
            case 26: {
                reports.ReportQueue sender = (reports.ReportQueue) target;
                CountDownLatch latch = (CountDownLatch) argument;
                sender.getClass();
                try {
                    transports.TransportImpl transport = sender.transport;
                    // Only a TransportImpl can be flushed: its context is re-tagged HIGHEST and
                    // handed to the uploader with 1 as the second argument. Any other transport
                    // gets a warning (log level 5 is WARN).
                    com.google.android.datatransport.Priority priority = com.google.android.datatransport.Priority.HIGHEST;
                    if (transport instanceof transports.TransportImpl) {
                        com.google.android.datatransport.runtime.TransportContext event = transport.context.withPriority(priority);
                        com.google.android.datatransport.runtime.TransportRuntime.getInstance().getUploader().logAndUpdateState(event, 1);
                    } else {
                        String tag = logging.Logging.getTag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception e) {
                }
                // countDown sits after the try, so a waiting thread is released whether the upload
                // returns normally or throws an Exception.
                latch.countDown();
                return;
            }
            case 27: {
                AddEditNoteActivity activity = (AddEditNoteActivity) target;
                String message = (String) argument;
                activity.getClass();
                // The recorder dialog and the loading view close first, and a toast appears only
                // when the message does not contain the text "null".
                AddEditNoteActivity.recorder.dismiss();
                common.ActivityViews.loadingView.setVisibility(View.GONE);
                if (!message.contains("null")) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 28: {
                AddEditNoteActivity activity = (AddEditNoteActivity) target;
                List notes = (List) argument;
                activity.getClass();
                adapters.NoteAdapter adapter = NotesActivity.adapter;
                // The notes list adapter is refreshed only if it exists. The notes screen is then
                // started, this activity finishes, and overridePendingTransition(0, 0) turns off
                // the transition animation.
                if (adapter != null) {
                    adapter.notes = notes;
                    adapter.notifyDataSetChanged();
                }
                activity.startActivity(new Intent(activity, NotesActivity.class));
                activity.finish();
                activity.overridePendingTransition(0, 0);
                return;
            }
            default: {
                TrimAudioActivity activity = (TrimAudioActivity) target;
                Context context = (Context) argument;
                // The default branch handles the end of an audio trim. A missing pending item, or
                // one whose duration is 0 or less, counts as a failure.
                activity.eventTracker.stop();
                model.MusicItem trimmedItem = activity.pendingItem;
                if (trimmedItem != null) {
                    // Example: a duration of 4200 saves the item, reloads the recordings and shows
                    // success; a duration of 0 deletes the output file, if present, and shows
                    // failure.
                    if (trimmedItem.duration > 0) {
                        String message = "trimmedItem.getDuration() : " + activity.pendingItem.duration;
                        Log.e(activity.logTag, message);
                        com.google.android.gms.internal.auth.w0_2 recordingsWorker = activity.recordingsWorker;
                        model.MusicItem item = activity.pendingItem;
                        ((ExecutorService) recordingsWorker.d).execute(new app.background.MusicItemDbTask(recordingsWorker, item, 2));
                        // The trimmed item becomes the current item and isTrimming is set before
                        // the recordings list is reloaded.
                        activity.musicItem = activity.pendingItem;
                        activity.isTrimming = true;
                        try {
                            if (false) throw new ExecutionException(null);
                            if (false) throw new InterruptedException(null);
                            // The recordings list is read again after the save task has been
                            // queued. When the list is not null, the recordings fragment's empty
                            // state and adapter are updated before the screen goes back.
                            List list = activity.recordingsWorker.getRecordings();
                            if (list != null) {
                                app.recording.RecordingsFragment.updateEmptyState(list, "", false, activity.getApplicationContext());
                                app.ui.adapters.AudioAdapter audioAdapter = app.recording.RecordingsFragment.audioAdapter;
                                if (audioAdapter != null) {
                                    audioAdapter.items = list;
                                    audioAdapter.notifyDataSetChanged();
                                }
                                activity.onBackPressed();
                            } else {
                                activity.onBackPressed();
                            }
                        } catch (ExecutionException | InterruptedException e) {
                            // If reading the list fails, the trace is printed and the screen still
                            // goes back, and the success toast below is still shown.
                            e.printStackTrace();
                            activity.onBackPressed();
                        }
                        Toast.makeText(context, "Audio trimmed successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // On failure any partial output file is deleted, so no broken trim result
                        // stays on disk.
                        File outputFile = activity.outputFile;
                        if (outputFile != null && outputFile.exists()) {
                            activity.outputFile.delete();
                        }
                        Toast.makeText(context, "Failed to trim audio", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    File outputFile = activity.outputFile;
                    if (outputFile != null && outputFile.exists()) {
                        activity.outputFile.delete();
                    }
                    Toast.makeText(context, "Failed to trim audio", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Builds a kind 7 task that runs runnable and then lets executor dispatch its next queued
     * task.
     */
    public TaskRunnable(SerialExecutor executor, Runnable runnable) {
        this.kind = 7;
        this.argument = runnable;
        this.target = executor;
    }
}
