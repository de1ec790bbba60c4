/*
 * Makes close() call shutdown(), so subclasses can be closed as AutoCloseable resources.
 */
package client.settings;

import com.google.api.gax.core.BackgroundResource;

public abstract class AbstractShutdownResource implements BackgroundResource {
	
	@Override
	public void close() {
		shutdown();
	}

}
