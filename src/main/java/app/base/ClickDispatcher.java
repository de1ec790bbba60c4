/*
 * One View.OnClickListener shared by several screens. The kind given at construction picks the
 * branch, and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException on the first click. Among the branches are dialog buttons, collapsing a
 * toolbar's action view, showing a reminder dialog, finishing activities, cancelling a sheet
 * dialog and marking a language row as selected.
 */
package app.base;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import app.callscreen.ReminderFragment;
import app.reminder.ReminderDialog;
import app.ui.adapters.LanguageItemViewHolder;
import app.ui.adapters.LanguageListAdapter;
import sheet.SheetDialog;
import v4.ActivityCloser;

public final class ClickDispatcher implements View.OnClickListener {
	
	public final int kind;
	public final Object target;
	
	public ClickDispatcher(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View paramView) {
		
		switch (kind) {
			
		case 0:
		{
			DialogController controller = (DialogController) target;
			
			// the first and third buttons send no message of their own
			if (paramView == controller.firstButton);
			
			Message m = null;
			// Only the second button, and only when it has a message set, sends a message.
			// Message.obtain(Message) sends a copy, so the stored message stays reusable for later
			// clicks.
			if ((paramView == controller.secondButton) && (controller.secondButtonMessage != null))
				m = Message.obtain(controller.secondButtonMessage);
			
			else if (paramView == controller.thirdButton)
				;
			
			if (m != null)
				m.sendToTarget();
			
			// Whichever button was clicked, message 1 carrying the dialog is then posted to the
			// controller's handler.
			controller.handler
				.obtainMessage(1, controller.dialog)
				.sendToTarget();
			
			return;
		}
		
		case 1:
		{
			androidx.appcompat.widget.Toolbar toolbar
				= (androidx.appcompat.widget.Toolbar) target;
			
			toolbar.collapseActionView();
			
			return;
		}
		
		case 2: {
			ReminderFragment fragment =
				(ReminderFragment)target;
			Dialog d = new ReminderDialog(fragment.getActivity(), fragment.label, fragment.hint);
			// show() throws BadTokenException when the fragment's window token is no longer valid.
			// The exception is logged and the click is otherwise ignored.
			try {
				if (!d.isShowing()) {
					d.show();
				}
			} catch (WindowManager.BadTokenException e) {
				e.printStackTrace();
			}
			return;
		}
		
		case 3: {
			ActivityCloser closer = (ActivityCloser)target;
			closer.state = 2;
			closer.activity.finish();
			return;
		}

		case 4:
		{
			SheetDialog dialog = (SheetDialog)target;
			if ((dialog.cancelable) && (dialog.isShowing()))
			{
				// The styled boolean is read only on the first click and then cached together with
				// its flag. It defaults to true when the theme does not set it.
				if (!dialog.canceledOnTouchOutsideSet)
				{
					TypedArray typedArray = dialog.getContext().obtainStyledAttributes(new int[] { 16843611 });
					dialog.canceledOnTouchOutside = typedArray.getBoolean(0, true);
					typedArray.recycle();
					dialog.canceledOnTouchOutsideSet = true;
				}
				if (dialog.canceledOnTouchOutside) {
					dialog.cancel();
				}
			}
			return;
		}
		
		case 5: {
			com.google.android.material.datepicker.l_2 fragment = (com.google.android.material.datepicker.l_2)target;
			if (fragment.g == 2)
			{
				fragment.g(1);
				return;
			}
			if (fragment.g == 1)
			{
				fragment.g(2);
				return;
			}
			return;
		}
		case 6:
			RecordingActivity activity = (RecordingActivity) ((androidx.fragment.app.o0_2) target).e;
			boolean isHandledIntent = activity.getIntent().getBooleanExtra("isHandled", false);

			// An intent flagged isHandled removes the whole task from recents. Otherwise
			// finishAffinity closes this activity and the ones below it in the task that share its
			// affinity.
			if (isHandledIntent) {
				activity.finishAndRemoveTask();
			} else {
				activity.finishAffinity();
			}
			return;

		default: {
			LanguageItemViewHolder languageItemViewHolder = (LanguageItemViewHolder) target;
			com.google.api.gax.rpc.u_2 listener = languageItemViewHolder.adapter.listener;
			languageItemViewHolder.getAdapterPosition();
			Drawable drawable = languageItemViewHolder.adapter.context.getResources().getDrawable(R.drawable.radio_selected);
			languageItemViewHolder.selectionImage.setImageDrawable(drawable);
			// selectedPosition is static, so it is shared by every LanguageListAdapter. The old
			// row is rebound before the index moves to this one.
			if (LanguageListAdapter.selectedPosition != languageItemViewHolder.getAdapterPosition()) {
				languageItemViewHolder.adapter.notifyItemChanged(LanguageListAdapter.selectedPosition);
				LanguageListAdapter.selectedPosition = languageItemViewHolder.getAdapterPosition();
			}
		}
		}
	}
}
