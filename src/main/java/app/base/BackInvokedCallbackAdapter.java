/*
 * Adapts the platform back-invoked callback so that each back event is handed to the host's
 * handleBackPressed.
 */
package app.base;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback{
	
	public final DelegateHost host;
	
	public BackInvokedCallbackAdapter(DelegateHost delegateHost)
	{ host = delegateHost; }
	
	public final void onBackInvoked()
	{ host.handleBackPressed(); }
}
