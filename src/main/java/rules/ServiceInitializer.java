package rules;

import util.NameBuilder;

import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceInitializer extends Initializer {
    @Override
    public final void initialize() {
        Iterator iterator = NameBuilder.loadProviders();
        while(iterator.hasNext()) {
            // Every provider must be an InitTask.
            InitTask task = (InitTask)iterator.next();

            try {
                InitTask.init(task);
            } catch (ServiceConfigurationError error) {
                // Providers blocked by a security manager are skipped.
                if (!(error.getCause() instanceof SecurityException)) {
                    // Any other configuration error propagates and ends the loop, so later
                    // providers are left uninitialized.
                    throw error;
                }
            }
        }

    }
}
