/*
 * Shows the create-password form. onCreate binds seven required views, logs a page view, loads
 * four warning messages from string resources and masks the new and confirm fields. It then
 * attaches CreatePasswordClickListener instances with indices 0 to 3 and registers a back-press
 * callback. Unlike the change-password screen it has no old-password field, no old-password
 * message and no showWarning helper.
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

import views.ViewFinder;

import app.ui.click.BaseActivity;

import app.lock.CreatePasswordClickListener;

import forms.CreatePasswordBinding;

public class CreatePasswordActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public CreatePasswordBinding binding;
    public FirebaseAnalytics analytics;

    /**
     * Both flags start false, and nothing in this file changes them.
     */
    public boolean newPassValid = false;
    public boolean confirmPassValid = false;
    /**
     * Each message holds an empty string until onCreate loads it from resources.
     */
    public String passwordTooShortMsg = "";
    public String emptyPasswordMsg = "";
    public String confirmPasswordMsg = "";
    public String passwordMismatchMsg = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_create_password, null, false);
        // viewId is set before each lookup, starting with btnCreatePass, so that the exception
        // names the first missing view.
        int viewId = R.id.btnCreatePass;
        TextView textView = (TextView) ViewFinder.findChild(viewId, inflate);
        if (textView != null) {
            viewId = R.id.editConfirmPass;
            EditText editText = (EditText) ViewFinder.findChild(viewId, inflate);
            if (editText != null) {
                viewId = R.id.editNewPass;
                EditText editText2 = (EditText) ViewFinder.findChild(viewId, inflate);
                if (editText2 != null) {
                    viewId = R.id.ivBack;
                    ImageView imageView = (ImageView) ViewFinder.findChild(viewId, inflate);
                    if (imageView != null) {
                        viewId = R.id.ivPass1;
                        ImageView imageView2 = (ImageView) ViewFinder.findChild(viewId, inflate);
                        if (imageView2 != null) {
                            viewId = R.id.ivPass2;
                            ImageView imageView3 = (ImageView) ViewFinder.findChild(viewId, inflate);
                            if (imageView3 != null) {
                                viewId = R.id.tvWarning;
                                TextView textView2 = (TextView) ViewFinder.findChild(viewId, inflate);
                                if (textView2 != null) {
                                    // Arguments follow lookup order: btnCreatePass,
                                    // editConfirmPass, editNewPass, ivBack, ivPass1, ivPass2 and
                                    // tvWarning. The trailing 6 is passed to the constructor as
                                    // given.
                                    this.binding = new CreatePasswordBinding((LinearLayout) inflate, textView, editText, editText2, imageView, imageView2, imageView3, textView2, 6);
                                    setContentView(inflate);
                                    this.analytics = FirebaseAnalytics.getInstance(this);
                                    Log.e("PageView", "Create Password");
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("Page", "Create Password");
                                    this.analytics.logEvent("PageView", bundle2);
                                    // Loaded before any listener is attached, so the messages are
                                    // set before any click can run.
                                    this.passwordTooShortMsg = getString(R.string.password_must_be_at_least_1_characters_long);
                                    this.emptyPasswordMsg = getString(R.string.password_cannot_be_empty);
                                    this.confirmPasswordMsg = getString(R.string.please_confirm_your_password);
                                    this.passwordMismatchMsg = getString(R.string.passwords_do_not_match_please_try_again);
                                    // text password input
                                    ((EditText) this.binding.editNewPass).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    ((EditText) this.binding.editConfirmPass).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    ((ImageView) this.binding.ivPass1).setOnClickListener(new CreatePasswordClickListener(this, 0));
                                    ((ImageView) this.binding.ivPass2).setOnClickListener(new CreatePasswordClickListener(this, 1));
                                    ((TextView) this.binding.btnCreatePass).setOnClickListener(new CreatePasswordClickListener(this, 2));
                                    // Registered with this activity as the lifecycle owner, so it
                                    // stops being called once the activity is destroyed.
                                    getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 13));
                                    ((ImageView) this.binding.ivBack).setOnClickListener(new CreatePasswordClickListener(this, 3));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names the missing view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

}
