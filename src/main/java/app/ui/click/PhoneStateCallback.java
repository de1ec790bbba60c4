package app.ui.click;

import app.adinit.InitCompleteListener;
import app.adinit.InitStatus;
import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.PhoneStateReceiver;

/**
 * Kind 0 ignores the init result; any other kind forwards it.
 */
public final class PhoneStateCallback implements InitCompleteListener {
    public final int kind;

    public PhoneStateCallback(int i) {
        this.kind = i;
    }

    @Override // app.adinit.InitCompleteListener
    public final void onInitComplete(InitStatus status) {
        switch (this.kind) {
            case 0:
                // nothing to do for this kind
                return;
            default:
                // The status is passed on as received, with no check here.
                PhoneStateReceiver.handleInitStatus(status);
                return;
        }
    }
}
