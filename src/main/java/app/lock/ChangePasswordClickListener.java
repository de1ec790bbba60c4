/*
 * Drives the change-password screen from one click handler whose action code picks the branch.
 * Codes 0, 1 and 2 each toggle plain-text display of the old, new and confirm fields, keeping an
 * eye icon and a flag on ChangePasswordActivity in step for each field. Code 3 checks the three
 * fields in a fixed order, verifies the old password through PasswordStore, saves the new one and
 * navigates back. Every other code only navigates back. Validation messages go through the
 * activity's showWarning, using message fields held by the activity.
 */
package app.lock;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.applock.ChangePasswordActivity;

import security.PasswordStore;

public final class ChangePasswordClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 are the field toggles, 3 submits, and any other value, including a negative one,
     * acts as back.
     */
    public final int action;

    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity changePasswordActivity, int i) {
        this.action = i;
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ChangePasswordActivity changePasswordActivity = this.activity;
        switch (i) {
            case 0:
                // Each flag is true while its field shows plain text. A click flips the flag,
                // swaps the icon, and switches the input type between plain text and
                // TYPE_TEXT_VARIATION_PASSWORD.
                if (changePasswordActivity.oldPassValid) {
                    changePasswordActivity.oldPassValid = false;
                    ((ImageView) changePasswordActivity.binding.oldPassEye).setImageResource(R.drawable.ic_visible);
                    ((EditText) changePasswordActivity.binding.oldPassEdit).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    changePasswordActivity.oldPassValid = true;
                    ((ImageView) changePasswordActivity.binding.oldPassEye).setImageResource(R.drawable.ic_gone);
                    ((EditText) changePasswordActivity.binding.oldPassEdit).setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case 1:
                // This is the same toggle as for the old-password field, applied to the
                // new-password views and newPassValid.
                if (changePasswordActivity.newPassValid) {
                    changePasswordActivity.newPassValid = false;
                    ((ImageView) changePasswordActivity.binding.newPassEye).setImageResource(R.drawable.ic_visible);
                    ((EditText) changePasswordActivity.binding.newPassEdit).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    changePasswordActivity.newPassValid = true;
                    ((ImageView) changePasswordActivity.binding.newPassEye).setImageResource(R.drawable.ic_gone);
                    ((EditText) changePasswordActivity.binding.newPassEdit).setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case 2:
                // This is the same toggle again, for the confirm field and confirmPassValid.
                if (changePasswordActivity.confirmPassValid) {
                    changePasswordActivity.confirmPassValid = false;
                    ((ImageView) changePasswordActivity.binding.confirmPassEye).setImageResource(R.drawable.ic_visible);
                    ((EditText) changePasswordActivity.binding.confirmPassEdit).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    changePasswordActivity.confirmPassValid = true;
                    ((ImageView) changePasswordActivity.binding.confirmPassEye).setImageResource(R.drawable.ic_gone);
                    ((EditText) changePasswordActivity.binding.confirmPassEdit).setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case 3:
                String oldPassword = ((EditText) changePasswordActivity.binding.oldPassEdit).getText().toString();
                String newPassword = ((EditText) changePasswordActivity.binding.newPassEdit).getText().toString();
                String confirmPassword = ((EditText) changePasswordActivity.binding.confirmPassEdit).getText().toString();
                // Checks run in order and stop at the first failure: old empty, new empty, confirm
                // empty, then confirm differing from new. For example, old "abc", new "xyz" and
                // confirm "xy" stop at passwordMismatchMsg, before the stored password is looked
                // at.
                if (oldPassword.isEmpty()) {
                    changePasswordActivity.showWarning(changePasswordActivity.emptyPasswordMsg);
                    break;
                } else if (newPassword.isEmpty()) {
                    changePasswordActivity.showWarning(changePasswordActivity.emptyPasswordMsg);
                    break;
                } else if (oldPassword.length() < 1) {
                    changePasswordActivity.showWarning(changePasswordActivity.passwordTooShortMsg);
                    break;
                } else if (newPassword.length() < 1) {
                    changePasswordActivity.showWarning(changePasswordActivity.passwordTooShortMsg);
                    break;
                } else if (confirmPassword.isEmpty()) {
                    changePasswordActivity.showWarning(changePasswordActivity.confirmPasswordMsg);
                    break;
                } else if (!confirmPassword.equals(newPassword)) {
                    changePasswordActivity.showWarning(changePasswordActivity.passwordMismatchMsg);
                    break;
                } else {
                    try {
                        // The old password is verified only after every local check has passed.
                        // Any exception from checkPassword is rethrown unchecked rather than shown
                        // as a warning.
                        if (!PasswordStore.checkPassword(changePasswordActivity, oldPassword)) {
                            changePasswordActivity.showWarning(changePasswordActivity.oldPasswordMismatchMsg);
                            break;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    ((TextView) changePasswordActivity.binding.errorText).setVisibility(View.GONE);
                    ((TextView) changePasswordActivity.binding.errorText).setText((CharSequence) null);
                    try {
                        // The fields are cleared and the screen closed only if savePassword
                        // returns without throwing. On an exception, the typed values stay in
                        // place and the exception text appears in a toast.
                        PasswordStore.savePassword(changePasswordActivity, newPassword);
                        ((EditText) changePasswordActivity.binding.oldPassEdit).setText((CharSequence) null);
                        ((EditText) changePasswordActivity.binding.newPassEdit).setText((CharSequence) null);
                        ((EditText) changePasswordActivity.binding.confirmPassEdit).setText((CharSequence) null);
                        Toast.makeText(changePasswordActivity, changePasswordActivity.getString(R.string.update_password_successfully), Toast.LENGTH_SHORT).show();
                        changePasswordActivity.getOnBackPressedDispatcher().onBackPressed();
                        break;
                    } catch (Exception e) {
                        Toast.makeText(changePasswordActivity, "Error: " + e, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            // Any action code outside 0 to 3 navigates straight back.
            default:
                changePasswordActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
