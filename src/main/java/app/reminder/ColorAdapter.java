/*
 * Shows the reminder dialog's colour palette as a list of swatches, reading both the colours and
 * the chosen index straight from the dialog on every bind, so the adapter keeps no copy of its
 * own.
 */
package app.reminder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.aftercall.R;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ReminderDialog dialog;

    public ColorAdapter(ReminderDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        int[] colors = this.dialog.colors;

        // Returns 0 while the dialog's colours are still null, that is, before its onCreate has
        // filled the palette.
        return colors != null ? colors.length : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ImageView imageView = colorViewHolder.colorView;
        ReminderDialog dialog = this.dialog;

        imageView.setImageTintList(ColorStateList.valueOf(dialog.colors[position]));

        int selectedColorIndex = dialog.selectedColorIndex;
        FrameLayout selectionFrame = colorViewHolder.selectionFrame;

        // Only the swatch at the dialog's selected index shows its selection frame, and every
        // other row hides it with GONE, so a recycled row never keeps an old highlight.
        if (position == selectedColorIndex) {
            selectionFrame.setVisibility(View.VISIBLE);
        } else {
            selectionFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_reminder_color, parent, false);

        return new ColorViewHolder(this, view);
    }
}
