package com.garmelio.audiomemosnotes.activities.settings.applock;

import text.NameBuilder;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.i0_2;
import androidx.biometric.j0_2;
import androidx.biometric.m_2;
import androidx.biometric.n_2;
import androidx.biometric.r_2;
import androidx.biometric.s_2;
import androidx.biometric.w_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o0_2;
import androidx.lifecycle.ViewModelStoreOwner;

import app.audio.DataHolder;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;

import compat.MainExecutors;

import java.util.concurrent.Executor;

import viewmodel.ViewModelLookup;

import util.TraceFlags;
import util.ViewFinder;

import app.ui.click.BaseActivity;

import app.kotlinx.SupportUtils;

import app.lock.AppLockClickListener;

/**
 * Lock screen. The user enters the password or, if biometric unlock is enabled and available, is
 * shown a biometric prompt as soon as the screen opens.
 */
public class AppLockActivity extends BaseActivity {
    public DataHolder binding;
    public FirebaseAnalytics analytics;
    public boolean unlockPending = false;

    /**
     * Builds the prompt and shows it through a BiometricFragment attached to this activity. If the
     * fragment manager is missing or its state is already saved, it only logs and shows nothing.
     */
    public final void showBiometricPrompt() {
        Executor handlerExecutor;
        // API 28 and up take the main executor from the context. Older versions wrap a Handler on
        // the main looper, so callbacks arrive on the UI thread either way.
        if (Build.VERSION.SDK_INT >= 28) {
            handlerExecutor = MainExecutors.of(this);
        } else {
            Handler handler = new Handler(getMainLooper());
            handlerExecutor = new m_2(2, handler);
        }
        w_2 biometricPromptListener = new w_2(this, 1);
        Executor executor = handlerExecutor;
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        } else {
            FragmentManager activityFm = getSupportFragmentManager();
            BiometricViewModel viewModel = (BiometricViewModel) new ViewModelLookup((ViewModelStoreOwner) this).get(BiometricViewModel.class);
            viewModel.mClientExecutor = executor;
            viewModel.mClientCallback = biometricPromptListener;

            // Title and negative text are string literals, so these checks fail only if a literal
            // is changed to empty.
            if (TextUtils.isEmpty("Biometric Authentication"))
                throw new IllegalArgumentException("Title must be set and non-empty.");
            // This 0 is the same value passed as the last PromptInfo argument below, which is the
            // allowed-authenticators set. The two must change together.
            if (!TraceFlags.isSupportedCombination(0))
                throw new IllegalArgumentException(NameBuilder.build("Authenticator combination is unsupported on API ", Build.VERSION.SDK_INT, ": ").append(0).toString());
            if (TextUtils.isEmpty("Use Password"))
                throw new IllegalArgumentException("Negative text must be set and non-empty.");
            TextUtils.isEmpty("Use Password");
            // Arguments are title, subtitle, no description, negative button text, confirmation
            // required, device credential not allowed, and authenticators 0.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo("Biometric Authentication", "Log in using your biometric credential", (String) null, "Use Password", true, false, 0);
            if (activityFm == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else if (activityFm.isStateSaved()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            } else {
                // An existing fragment is found by tag and reused, so repeated calls do not stack
                // a second prompt fragment.
                BiometricFragment fragment = (BiometricFragment) activityFm.findFragmentByTag("androidx.biometric.BiometricFragment");
                if (fragment == null) {
                    fragment = new BiometricFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("host_activity", true);
                    fragment.setArguments(args);
                    BackStackRecord transaction = new BackStackRecord(activityFm);
                    transaction.doAddOp(0, fragment, "androidx.biometric.BiometricFragment", 1);
                    transaction.commitInternal(true);
                    // The commit runs synchronously here, so the fragment is added before its view
                    // model and methods are used below.
                    activityFm.execPendingActions(true);
                    activityFm.forcePostponedTransactions();
                }

                BiometricViewModel viewModel2 = fragment.mViewModel;
                viewModel2.mPromptInfo = promptInfo;
                viewModel2.mCryptoObject = null;
                if (fragment.isManagingDeviceCredentialButton()) {
                    fragment.mViewModel.mNegativeButtonTextOverride = fragment.getString(androidx.biometric.R.string.confirm_device_credential_password);
                } else {
                    // The override is cleared explicitly because a reused fragment may still carry
                    // one from an earlier call.
                    fragment.mViewModel.mNegativeButtonTextOverride = null;
                }

                // The keyguard confirms the credential instead when API 29 lacks fingerprint, face and iris,
                // or when the device credential button is managed but no biometric can authenticate.
                boolean whoops = false;
                keyguardCheck:
                {
                    Context context = fragment.getContext();
                    if (Build.VERSION.SDK_INT == 29) {
                        Bundle arguments = fragment.getArguments();
                        Context fingerprintContext = fragment.getContext();
                        // A flag stored in the fragment arguments wins. The package-manager check
                        // is used only when the key is absent, as the default value of getBoolean.
                        if (!arguments.getBoolean("has_fingerprint", fingerprintContext != null && fingerprintContext.getPackageManager() != null && i0_2.a(fingerprintContext.getPackageManager()))) {
                            Bundle arguments2 = fragment.getArguments();
                            Context faceContext = fragment.getContext();
                            if (!arguments2.getBoolean("has_face", Build.VERSION.SDK_INT >= 29 && faceContext != null && faceContext.getPackageManager() != null && j0_2.a(faceContext.getPackageManager()))) {
                                Bundle arguments3 = fragment.getArguments();
                                Context irisContext = fragment.getContext();
                                if (!arguments3.getBoolean("has_iris", Build.VERSION.SDK_INT >= 29 && irisContext != null && irisContext.getPackageManager() != null && j0_2.b(irisContext.getPackageManager()))) {
                                    whoops = true;
                                    break keyguardCheck;
                                }
                            }
                        }
                    }

                    if (fragment.isManagingDeviceCredentialButton() && (new s_2(new r_2(context))).a() != 0) {
                        whoops = true;
                    }
                }

                // mIsAwaitingResult is set before the credential activity launches, so the
                // returning result is taken as the answer to this request.
                if (whoops) {
                    fragment.mViewModel.mIsAwaitingResult = true;
                    fragment.launchConfirmCredentialActivity();
                } else if (fragment.mViewModel.mIsDelayingPrompt) {
                    // When the prompt is being delayed, it is shown after 600 ms instead of at
                    // once.
                    fragment.mHandler.postDelayed(new n_2(fragment), 600L);
                } else {
                    fragment.showPromptForAuthentication();
                }
            }
        }
    }

    /**
     * viewId tracks the current lookup so the final throw names the first missing view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_app_lock, null, false);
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
                        this.binding = new DataHolder((LinearLayout) inflate, imageView, imageView2, textView, editText);
                        setContentView((View) inflate);
                        this.analytics = FirebaseAnalytics.getInstance(this);
                        Log.e("PageView", "App Lock");
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("Page", "App Lock");
                        this.analytics.a(bundle2, "PageView");
                        // text password input
                        ((EditText) this.binding.tvPassword).setInputType(129);
                        // The default is false, so the prompt opens on its own only when the
                        // stored flag is true and biometrics are available. It is shown before the
                        // click listeners below are attached.
                        if (c_2.r(this, "idBioLock", false)) {
                            if (SupportUtils.isBiometricAvailable(this)) {
                                showBiometricPrompt();
                            }

                        }
                        ((ImageView) this.binding.ivPass).setOnClickListener(new AppLockClickListener(this, 0));
                        ((TextView) this.binding.mUnlock).setOnClickListener(new AppLockClickListener(this, 1));
                        ((ImageView) this.binding.mFingerUnlock).setOnClickListener(new AppLockClickListener(this, 2));
                        // The callback is bound to this activity's lifecycle and is dropped when
                        // the activity is destroyed.
                        getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 11));
                        return;
                    }
                }
            }
        }
        // This is reached only if a required child view was missing. The message names the last id
        // assigned to viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

}
