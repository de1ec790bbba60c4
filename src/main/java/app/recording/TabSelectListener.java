/*
 * Handles a click on one of the three tabs in the ringtone dialog. It stores a sound type of 1, 2
 * or 3 in the fragment's soundRequest for index 0, 1 or any other value. The clicked tab gets the
 * main background and white text, while the other two lose their background and turn grey. The
 * dialog builds three instances, each naming its own tab first, so only the last tab clicked stays
 * highlighted.
 */
package app.recording;

import android.view.View;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;

public final class TabSelectListener implements View.OnClickListener {
    /**
     * 0 maps to soundRequest 1, 1 to 2 and any other value to 3; the dialog passes 0 for the
     * ringtone tab, 1 for alarm and 2 for notification.
     */
    public final int index;
    public final RecordingsFragment fragment;
    public final TextView otherTab;
    public final TextView anotherTab;
    public final TextView tab;

    public TabSelectListener(RecordingsFragment recordingsFragment, TextView textView, TextView textView2, TextView textView3, int i) {
        this.index = i;
        this.fragment = recordingsFragment;
        this.tab = textView;
        this.otherTab = textView2;
        this.anotherTab = textView3;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        TextView textView = anotherTab;
        TextView textView2 = otherTab;
        TextView textView3 = tab;
        RecordingsFragment recordingsFragment = fragment;
        // highlight the chosen tab, grey out the other two and remember the sound type
        switch (i) {
            // The branches differ only in the value written to soundRequest; the styling of the
            // three views is the same in each.
            case 0:
                recordingsFragment.soundRequest = 1;
                textView3.setBackgroundResource(R.drawable.bg_main);
                textView3.setTextColor(recordingsFragment.getResources().getColor(R.color.white));
                // Clearing the background removes the highlight from a tab that was selected
                // earlier, keeping a single highlighted tab.
                textView2.setBackground(null);
                textView2.setTextColor(recordingsFragment.getResources().getColor(R.color.gray));
                textView.setBackground(null);
                textView.setTextColor(recordingsFragment.getResources().getColor(R.color.gray));
                return;
            case 1:
                recordingsFragment.soundRequest = 2;
                textView3.setBackgroundResource(R.drawable.bg_main);
                textView3.setTextColor(recordingsFragment.getResources().getColor(R.color.white));
                textView2.setBackground(null);
                textView2.setTextColor(recordingsFragment.getResources().getColor(R.color.gray));
                textView.setBackground(null);
                textView.setTextColor(recordingsFragment.getResources().getColor(R.color.gray));
                return;
            default:
                recordingsFragment.soundRequest = 3;
                textView3.setBackgroundResource(R.drawable.bg_main);
                textView3.setTextColor(recordingsFragment.getResources().getColor(R.color.white));
                textView2.setBackground(null);
                textView2.setTextColor(recordingsFragment.getResources().getColor(R.color.gray));
                textView.setBackground(null);
                textView.setTextColor(recordingsFragment.getResources().getColor(R.color.gray));
                return;
        }
    }
}
