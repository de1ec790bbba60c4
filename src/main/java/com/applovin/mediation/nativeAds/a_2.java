package com.applovin.mediation.nativeAds;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.recording.RecordingPopupListener;
import app.recording.RecordingsFragment;
import app.ui.adapters.AudioAdapter;

import com.garmelio.audiomemosnotes.R;

import model.MusicItem;

/**
 * The "more" button of a recordings row (kind 7): opens popup_more under the button, whose entries
 * go to RecordingPopupListener (0 trim, 1 rename, 2 category, 3 ringtone, 4 share, 5 delete). The
 * fragment is the owner of the adapters' shared selection listener.
 */
public final class a_2 implements View.OnClickListener {
    public final MusicItem item;

    public a_2(MusicItem item, int kind) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        RecordingsFragment fragment = (RecordingsFragment) AudioAdapter.selectionListener.c;
        View content = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_more, null);
        PopupWindow popup = new PopupWindow(content, -2, -2, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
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
