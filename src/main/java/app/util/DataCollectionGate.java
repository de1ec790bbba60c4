package app.util;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Whether crash data may be sent: approvalSource completes once the user approved sending.
 */
public final class DataCollectionGate {
    public final TaskCompletionSource approvalSource = new TaskCompletionSource();
}
