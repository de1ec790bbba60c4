/*
 * Performs one of two jobs for a PhoneStateReceiver, chosen by index. Index 0 formats the elapsed
 * call time into the shared PhoneStateReceiver.mTvTime view and re-posts itself on customHandler.
 * Any other index calls requestAdmobNative, but only when the fallback type is 1, the caller info
 * has not started, no such request has been made, and no MAX native ad is held.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import text.NameBuilder;

import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import constants.Permissions;

public final class CallTimerRunnable implements Runnable {
    public final int index;
    public final Context context;
    public final PhoneStateReceiver receiver;

    public CallTimerRunnable(PhoneStateReceiver phoneStateReceiver, Context context2, int i) {
        this.index = i;
        this.receiver = phoneStateReceiver;
        this.context = context2;
    }

    @Override
    public final void run() {
        int i = this.index;
        Context context2 = this.context;
        PhoneStateReceiver phoneStateReceiver = this.receiver;
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // Milliseconds of uptime since the receiver's start time. The next line adds
                // timeSwapBuff to this.
                long start = SystemClock.uptimeMillis() - PhoneStateReceiver.getStartTime(phoneStateReceiver);
                // i2 is total seconds, i3 total minutes, i4 hours and i5 seconds within the
                // minute. For 3725 s: i3 = 62, i4 = 1, i5 = 5.
                int i2 = (int) ((PhoneStateReceiver.getTimeSwapBuff(phoneStateReceiver) + start) / 1000);
                int i3 = i2 / 60;
                int i4 = i3 / 60;
                int i5 = i2 % 60;
                // When the stored "number" value differs from the text of the contact-name view,
                // it is saved as the outgoing number on every tick.
                if (!(c_2.getString(context2, "number", "") == null || PhoneStateReceiver.getContactNameView(phoneStateReceiver).getText().equals(c_2.getString(context2, "number", "")))) {
                    PhoneStateReceiver.setOutgoingSavedNumber(phoneStateReceiver, c_2.getString(context2, "number", ""));
                }
                // The hours prefix comes from NameBuilder, then minutes within the hour and
                // seconds follow, so 3725 s ends in "02:05".
                if (i4 > 0) {
                    TextView timeView = PhoneStateReceiver.mTvTime;
                    StringBuilder builder = NameBuilder.newBuilder(sb.toString(), i4, ":");
                    StringBuilder sb2 = new StringBuilder();
                    // i3 % 60 gives minutes within the hour, for example 62 → 02.
                    sb2.append(String.format("%02d", new Object[]{Integer.valueOf(i3 % 60)}));
                    sb2.append(":");
                    builder.append(sb2.toString());
                    builder.append(String.format("%02d", new Object[]{Integer.valueOf(i5)}));
                    timeView.setText(builder.toString());
                } else {
                    TextView timeView2 = PhoneStateReceiver.mTvTime;
                    StringBuilder sb3 = new StringBuilder();
                    // With no hours, i3 is below 60, so 125 s shows as "02:05".
                    sb3.append(String.format("%02d", new Object[]{Integer.valueOf(i3)}));
                    sb3.append(":");
                    sb3.append(sb.toString());
                    sb3.append(String.format("%02d", new Object[]{Integer.valueOf(i5)}));
                    timeView2.setText(sb3.toString());
                }
                // A zero delay re-queues the runnable straight away, so the display keeps updating
                // until this runnable is removed from customHandler.
                PhoneStateReceiver.customHandler.postDelayed(this, 0);
                return;
            default:
                if (Permissions.adFallbackType == 1 && !phoneStateReceiver.isCallerInfoStarted && !PhoneStateReceiver.getAdmobRequested(phoneStateReceiver).get() && PhoneStateReceiver.nativeAdMaxAd == null) {
                    PhoneStateReceiver.requestAdmobNative(phoneStateReceiver, context2);
                    return;
                }
                return;
        }
    }
}
