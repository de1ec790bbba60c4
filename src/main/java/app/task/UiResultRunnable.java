package app.task;

import android.widget.Toast;

import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;

import settings.SettingsCallback;

/**
 * Run on the settings screen's UI thread after a Drive task: tells the user the task's outcome
 * message.
 */
public final class UiResultRunnable implements Runnable {
    public final int kind;
    public final SettingsCallback callback;
    public final boolean success;
    public final String message;

    public UiResultRunnable(SettingsCallback callback, boolean success, String message, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText((SettingActivity) callback.activity, message, Toast.LENGTH_SHORT).show();
    }
}
