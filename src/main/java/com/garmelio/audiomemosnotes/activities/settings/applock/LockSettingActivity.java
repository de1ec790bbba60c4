/*
 * Shows the app-lock settings screen. It inflates the layout, checks that each required child view
 * exists, then copies two stored lock flags onto two switches and picks which password row to
 * show. Shared state lives in static fields, so refreshLockState works only after onCreate has
 * assigned binding, and it can be called again later with any Context to resync the screen. Taps
 * and switch changes go to LockSettingCheckedListener and LockSettingClickListener instances, each
 * given this activity and an integer.
 */
package com.garmelio.audiomemosnotes.activities.settings.applock;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.o0_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;

import app.ui.click.BaseActivity;
import binding.LockSettingBinding;
import app.lock.LockSettingCheckedListener;
import app.lock.LockSettingClickListener;
import app.kotlinx.SupportUtils;
import views.ViewFinder;

public class LockSettingActivity extends BaseActivity {

    /**
     * Static, so it holds the views of the most recently created screen and stays null until
     * onCreate finishes its lookups; refreshLockState dereferences it without a null check.
     */
    public static LockSettingBinding binding;
    /**
     * Both flags are cached copies that each refreshLockState call overwrites, with false when a
     * key has no stored value.
     */
    public static boolean autoLockEnabled;
    public static boolean bioLockEnabled;
    public FirebaseAnalytics analytics;

    public static void refreshLockState(Context c) {
        autoLockEnabled = com.bumptech.glide.c_2.getBoolean(c, "idAutoLock", false);
        bioLockEnabled = com.bumptech.glide.c_2.getBoolean(c, "idBioLock", false);
        ((Switch) binding.switchAutoLock).setChecked(autoLockEnabled);
        
        // A stored password means the "change password" entry is shown instead of "set new password"
        if (!com.bumptech.glide.c_2.getString(c, "encrypted_password", "").isEmpty()) {
            ((LinearLayout) binding.layoutSetNewPass).setVisibility(View.GONE);
            ((LinearLayout) binding.layoutChangePass).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.layoutSetNewPass).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.layoutChangePass).setVisibility(View.GONE);
        }

        // When canAuthenticate is false the bio switch keeps its previous checked state, so it can
        // disagree with bioLockEnabled.
        if (SupportUtils.canAuthenticate(c)) {
            ((Switch) binding.switchBioLock).setChecked(bioLockEnabled);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View v = getLayoutInflater().inflate(R.layout.activity_lock_setting, null, false);

        // i always holds the ID being looked up, so the final exception names the first missing
        // view; if mSwitchAutoLock is absent, the message reports that ID even though the four
        // earlier views were found.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, v);
        if (imageView != null) {
            i = R.id.mChangeFingerPass;
            LinearLayout layoutChangeFingerPass = (LinearLayout) ViewFinder.findChildViewById(i, v);
            if (layoutChangeFingerPass != null) {
                i = R.id.mChangePass;
                LinearLayout layoutChangePass = (LinearLayout) ViewFinder.findChildViewById(i, v);
                if (layoutChangePass != null) {
                    i = R.id.mSetNewPass;
                    LinearLayout layoutSetNewPass = (LinearLayout) ViewFinder.findChildViewById(i, v);
                    if (layoutSetNewPass != null) {
                        i = R.id.mSwitchAutoLock;
                        Switch switchAutoLock = (Switch) ViewFinder.findChildViewById(i, v);
                        if (switchAutoLock != null) {
                            i = R.id.mSwitchBioLock;
                            Switch switchBioLock = (Switch) ViewFinder.findChildViewById(i, v);
                            if (switchBioLock != null) {
                                // Reached only when all six lookups returned non-null views; the
                                // inflated root itself is cast to LinearLayout.
                                binding = new LockSettingBinding((LinearLayout) v, imageView, layoutChangeFingerPass, layoutChangePass, layoutSetNewPass, switchAutoLock, switchBioLock);
                                setContentView(binding.root);
                                analytics = FirebaseAnalytics.getInstance(this);
                                // The page view goes both to logcat at error level and to Firebase
                                // Analytics as a PageView event with a Page parameter.
                                Log.e("PageView", "AppLock Settings");
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("Page", "AppLock Settings");
                                analytics.logEvent("PageView", bundle2);
                                // Refreshing before the listeners are attached means these first
                                // setChecked calls trigger no checked-change listener.
                                refreshLockState(this);
                                ((Switch) binding.switchAutoLock).setOnCheckedChangeListener(new LockSettingCheckedListener(this, 0));
                                ((Switch) binding.switchBioLock).setOnCheckedChangeListener(new LockSettingCheckedListener(this, 1));
                                ((Switch) binding.switchBioLock).setOnClickListener(new LockSettingClickListener(this, 0));
                                ((Switch) binding.switchAutoLock).setOnClickListener(new LockSettingClickListener(this, 1));
                                ((LinearLayout) binding.layoutSetNewPass).setOnClickListener(new LockSettingClickListener(this, 2));
                                ((LinearLayout) binding.layoutChangePass).setOnClickListener(new LockSettingClickListener(this, 3));
                                o0_2 onBackPressedCallback = new o0_2(this, true, 14);
                                // Registering with this activity as lifecycle owner ties the
                                // callback to its lifecycle, so the dispatcher drops it when the
                                // activity is destroyed.
                                getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
                                ((ImageView) binding.ivBack).setOnClickListener(new LockSettingClickListener(this, 4));
                                // Returning here skips the throw below, which any failed lookup
                                // falls through to.
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }
}
