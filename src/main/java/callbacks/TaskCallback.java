package callbacks;

public final class TaskCallback {
}
