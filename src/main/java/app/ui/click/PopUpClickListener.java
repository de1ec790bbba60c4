/*
 * A click listener for the pop-up screen that finishes the activity on any click. The action code
 * is stored, but every branch does the same thing.
 */
package app.ui.click;

import android.view.View;

import com.garmelio.audiomemosnotes.activities.PopUpActivity;

public final class PopUpClickListener implements View.OnClickListener {
    public final PopUpActivity activity;
    public final int action;

    public PopUpClickListener(PopUpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
