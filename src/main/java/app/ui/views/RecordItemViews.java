/*
 * Holds the views of a recording list item for two layout variants under one set of field names,
 * with one constructor per variant. Fields whose widget class differs between the variants are
 * typed as View, ViewGroup or Object. A caller therefore has to know which constructor built the
 * holder, or test the runtime type, before casting. Every field is final and set by both
 * constructors; only the widget classes differ.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import audio.ShimmerBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garmelio.audiomemosnotes.utils.WaveformView;

public final class RecordItemViews {
    /**
     * A RelativeLayout in the first variant and a LinearLayout in the second, hence ViewGroup.
     * leftPanel and rightPanel differ in the same way.
     */
    public final ViewGroup cardContainer;
    public final ViewGroup leftPanel;
    public final View overlayView;
    /**
     * A TextView in the first variant and an ImageView in the second. overlayView follows the same
     * pattern.
     */
    public final View progressIndicator;
    public final ViewGroup rightPanel;
    public final ImageView shareButton;
    /**
     * Typed as Object because one constructor passes a TextView and the other a ShimmerBinding.
     */
    public final Object titleCard;
    public final TextView fileNameLabel;
    public final RelativeLayout timeRow;
    public final LinearLayout forwardRow;
    public final LinearLayout rewindRow;
    /**
     * A TextView in the first variant and a RecyclerView in the second, so list operations need an
     * instanceof check and a cast.
     */
    public final View recyclerList;
    /**
     * A LottieAnimationView in the first variant and a LinearLayout in the second.
     */
    public final View lottieAnimation;
    public final TextView positionLabel;
    public final TextView durationLabel;
    /**
     * TextView covers both variants because the second one passes an EditText, which is a
     * TextView.
     */
    public final TextView noteEditor;
    /**
     * A TextView in the first variant and a LinearLayout in the second; dividerTop matches.
     */
    public final View dividerBottom;
    public final View dividerTop;
    public final LinearLayout waveformLayout;
    public final ImageView playButton;
    public final ImageView pauseButton;
    public final ImageView stopButton;
    public final ImageView deleteButton;
    /**
     * A TextView in the first variant and a ConstraintLayout in the second.
     */
    public final View trimHandle;
    /**
     * A WaveformView in the first variant and a plain LinearLayout in the second.
     */
    public final View waveformView;

    /**
     * First variant: the waveform is a WaveformView, the animation is a LottieAnimationView, and
     * the labels, dividers and titleCard are TextViews.
     */
    public RecordItemViews(LinearLayout root, WaveformView waveformView,
            ImageView playButton, ImageView pauseButton, ImageView stopButton,
            ImageView deleteButton, ImageView shareButton, LinearLayout waveformLayout,
            RelativeLayout timeRow, RelativeLayout leftPanel, RelativeLayout rightPanel,
            LinearLayout rewindRow, LinearLayout forwardRow,
            LottieAnimationView lottieAnimation, RelativeLayout cardContainer,
            TextView positionLabel, TextView fileNameLabel,
            TextView durationLabel, TextView dividerTop,
            TextView dividerBottom, TextView trimHandle,
            TextView progressIndicator, TextView overlayView, TextView titleCard,
            TextView recyclerList, TextView noteEditor) {
        this.waveformView = waveformView;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.waveformLayout = waveformLayout;
        this.timeRow = timeRow;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.rewindRow = rewindRow;
        this.forwardRow = forwardRow;
        this.lottieAnimation = lottieAnimation;
        this.cardContainer = cardContainer;
        this.positionLabel = positionLabel;
        this.fileNameLabel = fileNameLabel;
        this.durationLabel = durationLabel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.trimHandle = trimHandle;
        this.progressIndicator = progressIndicator;
        this.overlayView = overlayView;
        this.titleCard = titleCard;
        this.recyclerList = recyclerList;
        this.noteEditor = noteEditor;
    }

    /**
     * Second variant: the title card arrives as a ShimmerBinding rather than a view, the list as a
     * RecyclerView and the note as an editable EditText.
     */
    public RecordItemViews(LinearLayout root, LinearLayout waveformLayout,
            ConstraintLayout trimHandle, ImageView playButton, ImageView pauseButton,
            ImageView stopButton, ImageView deleteButton, ImageView shareButton,
            ImageView progressIndicator, ImageView overlayView, RelativeLayout timeRow,
            ShimmerBinding titleCard, LinearLayout rewindRow,
            LinearLayout forwardRow, LinearLayout waveformView,
            LinearLayout leftPanel, LinearLayout rightPanel,
            LinearLayout lottieAnimation, LinearLayout cardContainer,
            LinearLayout dividerTop, LinearLayout dividerBottom, RecyclerView recyclerList,
            TextView positionLabel, TextView fileNameLabel,
            EditText noteEditor, TextView durationLabel) {
        this.waveformLayout = waveformLayout;
        this.trimHandle = trimHandle;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.progressIndicator = progressIndicator;
        this.overlayView = overlayView;
        this.timeRow = timeRow;
        this.titleCard = titleCard;
        this.rewindRow = rewindRow;
        this.forwardRow = forwardRow;
        this.waveformView = waveformView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.lottieAnimation = lottieAnimation;
        this.cardContainer = cardContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.recyclerList = recyclerList;
        this.positionLabel = positionLabel;
        this.fileNameLabel = fileNameLabel;
        this.noteEditor = noteEditor;
        this.durationLabel = durationLabel;
    }
}
