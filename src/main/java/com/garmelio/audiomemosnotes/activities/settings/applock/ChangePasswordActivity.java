/*
 * Shows the change-password form. onCreate binds nine required views, logs a page view, loads five
 * warning messages from string resources and masks the old, new and confirm fields. It then
 * attaches ChangePasswordClickListener instances with indices 0 to 4 to ivPass1, ivPass2, ivPass3,
 * mUpdatePass and ivBack. The three validity flags start false and the message fields stay empty
 * until onCreate fills them. showWarning writes a given message into tvWarning and needs binding
 * to be set first.
 */
package com.garmelio.audiomemosnotes.activities.settings.applock;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.o0_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;

import task.ChangePasswordBinding;

import views.ViewFinder;

import app.ui.click.BaseActivity;

import app.lock.ChangePasswordClickListener;

public class ChangePasswordActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public ChangePasswordBinding binding;
    public FirebaseAnalytics analytics;

    /**
     * All three flags start false, and nothing in this file changes them.
     */
    public boolean oldPassValid = false;
    public boolean newPassValid = false;
    public boolean confirmPassValid = false;
    /**
     * Each message holds an empty string until onCreate loads it from resources, so reading one
     * before then gives "".
     */
    public String oldPasswordMismatchMsg = "";
    public String passwordTooShortMsg = "";
    public String emptyPasswordMsg = "";
    public String confirmPasswordMsg = "";
    public String passwordMismatchMsg = "";

    /**
     * Depends on binding, which is null until onCreate assigns it, so calling this earlier throws
     * NullPointerException.
     */
    public final void showWarning(String message) {
        ((TextView) binding.tvWarning).setText(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
        // viewId is set before each lookup so that the exception at the end names the first
        // missing view.
        int viewId = R.id.editConfirmPass;
        EditText editText = (EditText) ViewFinder.findChild(viewId, inflate);
        if (editText != null) {
            viewId = R.id.editNewPass;
            EditText editText2 = (EditText) ViewFinder.findChild(viewId, inflate);
            if (editText2 != null) {
                viewId = R.id.editOldPass;
                EditText editText3 = (EditText) ViewFinder.findChild(viewId, inflate);
                if (editText3 != null) {
                    viewId = R.id.ivBack;
                    ImageView imageView = (ImageView) ViewFinder.findChild(viewId, inflate);
                    if (imageView != null) {
                        viewId = R.id.ivPass1;
                        ImageView imageView2 = (ImageView) ViewFinder.findChild(viewId, inflate);
                        if (imageView2 != null) {
                            viewId = R.id.ivPass2;
                            ImageView imageView3 = (ImageView) ViewFinder.findChild(viewId, inflate);
                            if (imageView3 != null) {
                                viewId = R.id.ivPass3;
                                ImageView imageView4 = (ImageView) ViewFinder.findChild(viewId, inflate);
                                if (imageView4 != null) {
                                    viewId = R.id.mUpdatePass;
                                    TextView textView = (TextView) ViewFinder.findChild(viewId, inflate);
                                    if (textView != null) {
                                        viewId = R.id.tvWarning;
                                        TextView textView2 = (TextView) ViewFinder.findChild(viewId, inflate);
                                        if (textView2 != null) {
                                            // Arguments follow lookup order: editConfirmPass,
                                            // editNewPass, editOldPass, ivBack, ivPass1, ivPass2,
                                            // ivPass3, mUpdatePass and tvWarning.
                                            this.binding = new ChangePasswordBinding((LinearLayout) inflate, editText, editText2, editText3, imageView, imageView2, imageView3, imageView4, textView, textView2);
                                            setContentView(inflate);
                                            this.analytics = FirebaseAnalytics.getInstance(this);
                                            Log.e("PageView", "Change Password");
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putString("Page", "Change Password");
                                            this.analytics.logEvent("PageView", bundle2);
                                            // The messages load inside onCreate before any
                                            // listener is attached, so they are filled before any
                                            // click can run.
                                            this.oldPasswordMismatchMsg = getString(R.string.old_password_not_match);
                                            this.passwordTooShortMsg = getString(R.string.password_must_be_at_least_1_characters_long);
                                            this.emptyPasswordMsg = getString(R.string.password_cannot_be_empty);
                                            this.confirmPasswordMsg = getString(R.string.please_confirm_your_password);
                                            this.passwordMismatchMsg = getString(R.string.passwords_do_not_match_please_try_again);
                                            // text password input
                                            ((EditText) this.binding.editOldPass).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                            ((EditText) this.binding.editNewPass).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                            ((EditText) this.binding.editConfirmPass).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                            ((ImageView) this.binding.ivPass1).setOnClickListener(new ChangePasswordClickListener(this, 0));
                                            ((ImageView) this.binding.ivPass2).setOnClickListener(new ChangePasswordClickListener(this, 1));
                                            ((ImageView) this.binding.ivPass3).setOnClickListener(new ChangePasswordClickListener(this, 2));
                                            ((TextView) this.binding.mUpdatePass).setOnClickListener(new ChangePasswordClickListener(this, 3));
                                            // Registered with this activity as the lifecycle
                                            // owner, so it stops being called once the activity is
                                            // destroyed. It sits between the mUpdatePass listener
                                            // (index 3) and the ivBack listener (index 4).
                                            getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 12));
                                            ((ImageView) this.binding.ivBack).setOnClickListener(new ChangePasswordClickListener(this, 4));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the full resource name
        // of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

}
