package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.savedstate.SavedStateRegistry;

/**
 * The package-private steps of attaching a view model's saved-state handle, which
 * app.util.AudioUtils.attachSavedStateController (a copy of the library's own attach step) takes
 * from outside this package.
 */
public final class SavedStateHandleAccess {
    private SavedStateHandleAccess() {
    }

    public static Object getTag(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    public static boolean isAttached(Object controller) {
        return ((SavedStateHandleController) controller).isAttached();
    }

    public static void attachToLifecycle(Object controller, SavedStateRegistry registry, Lifecycle lifecycle) {
        ((SavedStateHandleController) controller).attachToLifecycle(registry, lifecycle);
    }

    /** Has the registry recreate the saved-state handles after the next recreation. */
    public static void scheduleRecreation(SavedStateRegistry registry) {
        registry.runOnNextRecreation(SavedStateHandleController.OnRecreation.class);
    }

    /** Waits for the lifecycle to start, then schedules the recreation once. */
    public static LifecycleEventObserver recreator(final Lifecycle lifecycle, final SavedStateRegistry registry) {
        return new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    lifecycle.removeObserver(this);
                    scheduleRecreation(registry);
                }
            }
        };
    }
}
