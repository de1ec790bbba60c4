package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of activating the fetched remote config values; nothing waits on it.
 */
public final class CompletionListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "activated: " + task.getResult());
        } else {
            Log.d("RemoteConfig", "activation failed", task.getException());
        }
    }
}
