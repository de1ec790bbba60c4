package client.settings;

import core.Shutdownable;

public abstract class AbstractShutdownResource implements Shutdownable {
	
	@Override
	public void close() {
		shutdown();
	}

}
