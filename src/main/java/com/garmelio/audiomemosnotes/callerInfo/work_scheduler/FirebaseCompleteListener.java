/*
 * Completion callback for a Play services Task on behalf of a PhoneStateReceiver. Both indexes log
 * the milliseconds since the receiver's start time, index 0 with an "Activate" label and any other
 * index with "Fetch Time", and then call applyFirebaseConfig. The task's result and success are
 * not checked, so the config is applied whether or not the task succeeded.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FirebaseCompleteListener implements OnCompleteListener {
    public final Context context;
    public final int index;
    public final PhoneStateReceiver receiver;

    public FirebaseCompleteListener(PhoneStateReceiver phoneStateReceiver, Context context2, int i) {
        this.index = i;
        this.receiver = phoneStateReceiver;
        this.context = context2;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.index;
        Context context2 = this.context;
        PhoneStateReceiver phoneStateReceiver = this.receiver;
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("Firebase Activate-----");
                // Wall-clock milliseconds minus getStartTime, logged only.
                sb.append(System.currentTimeMillis() - PhoneStateReceiver.getStartTime(phoneStateReceiver));
                sb.append(",,,");
                Log.d("ASD", sb.toString());
                PhoneStateReceiver.applyFirebaseConfig(phoneStateReceiver, context2);
                return;
            default:
                Log.d("ASD", "Firebase Fetch Time-----" + (System.currentTimeMillis() - PhoneStateReceiver.getStartTime(phoneStateReceiver)));
                PhoneStateReceiver.applyFirebaseConfig(phoneStateReceiver, context2);
                return;
        }
    }
}
