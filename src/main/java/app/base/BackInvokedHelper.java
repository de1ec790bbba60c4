/*
 * Static helpers that fetch an activity's OnBackInvokedDispatcher and register or unregister a
 * BackInvokedCallbackAdapter on it.
 */
package app.base;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedHelper {
	
	public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
		return activity.getOnBackInvokedDispatcher();
	}
	
	/**
	 * The dispatcher is passed as Object and cast here, so anything but an OnBackInvokedDispatcher
	 * throws ClassCastException. Keep the returned callback, because unregisterBackCallback needs
	 * that same object.
	 */
	public static OnBackInvokedCallback registerBackCallback(Object dispatcher, DelegateHost host) {
		OnBackInvokedCallback callback = new BackInvokedCallbackAdapter(host);
		androidx.activity.OverlayBackInvokedApi33.register((OnBackInvokedDispatcher) dispatcher, callback);
		return callback;
	}
	
	public static void unregisterBackCallback(Object dispatcher, Object callback) {
		OnBackInvokedCallback backCallback = androidx.activity.OverlayBackInvokedApi33.toCallback(callback);
		OnBackInvokedDispatcher d
			= (OnBackInvokedDispatcher) dispatcher;
		d.unregisterOnBackInvokedCallback(backCallback);
	}
}
