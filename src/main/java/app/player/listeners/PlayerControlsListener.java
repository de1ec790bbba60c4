/*
 * Handles the player screen's toolbar and transport buttons, with one instance per button and the
 * action number choosing the behaviour. Most actions first check the activity's isPlayable flag
 * and show its error instead of acting. The handlers read and change the activity's shared state
 * directly: its MediaPlayer, progress timer, current position, duration, binding views and window
 * dim level. The more, volume and speed actions open popups whose item, seek bar and dismiss
 * listeners live in sibling classes of this package. Each popup dims the window to 0.7 until its
 * dismiss listener sets it back to 1.
 */
package app.player.listeners;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.utils.WaveformView;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public final class PlayerControlsListener implements View.OnClickListener {

    public final PlayerActivity activity;
    /**
     * Action numbers: 0 trim, 1 share, 2 more menu, 3 volume popup, 4 speed popup, 5 play or
     * pause, 6 skip forward, 7 skip back, anything else back navigation.
     */
    public final int action;

    public PlayerControlsListener(PlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns, so no action falls through into the next.
        switch (this.action) {
            case 0:
                PlayerActivity playerActivity = this.activity;
                // Each tap is logged as an AudioPlayer analytics event before the playable check,
                // so refused taps are logged too.
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Trim Audio");
                playerActivity.firebaseAnalytics.logEvent("AudioPlayer", bundle);
                if (!playerActivity.isPlayable) {
                    playerActivity.showError();
                    return;
                }
                try {
                    String str = playerActivity.musicItem.path;
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(str);
                    // The duration comes as a string of milliseconds.
                    String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mediaMetadataRetriever.release();
                    // Integer division drops the remainder, so 3999 ms gives 3 seconds and is
                    // refused below, while 4000 ms gives 4 and is allowed. A null or non-numeric
                    // duration throws NumberFormatException, which the catch turns into the trim
                    // error toast.
                    int seconds = Integer.parseInt(durationText) / 1000;
                    Log.e("TAG", "TRIM : " + seconds);
                    // Only recordings longer than three seconds can be trimmed
                    if (seconds <= 3) {
                        Toast.makeText(playerActivity, playerActivity.getResources().getString(R.string.trim_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Playback, the progress timer and the waveform are stopped or cleared after the
                    // duration check, so they are left as they are when trimming is refused.
                    MediaPlayer mediaPlayer = playerActivity.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        playerActivity.mediaPlayer.stop();
                    }
                    Timer timer = playerActivity.progressTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    WaveformView waveformView = playerActivity.binding.waveformView;
                    waveformView.amplitudes.clear();
                    waveformView.invalidate();
                    // TrimAudioActivity receives the whole item plus its path and name as separate
                    // extras, and from_app is passed through unchanged.
                    Intent intent = new Intent(playerActivity, TrimAudioActivity.class);
                    intent.putExtra("musicItem", playerActivity.musicItem);
                    intent.putExtra("MUSIC_URI", playerActivity.musicItem.path);
                    intent.putExtra("MUSIC_NAME", playerActivity.musicItem.name);
                    intent.putExtra("from_app", playerActivity.fromApp);
                    playerActivity.startActivity(intent);
                    // The player finishes after launching the trimmer, so it is removed from the
                    // back stack and leaving the trimmer does not return to this stopped player.
                    playerActivity.finish();
                    return;
                } catch (IOException | NumberFormatException unused) {
                    Toast.makeText(playerActivity, playerActivity.getResources().getString(R.string.trim_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                PlayerActivity playerActivity2 = this.activity;
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Share Audio");
                playerActivity2.firebaseAnalytics.logEvent("AudioPlayer", bundle2);
                if (!playerActivity2.isPlayable) {
                    playerActivity2.showError();
                    return;
                }
                // Sharing needs a file that still exists at the item's path; a deleted file gets a
                // toast and no share sheet.
                File file = new File(playerActivity2.musicItem.path);
                if (!file.exists()) {
                    Toast.makeText(playerActivity2, R.string.audio_file_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The authority is the package name plus .fileprovider, which must match a
                // FileProvider declared in the manifest. getUriForFile throws
                // IllegalArgumentException for a file outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(playerActivity2, playerActivity2.getPackageName() + ".fileprovider", file);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("audio/*");
                intent2.putExtra("android.intent.extra.STREAM", uri);
                // The grant gives the receiving app read access to the content URI. Without it, the
                // chosen app cannot open the shared audio.
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser always shows the app list, with the share_music_file string as its
                // title.
                playerActivity2.startActivity(Intent.createChooser(intent2, playerActivity2.getString(R.string.share_music_file)));
                return;
            case 2:
                if (!this.activity.isPlayable) {
                    this.activity.showError();
                    return;
                }
                PlayerActivity playerActivity3 = this.activity;
                View popupView = ((LayoutInflater) playerActivity3.getSystemService("layout_inflater")).inflate(R.layout.popup_menu, null);
                // The last argument makes the popup focusable; together with outside touch, a tap
                // outside closes it and fires its dismiss listener.
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(50.0f);
                // Dims the screen while the popup is open
                WindowManager.LayoutParams attributes = playerActivity3.getWindow().getAttributes();
                attributes.alpha = 0.7f;
                playerActivity3.getWindow().setAttributes(attributes);
                // Dismiss action 0 sets the alpha back to 1. The three menu items map to
                // PopupMenuItemListener actions 0 for the tag, 1 for the ringtone and 2 for
                // delete.
                popupWindow.setOnDismissListener(new PopupDismissListener(playerActivity3, 0));
                popupView.findViewById(R.id.tvEditTag).setOnClickListener(new PopupMenuItemListener(playerActivity3, popupWindow, 0));
                popupView.findViewById(R.id.tvSetRington).setOnClickListener(new PopupMenuItemListener(playerActivity3, popupWindow, 1));
                popupView.findViewById(R.id.tvDelete).setOnClickListener(new PopupMenuItemListener(playerActivity3, popupWindow, 2));
                // Anchored under the tapped button with no offset.
                popupWindow.showAsDropDown(view, 0, 0);
                return;
            case 3:
                if (!this.activity.isPlayable) {
                    this.activity.showError();
                    return;
                }
                PlayerActivity playerActivity4 = this.activity;
                View popupView2 = ((LayoutInflater) playerActivity4.getSystemService("layout_inflater")).inflate(R.layout.popup_volume, null);
                PopupWindow popupWindow2 = new PopupWindow(popupView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setFocusable(true);
                popupWindow2.setElevation(50.0f);
                WindowManager.LayoutParams attributes2 = playerActivity4.getWindow().getAttributes();
                attributes2.alpha = 0.7f;
                playerActivity4.getWindow().setAttributes(attributes2);
                VerticalSeekBar verticalSeekBar = (VerticalSeekBar) popupView2.findViewById(R.id.volumeSeekBar);
                AudioManager audioManager = (AudioManager) playerActivity4.getSystemService("audio");
                // The seek bar runs from 0 to the music stream's maximum,
                // so each step of progress is one volume step.
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                verticalSeekBar.setMax(streamMaxVolume);
                verticalSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                // VolumeSeekBarListener gets the same AudioManager and the maximum read above.
                verticalSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(playerActivity4, audioManager, streamMaxVolume));
                // Keeps the seek bar in step with volume changes made by the hardware keys
                VolumeChangeReceiver volumeChangeReceiver = new VolumeChangeReceiver(audioManager, verticalSeekBar);
                // This registration stays active until the popup's dismiss listener unregisters
                // it, so the receiver must be handed to that listener; a popup that never
                // dismissed would leave it registered.
                playerActivity4.registerReceiver(volumeChangeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
                // The volume button is hidden while the popup is up, and the
                // dismiss listener shows it again.
                view.setVisibility(View.INVISIBLE);
                popupWindow2.setOnDismissListener(new VolumePopupDismissListener(playerActivity4, volumeChangeReceiver, view));
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                popupView2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Centres the popup horizontally under the button. For a button at x 100 that is
                // 60 wide and a popup 200 wide, x is 100 + 30 - 100 = 30, and y is the button's
                // top plus its height, which is its bottom edge.
                popupWindow2.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + (view.getWidth() / 2) + (-(popupView2.getMeasuredWidth() / 2)), location[1] + view.getHeight());
                popupWindow2.showAsDropDown(view, 0, 0);
                return;
            case 4:
                if (!this.activity.isPlayable) {
                    this.activity.showError();
                    return;
                }
                PlayerActivity playerActivity5 = this.activity;
                View popupView3 = ((LayoutInflater) playerActivity5.getSystemService("layout_inflater")).inflate(R.layout.popup_speed, null);
                PopupWindow popupWindow3 = new PopupWindow(popupView3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow3.setOutsideTouchable(true);
                popupWindow3.setFocusable(true);
                popupWindow3.setElevation(50.0f);
                WindowManager.LayoutParams attributes3 = playerActivity5.getWindow().getAttributes();
                attributes3.alpha = 0.7f;
                playerActivity5.getWindow().setAttributes(attributes3);
                // Dismiss action 1 restores full brightness. The four speed views map to
                // PopupMenuItemListener actions 3 to 6, which are 0.5x, 1x, 1.5x and 2x.
                popupWindow3.setOnDismissListener(new PopupDismissListener(playerActivity5, 1));
                popupView3.findViewById(R.id.tvs1).setOnClickListener(new PopupMenuItemListener(playerActivity5, popupWindow3, 3));
                popupView3.findViewById(R.id.tvs2).setOnClickListener(new PopupMenuItemListener(playerActivity5, popupWindow3, 4));
                popupView3.findViewById(R.id.tvs3).setOnClickListener(new PopupMenuItemListener(playerActivity5, popupWindow3, 5));
                popupView3.findViewById(R.id.tvs4).setOnClickListener(new PopupMenuItemListener(playerActivity5, popupWindow3, 6));
                int[] location2 = new int[2];
                view.getLocationOnScreen(location2);
                popupView3.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Uses the same centring as the volume popup, with this popup's own measured
                // width.
                popupWindow3.showAtLocation(view, Gravity.NO_GRAVITY, location2[0] + (view.getWidth() / 2) + (-(popupView3.getMeasuredWidth() / 2)), location2[1] + view.getHeight());
                popupWindow3.showAsDropDown(view, 0, 0);
                return;
            case 5:
                if (!this.activity.isPlayable) {
                    this.activity.showError();
                    return;
                }
                MediaPlayer mediaPlayer2 = this.activity.mediaPlayer;
                // With no player yet, the tap does nothing, not even the error.
                if (mediaPlayer2 == null) {
                    return;
                }
                // isStopped becomes true on pause and false on resume, and the icon is set to the
                // action the next tap will take.
                if (mediaPlayer2.isPlaying()) {
                    this.activity.mediaPlayer.pause();
                    this.activity.isStopped = true;
                    this.activity.binding.playPauseButton.setImageResource(R.drawable.ic_play);
                    return;
                }
                this.activity.mediaPlayer.start();
                this.activity.isStopped = false;
                this.activity.binding.playPauseButton.setImageResource(R.drawable.iv_pause);
                return;
            case 6:
                // Skips forward five seconds if that stays within the recording
                if (this.activity.isPlayable) {
                    PlayerActivity playerActivity6 = this.activity;
                    // currentPosition is cut to an int before the check. With a duration of 60000,
                    // a position of 58000 would reach 63000 and is ignored, while 55000 reaches
                    // exactly 60000 and is allowed.
                    if (((int) playerActivity6.currentPosition) + 5000 > playerActivity6.duration) {
                        return;
                    }
                    PlayerActivity playerActivity7 = this.activity;
                    double d = playerActivity7.currentPosition + 5000.0;
                    // The stored position is updated along with the seek, so the next tap's check
                    // starts from the new value.
                    playerActivity7.currentPosition = d;
                    playerActivity7.mediaPlayer.seekTo((int) d);
                    return;
                }
                this.activity.showError();
                return;
            case 7:
                // Skips back five seconds if that stays after the start
                if (this.activity.isPlayable) {
                    PlayerActivity playerActivity8 = this.activity;
                    // The target must stay above 0: at 5000 the target is 0 and the tap is
                    // ignored, and at 7000 playback seeks to 2000. Any position up to 5000 ms
                    // therefore stays where it is.
                    if (((int) playerActivity8.currentPosition) - 5000 <= 0) {
                        return;
                    }
                    PlayerActivity playerActivity9 = this.activity;
                    double d2 = playerActivity9.currentPosition - 5000.0;
                    playerActivity9.currentPosition = d2;
                    playerActivity9.mediaPlayer.seekTo((int) d2);
                    return;
                }
                this.activity.showError();
                return;
            default:
                // The back action skips the playable check and goes through the back dispatcher,
                // so any registered back callbacks get the event.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
