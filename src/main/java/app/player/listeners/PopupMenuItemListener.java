/*
 * Handles taps on the items of the player's more menu and speed popup, with the action number
 * choosing the item. Actions 0 to 2 log an analytics event and open a dialog for editing the
 * recording's category, choosing a ringtone type or deleting it, and wire the dialog buttons to
 * listeners in other classes. Higher actions set the MediaPlayer's speed, update the speed label
 * and play button, and close the speed popup. Closing a popup fires its dismiss listener, which
 * restores the window brightness.
 */
package app.player.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.ColoredSpinnerAdapter;
import app.listeners.CategorySpinnerListener;
import app.listeners.DialogClickListener;
import app.listeners.DismissClickListener;
import app.ui.click.ButtonClickListener;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

import java.util.List;

import utils.ViewUtils;

public final class PopupMenuItemListener implements View.OnClickListener {

    public final PopupWindow popupWindow;
    public final PlayerActivity activity;
    /**
     * 0 edits the category, 1 sets the ringtone, 2 deletes, 3 to 5 are the speeds 0.5x, 1x and
     * 1.5x, and anything else is 2x.
     */
    public final int action;

    public PopupMenuItemListener(PlayerActivity activity, PopupWindow popupWindow, int i) {
        this.action = i;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlayerActivity playerActivity = this.activity;
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Edit Category Dialog");
                playerActivity.firebaseAnalytics.logEvent("AudioPlayer", bundle);
                final Dialog dialog = new Dialog(playerActivity);
                tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_category, false, -1, -2));
                TextView textView = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tvSave);
                TextView textView3 = (TextView) dialog.findViewById(R.id.tvCancel);
                final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
                // The category must be non-null here. The placeholder value Select gets the
                // set-category title, and any other value gets the edit-tag title.
                if (playerActivity.musicItem.category.equals("Select")) {
                    textView.setText(playerActivity.getString(R.string.set_category));
                } else {
                    textView.setText(playerActivity.getString(R.string.edit_tag));
                }
                List categories = playerActivity.waveformHelper.loadCategories();
                // The same list object fills the spinner and is given to CategorySpinnerListener,
                // so positions in one match the other.
                ArrayAdapter adapter = new ColoredSpinnerAdapter(playerActivity, playerActivity, categories, categories, 2);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setOnItemSelectedListener(new CategorySpinnerListener(playerActivity, categories, spinner, 1));
                // Preselects the recording's current category when it is in the list
                int index = categories.indexOf(playerActivity.musicItem.category);
                if (index != -1) {
                    spinner.setSelection(index);
                }
                textView3.setOnClickListener(new ButtonClickListener(dialog, 10));
                // Save is handled by DialogClickListener action 6 with the spinner and dialog, and
                // cancel by ButtonClickListener action 10.
                textView2.setOnClickListener(new DialogClickListener(playerActivity, spinner, dialog, 6));
                // The popup closes before the dialog shows, so the window is back at full
                // brightness behind it.
                this.popupWindow.dismiss();
                dialog.show();
                return;
            case 1:
                PlayerActivity playerActivity2 = this.activity;
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Set Ringtone Dialog");
                playerActivity2.firebaseAnalytics.logEvent("AudioPlayer", bundle2);
                Dialog dialog2 = new Dialog(playerActivity2);
                // Back presses and outside taps can't cancel the dialog, so it stays until one of
                // its buttons handles it.
                dialog2.setCancelable(false);
                tr1.setWindowBackground(0, ViewUtils.setupDialog(dialog2, R.layout.dialog_set_ringtone, -1, -2));
                TextView textView4 = (TextView) dialog2.findViewById(R.id.tvRingtone);
                TextView textView5 = (TextView) dialog2.findViewById(R.id.tvAlarm);
                TextView textView6 = (TextView) dialog2.findViewById(R.id.tvNotification);
                TextView textView7 = (TextView) dialog2.findViewById(R.id.tvCancel);
                TextView textView8 = (TextView) dialog2.findViewById(R.id.tvSet);
                // Each option's listener gets the tapped view first, which is the one it
                // highlights. Ringtone stores type 1, alarm 2 and notification 3 in the activity's
                // selectedType.
                textView4.setOnClickListener(new PlaybackTabListener(playerActivity2, textView4, textView5, textView6, 0));
                textView5.setOnClickListener(new PlaybackTabListener(playerActivity2, textView5, textView4, textView6, 1));
                textView6.setOnClickListener(new PlaybackTabListener(playerActivity2, textView6, textView5, textView4, 2));
                // PlayerOptionClickListener receives the dialog but not the popup, unlike cancel,
                // which gets both.
                textView8.setOnClickListener(new PlayerOptionClickListener(playerActivity2, dialog2, 0));
                textView7.setOnClickListener(new DismissClickListener(dialog2, this.popupWindow, 3));
                dialog2.show();
                // Here the popup closes after the dialog is shown, the reverse of the category
                // case.
                this.popupWindow.dismiss();
                return;
            case 2:
                PlayerActivity playerActivity3 = this.activity;
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Delete Dialog");
                playerActivity3.firebaseAnalytics.logEvent("AudioPlayer", bundle3);
                final Dialog dialog3 = new Dialog(playerActivity3);
                dialog3.setCancelable(false);
                tr1.setWindowBackground(0, ViewUtils.setupDialog(dialog3, R.layout.dialog_delete, -1, -2));
                TextView textView9 = (TextView) dialog3.findViewById(R.id.tvDelete);
                TextView textView10 = (TextView) dialog3.findViewById(R.id.tvCancel);
                ((TextView) dialog3.findViewById(R.id.tvName)).setText(playerActivity3.musicItem.name);
                // The popup stays open under this dialog, and both buttons' listeners receive it
                // along with the dialog.
                textView9.setOnClickListener(new DialogClickListener(playerActivity3, dialog3, this.popupWindow, 5));
                textView10.setOnClickListener(new DismissClickListener(dialog3, this.popupWindow, 4));
                dialog3.show();
                return;
            case 3:
                // Only the speed in the player's current PlaybackParams is replaced. Setting a
                // non-zero speed makes MediaPlayer play, which is why the icon switches to pause.
                this.activity.mediaPlayer.setPlaybackParams(this.activity.mediaPlayer.getPlaybackParams().setSpeed(0.5f));
                this.activity.binding.playPauseButton.setImageResource(R.drawable.iv_pause);
                this.activity.binding.speedText.setText("0.5x");
                this.popupWindow.dismiss();
                return;
            case 4:
                this.activity.mediaPlayer.setPlaybackParams(this.activity.mediaPlayer.getPlaybackParams().setSpeed(1.0f));
                this.activity.binding.playPauseButton.setImageResource(R.drawable.iv_pause);
                // The label text matches the speed set above; the four speed branches differ only
                // in these two values.
                this.activity.binding.speedText.setText("1x");
                this.popupWindow.dismiss();
                return;
            case 5:
                this.activity.mediaPlayer.setPlaybackParams(this.activity.mediaPlayer.getPlaybackParams().setSpeed(1.5f));
                this.activity.binding.playPauseButton.setImageResource(R.drawable.iv_pause);
                this.activity.binding.speedText.setText("1.5x");
                this.popupWindow.dismiss();
                return;
            default:
                // The default branch is action 6 from the speed popup, and any larger number also
                // lands here at 2x.
                this.activity.mediaPlayer.setPlaybackParams(this.activity.mediaPlayer.getPlaybackParams().setSpeed(2.0f));
                this.activity.binding.playPauseButton.setImageResource(R.drawable.iv_pause);
                this.activity.binding.speedText.setText("2x");
                this.popupWindow.dismiss();
                return;
        }
    }
}
