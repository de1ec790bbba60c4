package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.Context;
import android.view.View;

/**
 * One click listener class for several receiver views, chosen by index. 0 to 11 are explicit, and
 * any other value goes to clickLayoutToggle. Renumbering rewires every view built with an index.
 */
public final class PhoneStateActionClickListener implements View.OnClickListener {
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
                PhoneStateReceiver.clickLayoutToggleAlt(phoneStateReceiver, context2, view);
                return;
            case 1:
                PhoneStateReceiver.clickIncomingCallInfo(phoneStateReceiver, context2, view);
                return;
            case 2:
                PhoneStateReceiver.clickCallInfoPos1(phoneStateReceiver, context2, view);
                return;
            case 3:
                PhoneStateReceiver.clickCallInfoPos2Alt(phoneStateReceiver, context2, view);
                return;
            case 4:
                PhoneStateReceiver.clickMuteToggleAlt(phoneStateReceiver, context2, view);
                return;
            case 5:
                PhoneStateReceiver.clickHorizontalToggle(phoneStateReceiver, context2, view);
                return;
            case 6:
                PhoneStateReceiver.clickHorizontalToggleAlt(phoneStateReceiver, context2, view);
                return;
            case 7:
                PhoneStateReceiver.clickCallInfoPos0(phoneStateReceiver, context2, view);
                return;
            case 8:
                PhoneStateReceiver.clickCallInfoPos1Alt(phoneStateReceiver, context2, view);
                return;
            case 9:
                PhoneStateReceiver.clickCallInfoPos2(phoneStateReceiver, context2, view);
                return;
            case 10:
                PhoneStateReceiver.clickMuteToggle(phoneStateReceiver, context2, view);
                return;
            case 11:
                PhoneStateReceiver.clickLayoutToggleAlt2(phoneStateReceiver, context2, view);
                return;
            default:
                PhoneStateReceiver.clickLayoutToggle(phoneStateReceiver, context2, view);
                return;
        }
    }
}
