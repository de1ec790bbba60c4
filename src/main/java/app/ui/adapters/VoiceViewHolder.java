/*
 * Looks up the name, size, duration, thumbnail, translate and more views of an inflated voice row
 * once, so VoiceAdapter can rebind them on every scroll without searching the view tree again.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

public final class VoiceViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView durationView;
    /**
     * VoiceAdapter switches this between the play and play-hint icons to mark the current track.
     */
    public final ImageView thumbView;
    public final ImageView translateButton;
    public final ImageView moreButton;


    public VoiceViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tvName);
        sizeView = itemView.findViewById(R.id.tvSize);
        durationView = itemView.findViewById(R.id.tvDuration);
        translateButton = itemView.findViewById(R.id.ivTranslate);
        moreButton = itemView.findViewById(R.id.ivMore);
        thumbView = itemView.findViewById(R.id.ivThumb);
        LinearLayout mainLayout = itemView.findViewById(R.id.llMain);
    }
}
