/*
 * Sends each back press to the most recently added enabled callback, or to the fallback runnable
 * when none is enabled. It also keeps the platform back-invoked registration in step with whether
 * any callback is enabled: addCallback and updateEnabledCallbacks recompute hasEnabledCallbacks,
 * and a change on API 33 or later flips the registration. o0_2 callbacks do not go through
 * handleOnBackPressed. Instead, onBackPressed switches on their d field and applies per-screen
 * back behaviour to the object in e: closing selection or search bars, showing interstitial ads,
 * saving notes, or moving between activities.
 */
package androidx.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.o0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import app.base.ClickDispatcher;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.FullScreenAdCallback;
import app.recording.RecordingsFragment;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;
import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceNoteSettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceRecordingSettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.applock.AppLockActivity;
import com.garmelio.audiomemosnotes.activities.settings.applock.ChangePasswordActivity;
import com.garmelio.audiomemosnotes.activities.settings.applock.CreatePasswordActivity;
import com.garmelio.audiomemosnotes.activities.settings.applock.LockSettingActivity;

import ads.AdUnitIds;

import state.RecordingState;

import kotlin.collections.ArrayDeque;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
    /**
     * Runs when no callback is enabled; if it is null, such a back press does nothing.
     */
    public final Runnable fallbackOnBackPressed;

    /**
     * Kept oldest to newest; onBackPressed scans from the end, so a later enabled callback wins
     * over an earlier one.
     */
    public final ArrayDeque<OnBackPressedCallback> onBackPressedCallbacks;

    /**
     * Reset to null at the start of every onBackPressed.
     */
    public OnBackPressedCallback selectedCallback;

    /**
     * Built only on API 33 and later; while it is null, registration updates do nothing.
     */
    public OnBackInvokedCallback onBackInvokedCallback;

    /**
     * While this is null, updateBackInvokedCallbackRegistration does nothing, whatever the enabled
     * state.
     */
    public OnBackInvokedDispatcher onBackInvokedDispatcher;
    /**
     * True between a call to b and the matching call to c, so neither one runs twice in a row.
     */
    public boolean backInvokedCallbackRegistered;

    /**
     * Last result of updateEnabledCallbacks; only a change in this value touches the registration.
     */
    public boolean hasEnabledCallbacks;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        super();
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        this.onBackPressedCallbacks = new ArrayDeque<>();
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 and up gets the callback from BackAnimationApi34, passing two
            // BackProgressCallback and two BackInvokedOrCancelledCallback instances with indices 0
            // and 1. API 33 gets it from BackInvokedApi33 with one BackInvokedOrCancelledCallback
            // at index 2.
            this.onBackInvokedCallback = Build.VERSION.SDK_INT >= 34 ? BackAnimationApi34.a.a(new BackProgressCallback(this, 0), new BackProgressCallback(this, 1), new BackInvokedOrCancelledCallback(this, 0), new BackInvokedOrCancelledCallback(this, 1)) : BackInvokedApi33.a.a(new BackInvokedOrCancelledCallback(this, 2));
        }
    }

    /**
     * A callback offered with a DESTROYED lifecycle is ignored: no cancellable is attached and the
     * enabled state is not recomputed.
     */
    public final void addCallback(LifecycleOwner owner, OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // The attached LifecycleOnBackPressedCancellable carries this dispatcher, the lifecycle
        // and the callback.
        onBackPressedCallback.addCancellable(new LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback));
        this.updateEnabledCallbacks();
        // For an o0_2 the c field is set to an EnabledCallbacksUpdater for this dispatcher only
        // after the enabled state has been recomputed once.
        if (onBackPressedCallback instanceof o0_2) ((o0_2) onBackPressedCallback).c = new EnabledCallbacksUpdater(this, 0);
    }

    /**
     * Example: with callbacks [A enabled, B disabled, C enabled], C is picked. With [A enabled, B
     * disabled], the scan passes B and picks A. With none enabled, the fallback runs.
     */
    public final void onBackPressed() {
        Object candidate;
        // Search from the most recently added callback for the first enabled one.
        ListIterator iterator = this.onBackPressedCallbacks.listIterator(this.onBackPressedCallbacks.getSize());
        while(true) {
            if (iterator.hasPrevious()) {
                candidate = iterator.previous();
                if (!((OnBackPressedCallback)candidate).isEnabled()) {
                    continue;
                }
            } else {
                candidate = null;
            }
            break;
        }
        OnBackPressedCallback callback = (OnBackPressedCallback)candidate;
        // Cleared before dispatch, whichever path follows.
        this.selectedCallback = null;
        // No enabled callback: the press goes to the fallback, or is dropped if there is none.
        if (callback == null) {
            if (this.fallbackOnBackPressed != null) {
                this.fallbackOnBackPressed.run();
                return;
            }
            return;
        }

        // Every enabled callback must be an o0_2: d picks the branch below and e is the object
        // that branch casts to its own type, so a mismatch between d and e throws
        // ClassCastException.
        // Callbacks of the libraries (the fragment manager's) run their own handling.
        if (!(callback instanceof o0_2)) { callback.handleOnBackPressed(); return; }
        o0_2 backCallback = (o0_2) callback;
        Object target = backCallback.e;
        switch (backCallback.d) {

            case 0:
                // Pending transactions run first so the back-stack count includes them. With
                // entries, the top one is popped at once; otherwise dispatch starts again from the
                // newest enabled callback.
                FragmentManager manager = (FragmentManager) target;
                manager.executePendingTransactions();
                if (manager.getBackStackEntryCount() > 0) {
                    manager.popBackStackImmediate();
                    return;
                } else {
                    onBackPressed();
                    return;
                }

            case 1:
                // Logs under the tag TAG, then finishes the language screen.
                Log.e("TAG", "handleOnBackPressed");
                ((LanguageActivity) target).finish();
                return;

            case 2:
                AddEditNoteActivity addEditNoteActivity = (AddEditNoteActivity) target;

                // taskAdapter.hideKeyboard runs first; then any focused view loses focus and the
                // soft input is hidden for its window, before any navigation.
                addEditNoteActivity.taskAdapter.hideKeyboard();
                View currentFocus = addEditNoteActivity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                    ((InputMethodManager) addEditNoteActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // While not recording, the playback runnable is removed and the screen is left.
                // While recording, the discard dialog is shown whether paused or not.
                if (!RecordingState.isRecording) {
                    addEditNoteActivity.playbackHandler.removeCallbacks(addEditNoteActivity.playbackRunnable);
                    // With isNoteSaveInter equal to 1 and an ad loaded, the ad is shown and a
                    // FullScreenAdCallback with index 0 is attached; no save or navigation happens
                    // in this branch.
                    if (AdUnitIds.isNoteSaveInter == 1L) {
                        InterstitialAd interstitialAd = addEditNoteActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(addEditNoteActivity);
                            addEditNoteActivity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(backCallback, 0));
                            return;
                        }
                    } else {
                        // Flag not 1: unsaved changes are saved. Otherwise NotesActivity opens
                        // with no transition animation and this screen finishes.
                        if (AddEditNoteActivity.hasUnsavedChanges(addEditNoteActivity)) {
                            addEditNoteActivity.saveNote();
                            return;
                        }
                        addEditNoteActivity.startActivity(new Intent(addEditNoteActivity, NotesActivity.class));
                        addEditNoteActivity.finish();
                        addEditNoteActivity.overridePendingTransition(0, 0);
                        return;
                    }
                    // Reached when the flag is 1 but no ad is loaded; it takes the same
                    // save-or-leave steps as the branch above.
                    if (AddEditNoteActivity.hasUnsavedChanges(addEditNoteActivity)) {
                        addEditNoteActivity.saveNote();
                        return;
                    }
                    addEditNoteActivity.startActivity(new Intent(addEditNoteActivity, NotesActivity.class));
                    addEditNoteActivity.finish();
                    addEditNoteActivity.overridePendingTransition(0, 0);
                } else {
                    if (RecordingState.isPaused) {
                        addEditNoteActivity.showDiscardDialog();
                        return;
                    }
                    addEditNoteActivity.showDiscardDialog();
                }
                return;

            case 3:
                // Back closes selection mode first, then search, and only then leaves for
                // RecordingActivity.
                LinearLayout linearLayout = (LinearLayout) NotesActivity.binding.dividerTop;
                // dividerTop visible: clear the adapter selection and restore leftPanel unless
                // cardContainer is also showing. Then hide dividerTop, reset the icon and set
                // storagePermissionChecked to false.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    NotesActivity.adapter.clearSelection();
                    if (((LinearLayout) NotesActivity.binding.cardContainer).getVisibility() != View.VISIBLE) {
                        ((LinearLayout) NotesActivity.binding.leftPanel).setVisibility(View.VISIBLE);
                    }
                    ((LinearLayout) NotesActivity.binding.dividerTop).setVisibility(View.GONE);
                    ((ImageView) NotesActivity.binding.progressIndicator).setImageResource(R.drawable.select);
                    NotesActivity.storagePermissionChecked = false;
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) NotesActivity.binding.cardContainer;
                    // cardContainer visible: empty the editor text and hide the container,
                    // restoring leftPanel only when dividerTop is hidden.
                    if (linearLayout2.getVisibility() == View.VISIBLE) {
                        ((EditText) NotesActivity.binding.noteEditor).setText("");
                        if (((LinearLayout) NotesActivity.binding.dividerTop).getVisibility() != View.VISIBLE) {
                            ((LinearLayout) NotesActivity.binding.leftPanel).setVisibility(View.VISIBLE);
                        }
                        ((LinearLayout) NotesActivity.binding.cardContainer).setVisibility(View.GONE);
                    } else {
                        // Neither bar visible: open RecordingActivity with no animation, pass
                        // isUnlock and true to c_2.putBoolean, then finish.
                        NotesActivity notesActivity = (NotesActivity) target;
                        notesActivity.startActivity(new Intent(notesActivity, RecordingActivity.class));
                        notesActivity.overridePendingTransition(0, 0);
                        com.bumptech.glide.c_2.putBoolean(notesActivity, "isUnlock", true);
                        notesActivity.finish();
                    }
                }
                return;

            case 4:
                PlayerActivity playerActivity = (PlayerActivity) target;
                MediaPlayer mediaPlayer = playerActivity.mediaPlayer;
                // The player is stopped, released and cleared only while it is playing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playerActivity.mediaPlayer.stop();
                    playerActivity.mediaPlayer.release();
                    playerActivity.mediaPlayer = null;
                }
                // The progress updater is removed on every path, before any ad or navigation.
                playerActivity.handler.removeCallbacks(playerActivity.progressUpdater);
                // With isPlayerBackInter equal to 1 and adHelper loaded, the ad is shown with a
                // FullScreenAdCallback at index 1 and goBack is not called here. Every other case
                // calls goBack at once.
                if (AdUnitIds.isPlayerBackInter == 1L) {
                    InterstitialAd adHelper = playerActivity.adHelper;
                    if (adHelper != null) {
                        adHelper.show(playerActivity);
                        playerActivity.adHelper.setFullScreenContentCallback(new FullScreenAdCallback(backCallback, 1));
                    } else {
                        playerActivity.goBack();
                        return;
                    }
                } else {
                    playerActivity.goBack();
                    return;
                }
                return;

            case 5:
                LinearLayout linearLayout3 = RecordingActivity.binding.selectionBar;
                // Selection bar visible: clear the fragment's selection and show the toolbar
                // unless the search bar is up. Then hide the bar, reset the icon, and set
                // isLoading and isSearchMode to false.
                if (linearLayout3.getVisibility() == View.VISIBLE) {
                    RecordingsFragment.audioAdapter.clearSelection();
                    if (RecordingActivity.binding.searchBar.getVisibility() != View.VISIBLE) {
                        RecordingActivity.binding.toolbarLayout.setVisibility(View.VISIBLE);
                    }
                    RecordingActivity.binding.selectionBar.setVisibility(View.GONE);
                    RecordingActivity.binding.selectIcon.setImageResource(R.drawable.select);
                    ((RecordingActivity) target).isLoading = false;
                    RecordingActivity.isSearchMode = false;
                } else {
                    linearLayout3 = RecordingActivity.binding.searchBar;
                    // Search bar visible: hide it and restore the toolbar unless the selection bar
                    // shows. Then show the title, empty the input and put the no-recordings string
                    // on RecordingsFragment.binding.j.
                    if (linearLayout3.getVisibility() == View.VISIBLE) {
                        RecordingActivity.binding.searchBar.setVisibility(View.GONE);
                        if (RecordingActivity.binding.selectionBar.getVisibility() != View.VISIBLE) {
                            RecordingActivity.binding.toolbarLayout.setVisibility(View.VISIBLE);
                        }
                        RecordingActivity.binding.titleView.setVisibility(View.VISIBLE);
                        RecordingActivity.binding.searchInput.setText("");
                        ((TextView) RecordingsFragment.binding.j).setText(R.string.you_don_t_have_any_recordings_yet);
                    } else {
                        RecordingActivity recordingActivity = (RecordingActivity) target;

                        // A new BottomSheetDialog replaces appHelper on each exit attempt, even
                        // when no banner is present.
                        recordingActivity.appHelper = new BottomSheetDialog(recordingActivity);
                        // With a banner, the exit sheet is built and shown. Without one, the task
                        // ends at once: by finishAndRemoveTask when the isHandled extra is true,
                        // by finishAffinity otherwise.
                        if (recordingActivity.exitBannerAd != null) {
                            View view = recordingActivity.getLayoutInflater().inflate(R.layout.exit_bottom_sheet, null);
                            recordingActivity.appHelper.setContentView(view);
                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(com.garmelio.audiomemosnotes.R.id.li_adplaceholder);
                            // A view has at most one parent and addView throws
                            // IllegalStateException for a child that already has one, so the
                            // banner is detached from any earlier container first.
                            if (recordingActivity.exitBannerAd.getParent() != null) {
                                ((ViewGroup) recordingActivity.exitBannerAd.getParent()).removeView(recordingActivity.exitBannerAd);
                            }
                            linearLayout4.addView(recordingActivity.exitBannerAd);
                            ((TextView) view.findViewById(com.garmelio.audiomemosnotes.R.id.exit)).setOnClickListener(new ClickDispatcher(backCallback, 6));
                            // The exit button above got ClickDispatcher index 6; cancel gets an
                            // androidx.appcompat.widget.c_2 built from 3, this callback and the
                            // dialog.
                            TextView textView = (TextView) view.findViewById(com.garmelio.audiomemosnotes.R.id.cancel);
                            BottomSheetDialog exitDialog = recordingActivity.appHelper;
                            textView.setOnClickListener(new androidx.appcompat.widget.c_2(3, backCallback, exitDialog));
                            // Shown only while the activity is not finishing; if show throws, the
                            // dialog is dismissed rather than letting the exception escape.
                            if (!recordingActivity.isFinishing()) {
                                try {
                                    ((RecordingActivity) target).appHelper.show();
                                } catch (Exception e) {
                                    recordingActivity.appHelper.dismiss();
                                }
                            }
                        } else if (recordingActivity.getIntent().getBooleanExtra("isHandled", false)) {
                            recordingActivity.finishAndRemoveTask();
                        } else {
                            recordingActivity.finishAffinity();
                        }
                    }
                }
                return;

            case 6:
                TrimAudioActivity trimAudioActivity = (TrimAudioActivity) target;

                // Returns to PlayerActivity with the current item and from_app. from_trim is
                // always true and is_trimmed carries isTrimming.
                Intent intent = new Intent(trimAudioActivity, PlayerActivity.class);
                intent.putExtra("musicItem", trimAudioActivity.musicItem);
                intent.putExtra("from_app", trimAudioActivity.fromApp);
                intent.putExtra("from_trim", true);
                intent.putExtra("is_trimmed", trimAudioActivity.isTrimming);
                trimAudioActivity.startActivity(intent);
                trimAudioActivity.finish();
                return;

            case 7:
                ((BackupRestoreActivity) target).finish();
                return;

            case 8:
                // Goes to RecordingActivity with no transition animation, then finishes.
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.startActivity(new Intent(settingActivity, RecordingActivity.class));
                settingActivity.overridePendingTransition(0, 0);
                settingActivity.finish();
                return;

            case 9:
                ((VoiceNoteSettingActivity) target).finish();
                return;

            case 10:
                ((VoiceRecordingSettingActivity) target).finish();
                return;

            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity.
            case 11:
                ((AppLockActivity) target).finishAffinity();
                return;

            case 12:
                // The lock state is refreshed through LockSettingActivity before finishing; case
                // 13 does the same for CreatePasswordActivity.
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;
                LockSettingActivity.refreshLockState(changePasswordActivity);
                changePasswordActivity.finish();
                return;

            case 13:
                CreatePasswordActivity createPasswordActivity = (CreatePasswordActivity) target;
                LockSettingActivity.refreshLockState(createPasswordActivity);
                createPasswordActivity.finish();
                return;

            // Any d outside 0 to 13, negatives included, lands here and finishes e as a
            // LockSettingActivity; any other type throws ClassCastException.
            default:
                ((LockSettingActivity) target).finish();
                return;
        }
    }

    /**
     * Enabling calls b with the dispatcher, 0 and the callback only when not yet registered;
     * disabling calls c only when registered. Example: calls with true, true, false run b once and
     * then c once.
     */
    public final void updateBackInvokedCallbackRegistration(boolean enabled) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.onBackInvokedDispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.onBackInvokedCallback;
        if (onBackInvokedDispatcher != null && onBackInvokedCallback != null) {
            BackInvokedApi33 api = BackInvokedApi33.a;
            if (enabled && !this.backInvokedCallbackRegistered) {
                api.b(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                this.backInvokedCallbackRegistered = true;
            } else {
                // Enabled but already registered, or disabled and not registered: nothing to
                // change.
                if (enabled || !this.backInvokedCallbackRegistered) {
                    return;
                }
                api.c(onBackInvokedDispatcher, onBackInvokedCallback);
                this.backInvokedCallbackRegistered = false;
            }
        }
    }

    /**
     * Example: [A disabled, B enabled] gives true. An empty or all-disabled deque gives false, and
     * a move from true to false on API 33 or later calls the registration update with false.
     */
    public final void updateEnabledCallbacks() {
        boolean previousEnabledState = this.hasEnabledCallbacks;
        boolean eState = false;
        ArrayDeque<OnBackPressedCallback> callbacks = this.onBackPressedCallbacks;
        // An empty deque skips the scan and leaves the result false.
        if (!(callbacks instanceof Collection) || !((Collection)callbacks).isEmpty()) {
            Iterator iterator = callbacks.iterator();
            while(iterator.hasNext()) {
                OnBackPressedCallback element = (OnBackPressedCallback)iterator.next();
                // Stops at the first enabled callback found; the order doesn't matter for this
                // check.
                if (element.isEnabled()) {
                    eState = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = eState;
        // The registration is touched only on a change, and only on API 33 or later, where
        // OnBackInvokedDispatcher exists.
        if (eState != previousEnabledState && Build.VERSION.SDK_INT >= 33) {
            this.updateBackInvokedCallbackRegistration(eState);
        }
    }

}
