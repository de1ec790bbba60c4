/*
 * Holds the views of one palette swatch row and wires a click listener onto its outer frame when
 * the holder is created.
 */
package app.reminder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.aftercall.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ColorAdapter adapter;
    public final ImageView colorView;
    public final FrameLayout frame;
    public final FrameLayout selectionFrame;

    public ColorViewHolder(ColorAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        this.frame = view.findViewById(R.id.frameMain);
        this.colorView = view.findViewById(R.id.frame_color_item);
        // The highlight that ColorAdapter shows only for the selected colour.
        this.selectionFrame = view.findViewById(R.id.frame_selected_back);

        // The click handler is given this holder, through which the adapter and its dialog can be
        // reached.
        this.frame.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 1));
    }
}
