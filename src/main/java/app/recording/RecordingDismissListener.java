/*
 * Makes RecordingActivity's static adsLayout visible whenever the dialog this listener is attached
 * to is dismissed.
 */
package app.recording;

import android.content.DialogInterface;
import android.view.View;

import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

public final class RecordingDismissListener implements DialogInterface.OnDismissListener {
     @Override
     public final void onDismiss(DialogInterface dialogInterface) {
          RecordingActivity.adsLayout.setVisibility(View.VISIBLE);
     }
}
