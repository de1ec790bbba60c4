/*
 * Shows the app lock screen. onCreate binds four required views, logs a page view and masks the
 * password field. When the stored flag idBioLock is true and SupportUtils reports that
 * authentication is possible, it opens a biometric prompt at once. showBiometricPrompt picks a
 * main-thread executor, builds the prompt with a w_2 callback and starts it unless the fragment
 * manager cannot accept a new fragment. Three views then get AppLockClickListener instances with
 * indices 0 to 2, and a back-press callback is registered last.
 */
package com.garmelio.audiomemosnotes.activities.settings.applock;

import text.NameBuilder;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.w_2;
import androidx.core.content.ContextCompat;
import androidx.core.os.ExecutorCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o0_2;

import app.audio.DataHolder;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;

import java.util.concurrent.Executor;

import util.TraceFlags;
import views.ViewFinder;

import app.ui.click.BaseActivity;

import app.kotlinx.SupportUtils;

import app.lock.AppLockClickListener;

public class AppLockActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Wraps the root and four views. Its fields binaries, writer, signal and reader are read back
     * by cast in onCreate, so their types must match those casts.
     */
    public DataHolder binding;
    public FirebaseAnalytics analytics;
    public boolean unlockPending = false;

    /**
     * Builds the prompt and shows it through androidx.biometric's BiometricPrompt on this activity.
     * If the fragment manager is missing or its state is already saved, it only logs and shows
     * nothing.
     */
    public final void showBiometricPrompt() {
        Executor handlerExecutor;
        // From API 28 the context's main executor is used, while older versions wrap a Handler on
        // the main looper, so in both branches prompt callbacks run on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handlerExecutor = ContextCompat.getMainExecutor(this);
        } else {
            Handler handler = new Handler(getMainLooper());
            handlerExecutor = ExecutorCompat.create(handler);
        }
        // Passed below as the prompt's authentication callback, so success, failure and error
        // results arrive here on the executor chosen above.
        w_2 biometricPromptListener = new w_2(this, 1);
        Executor executor = handlerExecutor;
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        } else {
            FragmentManager activityFm = getSupportFragmentManager();
            // The prompt keeps the executor and the callback in its view model on this activity.
            BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, biometricPromptListener);

            if (TextUtils.isEmpty("Biometric Authentication"))
                throw new IllegalArgumentException("Title must be set and non-empty.");
            if (!TraceFlags.isSupportedCombination(0))
                throw new IllegalArgumentException(NameBuilder.build("Authenticator combination is unsupported on API ", Build.VERSION.SDK_INT, ": ").append(0).toString());
            if (TextUtils.isEmpty("Use Password"))
                throw new IllegalArgumentException("Negative text must be set and non-empty.");
            TextUtils.isEmpty("Use Password");
            // Because device credential is not allowed, the builder requires a non-empty negative
            // button text, which is why "Use Password" is set.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle("Biometric Authentication")
                    .setSubtitle("Log in using your biometric credential").setDescription((String) null).setNegativeButtonText("Use Password")
                    .setConfirmationRequired(true).setDeviceCredentialAllowed(false).setAllowedAuthenticators(0).build();
            // Starting the prompt adds a fragment, which cannot be committed after state is saved,
            // so authenticate runs only when a manager exists and its state is not saved.
            if (activityFm == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else if (activityFm.isStateSaved()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            } else {
                // The prompt adds its fragment to this activity, or reuses the one already added, so
                // repeated calls do not stack a second prompt.
                biometricPrompt.authenticate(promptInfo);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_app_lock, null, false);
        // viewId is set before each lookup so that the exception at the end names the first view
        // that was missing.
        int viewId = R.id.ivPass;
        ImageView imageView = (ImageView) ViewFinder.findChild(viewId, inflate);
        if (imageView != null) {
            viewId = R.id.mFingerUnlock;
            ImageView imageView2 = (ImageView) ViewFinder.findChild(viewId, inflate);
            if (imageView2 != null) {
                viewId = R.id.mUnlock;
                TextView textView = (TextView) ViewFinder.findChild(viewId, inflate);
                if (textView != null) {
                    viewId = R.id.tvPassword;
                    EditText editText = (EditText) ViewFinder.findChild(viewId, inflate);
                    if (editText != null) {
                        // The cast to LinearLayout relies on the layout root being a LinearLayout,
                        // and the four view arguments are passed in lookup order.
                        this.binding = new DataHolder((LinearLayout) inflate, imageView, imageView2, textView, editText);
                        setContentView(inflate);
                        this.analytics = FirebaseAnalytics.getInstance(this);
                        Log.e("PageView", "App Lock");
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("Page", "App Lock");
                        this.analytics.logEvent("PageView", bundle2);
                        // text password input
                        ((EditText) this.binding.binaries).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // Both conditions must hold; otherwise no prompt opens and only the
                        // on-screen controls wired below remain.
                        if (c_2.getBoolean(this, "idBioLock", false)) {
                            if (SupportUtils.canAuthenticate(this)) {
                                // Runs after setContentView while onCreate is still executing,
                                // when the fragment manager's state is not yet saved, so the
                                // prompt is not blocked by the saved-state check.
                                showBiometricPrompt();
                            }

                        }
                        ((ImageView) this.binding.writer).setOnClickListener(new AppLockClickListener(this, 0));
                        ((TextView) this.binding.signal).setOnClickListener(new AppLockClickListener(this, 1));
                        ((ImageView) this.binding.reader).setOnClickListener(new AppLockClickListener(this, 2));
                        // Registered with this activity as the lifecycle owner, so it is no longer
                        // called once the activity is destroyed.
                        getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 11));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the full resource name
        // of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

}
