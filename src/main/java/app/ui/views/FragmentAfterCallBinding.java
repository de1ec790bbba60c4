/*
 * Wraps an inflated fragment_after_call view tree and looks up each of its views once, in the
 * constructor, so callers reach them through final fields instead of repeating findViewById.
 * inflate builds the tree and hands it to the constructor. getRoot returns the top view the
 * constructor cast and kept.
 */
package app.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.utils.WaveformView;

/**
 * The views of fragment_after_call that the after-call page and its listeners use.
 */
public final class FragmentAfterCallBinding {
    public final LinearLayout root;
    public final WaveformView audioRecordView;
    public final SeekBar audioSeekBar;
    public final ImageView ivAddTask;
    public final ImageView ivBack;
    public final ImageView ivDiscard;
    public final ImageView ivNewRecode;
    public final ImageView ivPlayPause;
    public final ImageView ivRecord;
    public final ImageView ivSave;
    public final LinearLayout llPlayer;
    public final LinearLayout llPlayerView;
    public final LinearLayout llRecording;
    public final LinearLayout llWaves;
    public final RecyclerView rvAudioList;
    public final RecyclerView rvTask;
    public final TextView tvCurrentTime;
    public final TextView tvName;
    public final EditText tvNoteContent;
    public final EditText tvTitle;
    public final TextView tvTotalTime;
    public final TextView txtTimer;
    public final TextView txtTimer1;

    public FragmentAfterCallBinding(View view) {
        // The cast requires the layout's top view to be a LinearLayout; any other root type throws
        // ClassCastException here, before any lookup runs.
        root = (LinearLayout) view;
        // Each lookup searches the whole tree under view. An id absent from the layout leaves its
        // field null rather than failing, so the fault only shows later, when a caller touches
        // that field.
        audioRecordView = view.findViewById(R.id.audioRecordView);
        audioSeekBar = view.findViewById(R.id.audioSeekBar);
        ivAddTask = view.findViewById(R.id.ivAddTask);
        ivBack = view.findViewById(R.id.ivBack);
        ivDiscard = view.findViewById(R.id.ivDiscard);
        ivNewRecode = view.findViewById(R.id.ivNewRecode);
        ivPlayPause = view.findViewById(R.id.ivPlayPause);
        ivRecord = view.findViewById(R.id.ivRecord);
        ivSave = view.findViewById(R.id.ivSave);
        llPlayer = view.findViewById(R.id.llPlayer);
        llPlayerView = view.findViewById(R.id.llPlayerView);
        llRecording = view.findViewById(R.id.llRecording);
        llWaves = view.findViewById(R.id.llWaves);
        rvAudioList = view.findViewById(R.id.rvAudioList);
        rvTask = view.findViewById(R.id.rvTask);
        tvCurrentTime = view.findViewById(R.id.tvCurrentTime);
        tvName = view.findViewById(R.id.tvName);
        // tvNoteContent and tvTitle are EditTexts, and the generic findViewById infers that type
        // from the field. A view of another type under either id fails the cast here.
        tvNoteContent = view.findViewById(R.id.tvNoteContent);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTotalTime = view.findViewById(R.id.tvTotalTime);
        txtTimer = view.findViewById(R.id.txtTimer);
        txtTimer1 = view.findViewById(R.id.txtTimer1);
    }

    public static FragmentAfterCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater adds the tree to parent and returns parent, not
        // the layout's root. The constructor would then cast and search parent, so callers pass
        // false to receive the layout's own root.
        return new FragmentAfterCallBinding(inflater.inflate(R.layout.fragment_after_call, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
