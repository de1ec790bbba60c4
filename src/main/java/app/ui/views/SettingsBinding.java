/*
 * Holds the views of two unrelated screens under one set of positional fields, root plus first
 * through seventeenth, filled by whichever constructor the caller picks. Nothing in the object
 * records which constructor built it. A caller must know the screen to know what each field holds,
 * and must cast the field back to its concrete type.
 */
package app.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of the settings screen and of the backup screen under shared names (first to
 * seventeenth); each screen's constructor says which of its views each name holds.
 */
public final class SettingsBinding {
    public final LinearLayout root;
    /**
     * first is the only numbered field typed LinearLayout, because both screens supply one there:
     * adView on the settings screen and btnBackup on the backup screen.
     */
    public final LinearLayout first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    /** The settings screen's ad shimmer binding, or the backup screen's back arrow. */
    public final Object seventh;
    public final View eighth;
    public final View ninth;
    public final View tenth;
    public final View eleventh;
    public final View twelfth;
    public final View thirteenth;
    public final View fourteenth;
    public final View fifteenth;
    public final View sixteenth;
    public final View seventeenth;

    /** The settings screen. */
    public SettingsBinding(LinearLayout root, LinearLayout adView, LinearLayout callerScreenLayout, RelativeLayout layoutAds,
            Object shimmerBinding, LinearLayout llNotes, LinearLayout llRecording, LinearLayout llSettings, LinearLayout appLock,
            CardView backup, LinearLayout deleteBackup, LinearLayout language, LinearLayout privacy, LinearLayout rateUs,
            LinearLayout share, LinearLayout term, CardView voiceNotes, CardView voiceRecording) {
        this.root = root;
        // Fields do not follow parameter order. Here layoutAds lands in sixth and backup in fifth,
        // so look at the assignments, not the signature, when mapping a field to a view.
        this.first = adView;
        this.second = callerScreenLayout;
        this.third = llNotes;
        this.fourth = llRecording;
        this.fifth = backup;
        this.sixth = layoutAds;
        // The shimmer binding is not a View, which is why seventh is typed Object. On the settings
        // screen, casting seventh to View throws.
        this.seventh = shimmerBinding;
        this.eighth = llSettings;
        this.ninth = appLock;
        this.tenth = deleteBackup;
        this.eleventh = language;
        this.twelfth = privacy;
        this.thirteenth = rateUs;
        this.fourteenth = share;
        this.fifteenth = term;
        this.sixteenth = voiceNotes;
        this.seventeenth = voiceRecording;
    }

    /** The backup and restore screen. */
    public SettingsBinding(LinearLayout root, LinearLayout btnBackup, LinearLayout btnRestore, CardView btnSignIn,
            ImageView imgBackupDone, ImageView ivBack, ImageView ivMainImage, ImageView ivMore, LinearLayout layoutSignIn,
            LinearLayout llMain, Switch mSwitchSync, ImageView sync, TextView tvGmail, TextView tvSyncItem, TextView tvTitle,
            TextView tvsync, TextView txtDevice, TextView txtSyncTime) {
        this.root = root;
        this.first = btnBackup;
        this.second = btnRestore;
        this.third = btnSignIn;
        // layoutSignIn goes to fourth and imgBackupDone to sixth, out of parameter order.
        this.fourth = layoutSignIn;
        this.fifth = llMain;
        this.sixth = imgBackupDone;
        this.seventh = ivBack;
        this.eighth = ivMainImage;
        this.ninth = ivMore;
        // sync goes to tenth and mSwitchSync to eleventh, the reverse of their parameter order.
        // Code that casts eleventh must expect the Switch.
        this.tenth = sync;
        this.eleventh = mSwitchSync;
        this.twelfth = tvGmail;
        this.thirteenth = tvSyncItem;
        this.fourteenth = tvTitle;
        this.fifteenth = tvsync;
        this.sixteenth = txtDevice;
        this.seventeenth = txtSyncTime;
    }
}
