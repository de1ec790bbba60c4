/*
 * Holds the already-found views of the app-lock settings screen in final fields. The constructor
 * only stores what it is given and looks nothing up, so each field is null exactly when its
 * argument was null.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the app-lock settings screen. The two switches are also reachable as
 * autoLockSwitch and bioLockSwitch.
 */
public final class LockSettingBinding {
    public final LinearLayout root;
    public final View ivBack;
    public final View layoutChangeFingerPass;
    public final View layoutChangePass;
    public final View layoutSetNewPass;
    public final View switchAutoLock;
    public final View switchBioLock;
    public final View autoLockSwitch;
    public final View bioLockSwitch;

    public LockSettingBinding(LinearLayout root, View ivBack, View layoutChangeFingerPass, View layoutChangePass, View layoutSetNewPass, View switchAutoLock, View switchBioLock) {
        this.root = root;
        this.ivBack = ivBack;
        this.layoutChangeFingerPass = layoutChangeFingerPass;
        this.layoutChangePass = layoutChangePass;
        this.layoutSetNewPass = layoutSetNewPass;
        this.switchAutoLock = switchAutoLock;
        this.switchBioLock = switchBioLock;
        // The alias fields share the same switch objects, so the two names can never refer to
        // different views.
        this.autoLockSwitch = switchAutoLock;
        this.bioLockSwitch = switchBioLock;
    }
}
