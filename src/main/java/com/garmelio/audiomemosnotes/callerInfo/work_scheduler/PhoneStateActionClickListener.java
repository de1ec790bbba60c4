/*
 * Routes a click to one of thirteen PhoneStateReceiver static actions, chosen by the index fixed
 * at construction, passing the receiver, context and clicked view. Indexes 0, 5, 6 and 11, and any
 * value not listed, go to the performSwitchLayoutMode variants. Indexes 1 and 7 go to the
 * performOpenCallInfoPos0 pair, 2 and 8 to the Pos1 pair, and 3 and 9 to the Pos2 pair. Indexes 4
 * and 10 go to the two performToggleMute methods.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.Context;
import android.view.View;

public final class PhoneStateActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button needs its own listener built with the index of its
     * action.
     */
    public final int index;
    public final Context context;
    public final PhoneStateReceiver receiver;

    public PhoneStateActionClickListener(PhoneStateReceiver phoneStateReceiver, Context context2, int i) {
        this.index = i;
        this.receiver = phoneStateReceiver;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Context context2 = this.context;
        PhoneStateReceiver phoneStateReceiver = this.receiver;
        switch (i) {
            case 0:
                PhoneStateReceiver.performSwitchLayoutModeAlt(phoneStateReceiver, context2, view);
                return;
            case 1:
                PhoneStateReceiver.performOpenCallInfoPos0Alt(phoneStateReceiver, context2, view);
                return;
            case 2:
                PhoneStateReceiver.performOpenCallInfoPos1(phoneStateReceiver, context2, view);
                return;
            case 3:
                PhoneStateReceiver.performOpenCallInfoPos2Alt(phoneStateReceiver, context2, view);
                return;
            case 4:
                PhoneStateReceiver.performToggleMuteAlt(phoneStateReceiver, context2, view);
                return;
            case 5:
                PhoneStateReceiver.performSwitchLayoutModeAlt3(phoneStateReceiver, context2, view);
                return;
            case 6:
                PhoneStateReceiver.performSwitchLayoutModeAlt4(phoneStateReceiver, context2, view);
                return;
            case 7:
                PhoneStateReceiver.performOpenCallInfoPos0(phoneStateReceiver, context2, view);
                return;
            case 8:
                PhoneStateReceiver.performOpenCallInfoPos1Alt(phoneStateReceiver, context2, view);
                return;
            case 9:
                PhoneStateReceiver.performOpenCallInfoPos2(phoneStateReceiver, context2, view);
                return;
            case 10:
                PhoneStateReceiver.performToggleMute(phoneStateReceiver, context2, view);
                return;
            case 11:
                PhoneStateReceiver.performSwitchLayoutModeAlt2(phoneStateReceiver, context2, view);
                return;
            // Covers 12 and any negative or larger index.
            default:
                PhoneStateReceiver.performSwitchLayoutMode(phoneStateReceiver, context2, view);
                return;
        }
    }
}
