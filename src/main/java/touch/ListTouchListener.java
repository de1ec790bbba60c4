package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

/**
 * Touching the recordings list (kind 2) takes the focus from the recordings screen's search field,
 * whose focus listener then hides the keyboard; the touch itself still goes to the list.
 */
public final class ListTouchListener implements View.OnTouchListener {

    public ListTouchListener(Fragment fragment, int kind) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        RecordingActivity.binding.titleLabel.clearFocus();
        return false;
    }
}
