/*
 * Keeps the views of the change-password screen, each stored under two field names. The
 * constructor assigns one reference to both fields of a pair, so the layout-id name and the role
 * name always point to the same view.
 */
package task;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_change_password. The screen reads them under their layout ids, its click
 * listener under the names of their roles; both names of a pair hold the same view.
 */
public final class ChangePasswordBinding {
    /**
     * Declared as Object, so readers must cast each field to its view type.
     */
    public final Object editConfirmPass;
    public final Object editNewPass;
    public final Object editOldPass;
    public final Object ivBack;
    public final Object ivPass1;
    public final Object ivPass2;
    public final Object ivPass3;
    public final Object mUpdatePass;
    public final Object tvWarning;
    public final Object oldPassEdit;
    public final Object newPassEdit;
    public final Object confirmPassEdit;
    public final Object oldPassEye;
    public final Object newPassEye;
    public final Object confirmPassEye;
    public final Object errorText;

    public ChangePasswordBinding(LinearLayout root, EditText editConfirmPass, EditText editNewPass, EditText editOldPass, ImageView ivBack, ImageView ivPass1, ImageView ivPass2, ImageView ivPass3, TextView mUpdatePass, TextView tvWarning) {
        // Chained assignment sets both fields to the same EditText; the new, old and tvWarning
        // pairs follow the same pattern.
        this.editConfirmPass = this.confirmPassEdit = editConfirmPass;
        this.editNewPass = this.newPassEdit = editNewPass;
        this.editOldPass = this.oldPassEdit = editOldPass;
        this.ivBack = ivBack;
        // The three eye icons pair in order with the old, new and confirm password fields.
        this.ivPass1 = this.oldPassEye = ivPass1;
        this.ivPass2 = this.newPassEye = ivPass2;
        this.ivPass3 = this.confirmPassEye = ivPass3;
        // ivBack and mUpdatePass have no second name.
        this.mUpdatePass = mUpdatePass;
        this.tvWarning = this.errorText = tvWarning;
    }
}
