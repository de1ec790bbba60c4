/*
 * Callback for the end of Mobile Ads initialization. Kind 0 ignores the result, and any other kind
 * forwards the InitializationStatus to PhoneStateReceiver.handleInitStatus.
 */
package app.ui.click;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.PhoneStateReceiver;

public final class PhoneStateCallback implements OnInitializationCompleteListener {
    public final int kind;

    public PhoneStateCallback(int i) {
        this.kind = i;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
        switch (this.kind) {
            case 0:
                // nothing to do for this kind
                return;
            default:
                // The status is passed on unchanged, so how the adapter states are read is decided
                // entirely by handleInitStatus.
                PhoneStateReceiver.handleInitStatus(status);
                return;
        }
    }
}
