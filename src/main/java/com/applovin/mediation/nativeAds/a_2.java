package com.applovin.mediation.nativeAds;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.callscreen.MessageFragment;
import app.recording.RecordingPopupListener;
import app.recording.RecordingsFragment;
import app.reminder.ColorViewHolder;
import app.ui.adapters.AudioAdapter;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;

import model.MusicItem;

/**
 * Click handlers chosen by kind. Kind 1: a reminder colour row picks its colour. Kind 7: the
 * "more" button of a recordings row opens popup_more under the button, whose entries go to
 * RecordingPopupListener (0 trim, 1 rename, 2 category, 3 ringtone, 4 share, 5 delete); the
 * fragment is the owner of the adapters' shared selection listener. Kind 2: the message page's Send
 * opens an SMS to the caller with the typed text, or the chosen quick reply when nothing is typed.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ColorViewHolder holder = (ColorViewHolder) owner;
            int position = holder.getAdapterPosition();
            // The picked colour is the one the dialog saves; every row is redrawn so that only
            // it shows the selection frame.
            if (position != -1) {
                holder.adapter.dialog.selectedColorIndex = position;
                holder.adapter.notifyDataSetChanged();
            }
            return;
        }
        if (kind == 2) {
            MessageFragment page = (MessageFragment) owner;
            String typed = page.messageText.getText().toString().trim();
            String number = ((CallerInfoActivity) page.requireActivity()).mobileNumber;
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            sms.putExtra("sms_body", typed.isEmpty() ? page.replyMessage : typed);
            page.startActivity(sms);
            return;
        }
        if (kind != 7) {
            return;
        }
        MusicItem item = (MusicItem) owner;
        RecordingsFragment fragment = (RecordingsFragment) AudioAdapter.selectionListener.c;
        View content = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_more, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        content.findViewById(R.id.tvTrim).setOnClickListener(new RecordingPopupListener(fragment, item, popup, 0));
        content.findViewById(R.id.tvRename).setOnClickListener(new RecordingPopupListener(fragment, item, popup, 1));
        content.findViewById(R.id.tvEditTag).setOnClickListener(new RecordingPopupListener(fragment, item, popup, 2));
        content.findViewById(R.id.tvSetRington).setOnClickListener(new RecordingPopupListener(fragment, item, popup, 3));
        content.findViewById(R.id.tvShare).setOnClickListener(new RecordingPopupListener(fragment, item, popup, 4));
        content.findViewById(R.id.tvDelete).setOnClickListener(new RecordingPopupListener(fragment, item, popup, 5));
        popup.showAsDropDown(view, 0, 0);
    }
}
