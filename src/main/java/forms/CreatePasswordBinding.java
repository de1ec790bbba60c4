package forms;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_create_password. The screen reads them under their layout ids, its click
 * listener under the names of their roles; both names of a pair hold the same view.
 */
public final class CreatePasswordBinding {
    public final Object btnCreatePass;
    public final Object editConfirmPass;
    public final Object editNewPass;
    public final Object ivBack;
    public final Object ivPass1;
    public final Object ivPass2;
    public final Object tvWarning;
    public final Object newPassEdit;
    public final Object confirmPassEdit;
    public final Object newPassEye;
    public final Object confirmPassEye;
    public final Object errorText;

    public CreatePasswordBinding(LinearLayout root, TextView btnCreatePass, EditText editConfirmPass, EditText editNewPass, ImageView ivBack, ImageView ivPass1, ImageView ivPass2, TextView tvWarning, int kind) {
        this.btnCreatePass = btnCreatePass;
        this.editConfirmPass = this.confirmPassEdit = editConfirmPass;
        this.editNewPass = this.newPassEdit = editNewPass;
        this.ivBack = ivBack;
        this.ivPass1 = this.newPassEye = ivPass1;
        this.ivPass2 = this.confirmPassEye = ivPass2;
        this.tvWarning = this.errorText = tvWarning;
    }
}
