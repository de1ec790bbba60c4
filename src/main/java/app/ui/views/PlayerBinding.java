/*
 * Looks up the views of an inflated activity_player layout once and keeps them in final fields.
 * Four of them are also stored under a second alias field, and the banner's shimmer placeholder
 * gets a nested binding of its own. inflate creates the tree without a parent and passes its
 * LinearLayout root to the constructor.
 */
package app.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.utils.WaveformView;

import layouts.ShimmerLayoutBinding;

/**
 * The views of activity_player. Where callers read one view under two names (ivPlayPause and
 * playPauseButton, tvSpeed and speedText, tvTag and tagText, adView and adContainer), both fields
 * hold the same view.
 */
public final class PlayerBinding {
    public final LinearLayout root;
    public final LinearLayout adView;
    public final LinearLayout adContainer;
    public final ShimmerLayoutBinding bannerShimmer;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final TextView tvName;
    public final TextView tvTag;
    public final TextView tagText;
    public final WaveformView waveformView;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final ImageView ivBackward;
    public final ImageView ivPlayPause;
    public final ImageView playPauseButton;
    public final ImageView ivForward;
    public final ImageView ivCut;
    public final ImageView ivShare;
    public final ImageView ivVolume;
    public final TextView tvSpeed;
    public final TextView speedText;

    public PlayerBinding(LinearLayout root) {
        this.root = root;
        adView = root.findViewById(R.id.adView);
        // The alias is copied from adView rather than looked up again, so when the layout has no
        // adView both fields are null together.
        adContainer = adView;
        // The shimmer placeholder is resolved through its own binding class at construction time,
        // from the view with id layoutShimmerView.
        bannerShimmer = ShimmerLayoutBinding.bind(root.findViewById(R.id.layoutShimmerView));
        ivBack = root.findViewById(R.id.ivBack);
        ivMore = root.findViewById(R.id.ivMore);
        tvName = root.findViewById(R.id.tvName);
        tvTag = root.findViewById(R.id.tvTag);
        tagText = tvTag;
        // The field is named waveformView, but the view it reads has the id audioRecordView, the
        // same id FragmentAfterCallBinding uses for its waveform.
        waveformView = root.findViewById(R.id.audioRecordView);
        seekBar = root.findViewById(R.id.seekBar);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        ivBackward = root.findViewById(R.id.ivBackward);
        ivPlayPause = root.findViewById(R.id.ivPlayPause);
        playPauseButton = ivPlayPause;
        ivForward = root.findViewById(R.id.ivForward);
        ivCut = root.findViewById(R.id.ivCut);
        ivShare = root.findViewById(R.id.ivShare);
        ivVolume = root.findViewById(R.id.ivVolume);
        tvSpeed = root.findViewById(R.id.tvSpeed);
        speedText = tvSpeed;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflater returns the layout's own root,
        // which the cast requires to be a LinearLayout. The root's XML layout params are not
        // applied, since there is no parent to resolve them against.
        return new PlayerBinding((LinearLayout) inflater.inflate(R.layout.activity_player, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
