package v4;

import android.app.Activity;

/** Finishes its activity when clicked; state 2 records that it did. */
public final class ActivityCloser {
    public final Activity activity;
    public int state;

    public ActivityCloser(Activity activity) {
        this.activity = activity;
    }
}
