/*
 * Handles clicks on the create-password screen. The action code chooses between toggling
 * plain-text display of the new or confirm field, saving a new password, and navigating back. The
 * save path checks the two fields in order and writes the first failing message straight into the
 * error text view. On success it stores the password through PasswordStore, clears the fields and
 * leaves the screen. Toggle state lives in flags on CreatePasswordActivity next to its view
 * binding.
 */
package app.lock;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.applock.CreatePasswordActivity;

import security.PasswordStore;

public final class CreatePasswordClickListener implements View.OnClickListener {

    /**
     * 0 and 1 toggle the new and confirm fields, 2 saves, and any other value navigates back.
     */
    public final int action;

    public final CreatePasswordActivity activity;

    public CreatePasswordClickListener(CreatePasswordActivity createPasswordActivity, int i) {
        this.action = i;
        this.activity = createPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CreatePasswordActivity createPasswordActivity = this.activity;
        switch (i) {
            case 0:
                // newPassValid is true while the field shows plain text. A click masks the field
                // and shows the visible icon, or does the reverse.
                if (createPasswordActivity.newPassValid) {
                    createPasswordActivity.newPassValid = false;
                    ((ImageView) createPasswordActivity.binding.newPassEye).setImageResource(R.drawable.ic_visible);
                    ((EditText) createPasswordActivity.binding.newPassEdit).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    createPasswordActivity.newPassValid = true;
                    ((ImageView) createPasswordActivity.binding.newPassEye).setImageResource(R.drawable.ic_gone);
                    ((EditText) createPasswordActivity.binding.newPassEdit).setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case 1:
                if (createPasswordActivity.confirmPassValid) {
                    createPasswordActivity.confirmPassValid = false;
                    ((ImageView) createPasswordActivity.binding.confirmPassEye).setImageResource(R.drawable.ic_visible);
                    ((EditText) createPasswordActivity.binding.confirmPassEdit).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    createPasswordActivity.confirmPassValid = true;
                    ((ImageView) createPasswordActivity.binding.confirmPassEye).setImageResource(R.drawable.ic_gone);
                    ((EditText) createPasswordActivity.binding.confirmPassEdit).setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case 2:
                String newPassword = ((EditText) createPasswordActivity.binding.newPassEdit).getText().toString();
                String confirmPassword = ((EditText) createPasswordActivity.binding.confirmPassEdit).getText().toString();
                // Failures call setText on errorText and leave its visibility as it is. The order
                // is new empty, confirm empty, then confirm differing from new. For example, new
                // "1234" with confirm "4321" sets passwordMismatchMsg and nothing is saved.
                if (newPassword.isEmpty()) {
                    ((TextView) createPasswordActivity.binding.errorText).setText(createPasswordActivity.emptyPasswordMsg);
                    break;
                } else if (newPassword.length() < 1) {
                    ((TextView) createPasswordActivity.binding.errorText).setText(createPasswordActivity.passwordTooShortMsg);
                    break;
                } else if (confirmPassword.isEmpty()) {
                    ((TextView) createPasswordActivity.binding.errorText).setText(createPasswordActivity.confirmPasswordMsg);
                    break;
                } else if (!confirmPassword.equals(newPassword)) {
                    ((TextView) createPasswordActivity.binding.errorText).setText(createPasswordActivity.passwordMismatchMsg);
                    break;
                } else {
                    ((TextView) createPasswordActivity.binding.errorText).setVisibility(View.GONE);
                    ((TextView) createPasswordActivity.binding.errorText).setText((CharSequence) null);
                    try {
                        // The fields are cleared and the screen left only if savePassword returns
                        // normally. On an exception, the entries stay and the exception text is
                        // shown in a toast.
                        PasswordStore.savePassword(createPasswordActivity, newPassword);
                        ((EditText) createPasswordActivity.binding.newPassEdit).setText((CharSequence) null);
                        ((EditText) createPasswordActivity.binding.confirmPassEdit).setText((CharSequence) null);
                        Toast.makeText(createPasswordActivity, createPasswordActivity.getString(R.string.set_password_successfully), Toast.LENGTH_SHORT).show();
                        createPasswordActivity.getOnBackPressedDispatcher().onBackPressed();
                        break;
                    } catch (Exception e) {
                        Toast.makeText(createPasswordActivity, "Error: " + e, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            // Action codes other than 0, 1 and 2 go straight back.
            default:
                createPasswordActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
