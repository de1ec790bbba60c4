/*
 * Styles a set of three text options as a single choice and records that choice on the player
 * activity. The ringtone dialog in PopupMenuItemListener gives each of its three options its own
 * instance, always passing the tapped view as firstTab and the other two after it. That lets
 * onClick highlight firstTab and grey out the rest without knowing which option was tapped, so
 * only the action decides the stored type.
 */
package app.player.listeners;

import android.view.View;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

public final class PlaybackTabListener implements View.OnClickListener {

    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final PlayerActivity activity;
    /**
     * Picks the value written to selectedType: 0 stores 1, 1 stores 2, and any other value stores
     * 3.
     */
    public final int action;

    /**
     * Argument order matters: textView must be the view this listener is attached to, since it is
     * the one onClick highlights.
     */
    public PlaybackTabListener(PlayerActivity activity, TextView textView, TextView textView2, TextView textView3, int i) {
        this.action = i;
        this.activity = activity;
        this.firstTab = textView;
        this.secondTab = textView2;
        this.thirdTab = textView3;
    }

    @Override
    public final void onClick(View view) {
        // Stores the chosen type and highlights the tapped option over the other two
        switch (this.action) {
            case 0:
                this.activity.selectedType = 1;
                this.firstTab.setBackgroundResource(R.drawable.bg_main);
                this.firstTab.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.secondTab.setBackground(null);
                this.secondTab.setTextColor(this.activity.getResources().getColor(R.color.gray));
                this.thirdTab.setBackground(null);
                this.thirdTab.setTextColor(this.activity.getResources().getColor(R.color.gray));
                return;
            case 1:
                this.activity.selectedType = 2;
                this.firstTab.setBackgroundResource(R.drawable.bg_main);
                this.firstTab.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.secondTab.setBackground(null);
                this.secondTab.setTextColor(this.activity.getResources().getColor(R.color.gray));
                this.thirdTab.setBackground(null);
                this.thirdTab.setTextColor(this.activity.getResources().getColor(R.color.gray));
                return;
            default:
                // The default branch serves action 2 and any other number, so an unexpected action
                // selects type 3.
                this.activity.selectedType = 3;
                this.firstTab.setBackgroundResource(R.drawable.bg_main);
                this.firstTab.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.secondTab.setBackground(null);
                this.secondTab.setTextColor(this.activity.getResources().getColor(R.color.gray));
                this.thirdTab.setBackground(null);
                this.thirdTab.setTextColor(this.activity.getResources().getColor(R.color.gray));
                return;
        }
    }
}
