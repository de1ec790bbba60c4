package tasks;

import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.PhoneStateReceiver;

/**
 * A task posted to run a little later; kind 9 removes the caller overlay windows of the receiver
 * once the call has ended.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((PhoneStateReceiver) target).closeWindow(false);
                return;
            default:
                return;
        }
    }
}
