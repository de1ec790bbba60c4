/*
 * Item-click listener whose kind selects between two paths: forwarding a choice made in a dialog's
 * list, or committing a selection on owner.J before dismissing the owner.
 */
package app.base;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
	
	public final int kind;
	public final Object owner;
	public final Object target;

	public SpinnerItemClickListener(int kind, Object owner, Object target) {
		this.kind = kind;
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		switch (kind) {

			case 0:
			{
				DialogParams owner = (DialogParams) this.owner;
				owner.itemClickListener.onClick(((DialogController) target).dialog, position);
				// The item listener always runs first. The dialog stays open only when keepOpen is
				// set.
				if (!owner.keepOpen)
					((DialogController) target).dialog.dismiss();
				return;
			}

			default:
			{
				androidx.appcompat.widget.p0_2 owner = (androidx.appcompat.widget.p0_2) this.owner;
				owner.J.setSelection(position);
				// performItemClick runs only when a listener is set, and it uses the id that
				// owner.G reports for that position.
				if (owner.J.getOnItemClickListener() != null)
					owner.J.performItemClick(v, position, owner.G.getItemId(position));
				owner.dismiss();
				return;
			}
		}
	}
}
