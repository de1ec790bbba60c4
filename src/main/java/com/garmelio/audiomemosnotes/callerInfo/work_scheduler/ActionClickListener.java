/*
 * Handles a click with an action chosen by index. Indexes 0 and 1 forward the context and clicked
 * view to two PhoneStateReceiver launch helpers. Any other index builds and shows a confirmation
 * dialog from the dialog_delete layout, with its own title text and the name row hidden.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.click.ButtonClickListener;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final Context context;

    public ActionClickListener(Context context2, int i) {
        this.index = i;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Context context2 = this.context;
        switch (i) {
            case 0:
                PhoneStateReceiver.performLaunchSplashScreen(context2, view);
                return;
            case 1:
                PhoneStateReceiver.performLaunchSplashScreenAlt(context2, view);
                return;
            default:
                // A new dialog is built on every click, so repeated taps can stack several
                // dialogs.
                Dialog dialog = new Dialog(context2);
                tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_delete, false, -1, -2));
                TextView textView = (TextView) dialog.findViewById(R.id.tvDelete);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tvCancel);
                TextView textView3 = (TextView) dialog.findViewById(R.id.tvName);
                ((TextView) dialog.findViewById(R.id.tvTitle)).setText(R.string.are_you_sure_translate);
                // The tvName row is hidden.
                textView3.setVisibility(View.GONE);
                // The delete and cancel buttons get ButtonClickListener modes 2 and 3, and each is
                // handed this dialog instance.
                textView.setOnClickListener(new ButtonClickListener(dialog, 2));
                textView2.setOnClickListener(new ButtonClickListener(dialog, 3));
                dialog.show();
                return;
        }
    }
}
