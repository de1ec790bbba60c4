package app.appsetid;

import com.google.android.gms.tasks.Task;

/**
 * Asks for the app set ID through client; a failed request may be asked again.
 */
public final class AppSetIdFetcher {
    public final InfoSource client;

    public AppSetIdFetcher(InfoSource client) {
        this.client = client;
    }

    /**
     * Gives the app set ID info as a task.
     */
    public interface InfoSource {
        Task getAppSetIdInfo();
    }
}
