/*
 * Holds one final object that get hands back, set by whichever constructor runs. The no-argument
 * constructor wraps this holder in a back callback: LegacyBackCallback below API 26 and
 * ApiBackCallback from 26 on. The command handler and the two info lookups do nothing and return
 * false or null. dispose casts its argument to fr1 and calls k on it.
 */
package ads;

import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.internal.ads.er1;
import com.google.android.gms.internal.ads.fe0;
import com.google.android.gms.internal.ads.fr1;

import app.ads.AdHolderSupport;

import compat.ApiBackCallback;
import compat.LegacyBackCallback;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.net.http.AdSlotListener;

public class AdHolder implements AdSlotListener, fe0, AdHolderSupport {

    public final Object value;
    public AdHolder(Object value){
        this.value = value;
    }
    /**
     * Only value is stored; the request and the timeout are not used.
     */
    public AdHolder(er1 request, Object value, long timeout){
        this.value = value;
    }
    public AdHolder(String value, int flags) {
        this.value = value;
    }
    public AdHolder(int flags) {
        // Delegates to the String constructor with null, so value is null and the given flags are
        // not used.
        this(null, 2);
    }
    public boolean handleCommand(int command, int viewId, Bundle extras){
        return false;
    }
    public AccessibilityNodeInfoCompat getAdInfo(int viewId) {
        return null;
    }
    public AccessibilityNodeInfoCompat getSlotInfo(int slotId) {
        return null;
    }
    public AdHolder() {
        super();
        if (Build.VERSION.SDK_INT < 26) {
            this.value = new LegacyBackCallback(this);
            return;
        }
        this.value = new ApiBackCallback(this);
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public void dispose(Object object) {
        // An object that is not an fr1 throws ClassCastException here.
        fr1 nativeAd = (fr1) object;
        nativeAd.k();
    }
}
