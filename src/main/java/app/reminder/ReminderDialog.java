/*
 * Builds the set-reminder dialog for one contact: onCreate inflates the layout, looks up its
 * views, attaches ReminderButtonClickListener to the dismiss, cancel and save controls, opens the
 * reminder database, presets the time picker, and loads the colour palette for ColorAdapter. The
 * listeners and adapter read the public fields set here, so they only work after onCreate has run.
 */
package app.reminder;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.loader.TypedDelegate;
import app.work.ReminderDatabase;

import com.prisazo.aftercall.R;
import com.prisazo.aftercall.others.DateTimePicker;
import com.prisazo.aftercall.others.WrapContentLinearLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

public final class ReminderDialog extends Dialog {
    public final Context context;
    /**
     * Filled in onCreate from the reminder_colors array; null until then.
     */
    public int[] colors;
    /**
     * Index into colors of the chosen swatch; it starts at 0, so the first palette colour is
     * preselected and save reads colors[selectedColorIndex].
     */
    public int selectedColorIndex = 0;
    public ReminderDatabase database;
    /**
     * Overwritten by the constructor; the save handler treats an empty name as a cue to put the
     * mobile number in the title.
     */
    public String name = "";
    public String mobileNumber = "";
    public ImageView dismissButton;
    public EditText titleInput;
    public DateTimePicker timePicker;
    public RecyclerView colorList;
    public TextView cancelButton;
    public TextView saveButton;
    public ColorAdapter colorAdapter;

    public ReminderDialog(FragmentActivity context, String name, String mobileNumber) {
        super(context);

        this.context = context;
        this.name = name;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_set_reminder);
        this.setCancelable(true);

        Window window = this.getWindow();

        window.setBackgroundDrawableResource(17170445);
        FirebaseAnalytics.getInstance(this.context);

        this.dismissButton = this.findViewById(R.id.mImgDismiss);
        this.titleInput = this.findViewById(R.id.reminderTitle);
        this.timePicker = this.findViewById(R.id.time_picker);
        this.colorList = this.findViewById(R.id.reminderColorListView);
        this.cancelButton = this.findViewById(R.id.mTvCancel);
        this.saveButton = this.findViewById(R.id.mTvSave);

        this.dismissButton.setOnClickListener(new ReminderButtonClickListener(this, 0));
        this.cancelButton.setOnClickListener(new ReminderButtonClickListener(this, 1));
        this.saveButton.setOnClickListener(new ReminderButtonClickListener(this, 2));

        this.database = new ReminderDatabase(this.getContext(), 7);
        this.timePicker.setOnDateChangeListener(new TypedDelegate(this, 2));
        // Default reminder time is five minutes from now
        this.timePicker.setDate(Calendar.getInstance().getTimeInMillis() + 0x493E0L);

        TypedArray colorPalette = this.context.getResources().obtainTypedArray(R.array.reminder_colors);
        this.colors = new int[colorPalette.length()];

        for (int i = 0; i < colorPalette.length(); ++i) {
            // An entry that is not a colour becomes 0 through getColor's default.
            this.colors[i] = colorPalette.getColor(i, 0);
        }

        // The adapter is created only after colors is filled, so its first getItemCount sees the
        // full palette.
        this.colorAdapter = new ColorAdapter(this, this.getContext());
        this.colorList.setLayoutManager(new WrapContentLinearLayoutManager());
        this.colorList.setAdapter(this.colorAdapter);
    }
}
