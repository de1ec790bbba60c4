/*
 * Shows a list of drawable resource IDs as pages of single images, with one SliderViewHolder per
 * item. The list is held by reference, so its size at each call sets the item count.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

import java.util.List;

public final class SliderAdapter extends RecyclerView.Adapter {
    public final List<Integer> images;

    public SliderAdapter(List<Integer> images) {
        this.images = images;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    /**
     * Each Integer is unboxed for setImageResource, so a null entry throws NullPointerException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SliderViewHolder) holder).imageView.setImageResource(this.images.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new SliderViewHolder(view);
    }
}
