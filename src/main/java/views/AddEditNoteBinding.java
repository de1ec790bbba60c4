/*
 * Collects the note editor's views in one object. inflate builds the layout without a parent, and
 * the constructor looks up each child once by id. Callers then reach views through fields instead
 * of searching the tree again. The layout's root must be a LinearLayout, and the shimmer
 * placeholder is wrapped in its own binding.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import audio.ShimmerBinding;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.utils.WaveformView;

/**
 * The views of activity_add_note that the note editor and its listeners use.
 */
public final class AddEditNoteBinding {
    public final LinearLayout root;
    public final LinearLayout adView;
    public final WaveformView audioRecordView;
    public final SeekBar audioSeekBar;
    public final ImageView ivAddAudioFromStorage;
    public final ImageView ivAddTask;
    public final ImageView ivBack;
    public final ImageView ivDiscard;
    public final ImageView ivMore;
    public final ImageView ivNewRecode;
    public final ImageView ivPlayPause;
    public final ImageView ivRecord;
    public final ImageView ivSave;
    public final ShimmerBinding layoutShimmerView;
    public final LinearLayout llPlayer;
    public final LinearLayout llPlayerView;
    public final LinearLayout llRecording;
    public final LinearLayout llWaves;
    public final RecyclerView rvAudioList;
    public final RecyclerView rvTask;
    public final TextView tvCurrentTime;
    public final EditText tvNoteContent;
    public final EditText tvTitle;
    public final TextView tvTotalTime;
    public final TextView txtTimer;
    public final TextView txtTimer1;

    public AddEditNoteBinding(View view) {
        // The cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
        root = (LinearLayout) view;
        // findViewById searches the whole tree below the root, so an id missing from the layout
        // leaves its field null here rather than failing.
        adView = view.findViewById(R.id.adView);
        audioRecordView = view.findViewById(R.id.audioRecordView);
        audioSeekBar = view.findViewById(R.id.audioSeekBar);
        ivAddAudioFromStorage = view.findViewById(R.id.ivAddAudioFromStorage);
        ivAddTask = view.findViewById(R.id.ivAddTask);
        ivBack = view.findViewById(R.id.ivBack);
        ivDiscard = view.findViewById(R.id.ivDiscard);
        ivMore = view.findViewById(R.id.ivMore);
        ivNewRecode = view.findViewById(R.id.ivNewRecode);
        ivPlayPause = view.findViewById(R.id.ivPlayPause);
        ivRecord = view.findViewById(R.id.ivRecord);
        ivSave = view.findViewById(R.id.ivSave);
        // The included shimmer layout gets its own binding, so its inner views are reached through
        // layoutShimmerView.
        layoutShimmerView = ShimmerBinding.bind(view.findViewById(R.id.layoutShimmerView));
        llPlayer = view.findViewById(R.id.llPlayer);
        llPlayerView = view.findViewById(R.id.llPlayerView);
        llRecording = view.findViewById(R.id.llRecording);
        llWaves = view.findViewById(R.id.llWaves);
        rvAudioList = view.findViewById(R.id.rvAudioList);
        rvTask = view.findViewById(R.id.rvTask);
        tvCurrentTime = view.findViewById(R.id.tvCurrentTime);
        tvNoteContent = view.findViewById(R.id.tvNoteContent);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTotalTime = view.findViewById(R.id.tvTotalTime);
        txtTimer = view.findViewById(R.id.txtTimer);
        txtTimer1 = view.findViewById(R.id.txtTimer1);
    }

    public static AddEditNoteBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, nothing is attached; the caller must add
        // getRoot() to a window or parent itself.
        return new AddEditNoteBinding(inflater.inflate(R.layout.activity_add_note, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
