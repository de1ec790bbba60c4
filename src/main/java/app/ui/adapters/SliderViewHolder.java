/*
 * Keeps the single ImageView of a slider_item row, found once so that binding only sets its image.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public SliderViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
    }
}
