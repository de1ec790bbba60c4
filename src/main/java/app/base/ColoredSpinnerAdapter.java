/*
 * Spinner adapter that renders the strings of items2 with the platform simple_spinner_item layout
 * and recolors the row at the last index of a second list. kind chooses both the owner type that
 * supplies resources and the color. RecordingFragment (kind 0 and any unlisted kind) and
 * TrimAudioActivity (3) use holo_red_light. AddEditNoteActivity (1), PlayerActivity (2) and
 * RecordingsFragment (4) use appColor. The owner is only used for getResources, but the cast still
 * fails with ClassCastException if the owner is not the type that kind names.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

import app.recording.RecordingsFragment;
import app.recording.RecordingFragment;

import java.util.List;

public final class ColoredSpinnerAdapter extends ArrayAdapter {

	public final int kind;
	public final Object owner;
	/**
	 * Only the size of this list is read. The displayed strings come from the list passed to
	 * super, so the highlighted index follows this list even when the two lists differ in length.
	 */
	public final Object items;

	public ColoredSpinnerAdapter(Object owner, Context context,List items2, List items, int kind) {
		super(context, android.R.layout.simple_spinner_item, items2);
		this.kind=kind;
		this.owner=owner;
		this.items=items;
	}


	/**
	 * Example: with four entries in items, listsize is 3 and only position 3 is recolored. An
	 * empty items gives -1, which matches no position.
	 */
	@Override
	public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
		switch (kind){
			default:{
				// The owner cast runs before anything else, so a wrong owner type fails even for
				// rows that keep their default color.
				RecordingFragment owner=(RecordingFragment) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getView(position, convertView, parent);
				// The root of simple_spinner_item is itself the TextView with id text1, so this
				// lookup returns the row view.
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(android.R.color.holo_red_light));

				}
				return view;
			}
			case 1:{
				AddEditNoteActivity owner = (AddEditNoteActivity) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(R.color.appColor));

				}
				return view;
			}
			case 2:{
				PlayerActivity owner = (PlayerActivity) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(R.color.appColor));

				}
				return view;
			}
			case 3:{
				TrimAudioActivity owner = (TrimAudioActivity) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(android.R.color.holo_red_light));

				}
				return view;
			}

			case 4:{
				RecordingsFragment owner=(RecordingsFragment) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(R.color.appColor));

				}
				return view;
			}
		}
	}

	/**
	 * Uses the same per-kind color for the last row as getView, but every other row is explicitly
	 * set to black, so a recycled dropdown row never keeps the highlight color.
	 */
	@Override
	public View getDropDownView(int position, View convertView,
								ViewGroup parent) {

		switch (kind){
			default:{
				RecordingFragment owner=(RecordingFragment) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(android.R.color.holo_red_light));

				} else {
					// Black is the platform color resource, so non-highlighted rows are black
					// whatever the theme.
					tv.setTextColor(owner.getResources().getColor(android.R.color.black));
				}
				return view;
			}
			case 1:{
				AddEditNoteActivity owner = (AddEditNoteActivity) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(R.color.appColor));

				} else {
					tv.setTextColor(owner.getResources().getColor(android.R.color.black));
				}
				return view;
			}
			case 2:{
				PlayerActivity owner = (PlayerActivity) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(R.color.appColor));

				} else {
					tv.setTextColor(owner.getResources().getColor(android.R.color.black));
				}
				return view;
			}
			case 3:{
				TrimAudioActivity owner = (TrimAudioActivity) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(android.R.color.holo_red_light));

				} else {
					tv.setTextColor(owner.getResources().getColor(android.R.color.black));
				}
				return view;
			}
			case 4:{
				RecordingsFragment owner=(RecordingsFragment) ColoredSpinnerAdapter.this.owner;
				int listsize = ((List<String>) items).size() - 1;
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				if (position == listsize) {

					tv.setTextColor(owner.getResources().getColor(R.color.appColor));

				} else {
					tv.setTextColor(owner.getResources().getColor(android.R.color.black));
				}
				return view;
			}
		}
	}
}
