package toggles;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;

/**
 * The sync switch of the backup screen: it keeps "IsSync" and names the switched state in the
 * title ("cloud backup" when on, "sync backup" when off).
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BackupRestoreActivity activity;

    public SwitchChangeListener(BackupRestoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        c_2.putBoolean(activity, "IsSync", isChecked);
        ((TextView) activity.binding.fourteenth).setText(activity.getString(isChecked ? R.string.cloud_backup : R.string.sync_backup));
    }
}
