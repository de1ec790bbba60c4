/*
 * Holds the views of two different screen layouts under one set of field names, with one
 * constructor per layout. Fields are typed as View or a shared widget class, so one slot can hold,
 * for example, an AudioTrimView in one layout and a LinearLayout in the other. The second
 * constructor also fills alias fields that point at the same view objects as the main fields.
 * adContainer and bannerShimmer are set by both constructors.
 */
package app.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import layouts.ShimmerLayoutBinding;

import com.google.android.material.tabs.TabLayout;
import com.garmelio.audiomemosnotes.views.AudioTrimView;

public final class PlaybackViewHolder {
    /**
     * Declared as View because the first layout supplies an AudioTrimView and the second a
     * LinearLayout. Callers must check the runtime type before casting.
     */
    public final View controlsRow;
    public final LinearLayout footerRow;
    public final View progressBar;
    public final View timeDisplay;
    public final View waveformBar;
    public final ImageView optionsButton;
    public final View volumeBar;
    public final ImageView speedButton;
    public final LinearLayout headerRow;
    public final View bottomDivider;
    public final ImageView skipBackButton;
    public final TextView subtitleLabel;
    public final ImageView skipForwardButton;
    public final View seekBarTrack;
    public final ImageView forwardButton;
    /**
     * Holds a SeekBar in the first layout and a TabLayout in the second.
     */
    public final View seekBar;
    public final TextView titleLabel;
    public final ImageView playButton;
    public final RelativeLayout trimControl;
    public final ImageView rewindButton;
    public final ShimmerLayoutBinding topDivider;
    /** The names other screens' code reads these views of the main screen by (second layout only). */
    public EditText searchInput;
    /**
     * These fields are not final. The first constructor leaves them null, except adContainer,
     * which both constructors set to footerRow.
     */
    public LinearLayout searchBar, searchLayout, selectionBar, selectionLayout, toolbarLayout, titleLayout, adContainer;
    public ImageView titleView, selectIcon, selectAllIcon;
    public ShimmerLayoutBinding bannerShimmer;

    /**
     * First layout: waveformBar, progressBar, seekBarTrack, timeDisplay and bottomDivider arrive
     * as TextViews, and seekBar as a real SeekBar.
     */
    public PlaybackViewHolder(LinearLayout headerRow, LinearLayout footerRow, AudioTrimView controlsRow,
            TextView subtitleLabel, TextView bottomDivider, ImageView rewindButton,
            ImageView playButton, TextView waveformBar, TextView progressBar, ImageView forwardButton,
            ImageView skipBackButton, ImageView skipForwardButton, ImageView speedButton,
            ImageView optionsButton, ImageView volumeBar, TextView seekBarTrack,
            RelativeLayout trimControl, ShimmerLayoutBinding topDivider, SeekBar seekBar,
            TextView timeDisplay, TextView titleLabel) {
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.controlsRow = controlsRow;
        this.subtitleLabel = subtitleLabel;
        this.bottomDivider = bottomDivider;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.waveformBar = waveformBar;
        this.progressBar = progressBar;
        this.forwardButton = forwardButton;
        this.skipBackButton = skipBackButton;
        this.skipForwardButton = skipForwardButton;
        this.speedButton = speedButton;
        this.optionsButton = optionsButton;
        this.volumeBar = volumeBar;
        this.seekBarTrack = seekBarTrack;
        this.trimControl = trimControl;
        this.topDivider = topDivider;
        this.seekBar = seekBar;
        this.timeDisplay = timeDisplay;
        this.titleLabel = titleLabel;
        // These aliases share objects with footerRow and topDivider, and no extra views are
        // created.
        this.adContainer = footerRow;
        this.bannerShimmer = topDivider;
    }

    /**
     * Second layout: timeDisplay is a ViewPager2, titleLabel is an EditText and several rows are
     * LinearLayouts.
     */
    public PlaybackViewHolder(LinearLayout headerRow, LinearLayout footerRow, ImageView rewindButton,
            ImageView playButton, ImageView forwardButton, ImageView skipBackButton,
            ImageView skipForwardButton, ImageView speedButton, ImageView optionsButton,
            RelativeLayout trimControl, ShimmerLayoutBinding topDivider, LinearLayout controlsRow,
            LinearLayout bottomDivider, LinearLayout waveformBar, LinearLayout progressBar,
            LinearLayout volumeBar, LinearLayout seekBarTrack, TabLayout seekBar,
            ViewPager2 timeDisplay, EditText titleLabel, TextView subtitleLabel) {
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.forwardButton = forwardButton;
        this.skipBackButton = skipBackButton;
        this.skipForwardButton = skipForwardButton;
        this.speedButton = speedButton;
        this.optionsButton = optionsButton;
        this.trimControl = trimControl;
        this.topDivider = topDivider;
        this.controlsRow = controlsRow;
        this.bottomDivider = bottomDivider;
        this.waveformBar = waveformBar;
        this.progressBar = progressBar;
        this.volumeBar = volumeBar;
        this.seekBarTrack = seekBarTrack;
        this.seekBar = seekBar;
        this.timeDisplay = timeDisplay;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        // Each alias is the same object as the field it copies. For example, searchBar,
        // searchLayout and progressBar all refer to one LinearLayout, so a change made through one
        // is seen through the others.
        this.searchInput = titleLabel;
        this.searchBar = this.searchLayout = progressBar;
        this.selectionBar = this.selectionLayout = volumeBar;
        this.toolbarLayout = this.titleLayout = controlsRow;
        this.titleView = skipForwardButton;
        // In this layout, titleView is the skip-forward image, and both selection icons are the
        // speed button's image.
        this.selectIcon = this.selectAllIcon = speedButton;
        this.adContainer = footerRow;
        this.bannerShimmer = topDivider;
    }
}
