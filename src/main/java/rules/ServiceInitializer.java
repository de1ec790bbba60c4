/*
 * Registers each provider from NameBuilder.loadProviders with ZoneRulesProvider, one at a time in
 * iteration order. A failure stops the loop unless the case below applies.
 */
package rules;

import org.threeten.bp.zone.ZoneRulesProvider;

import text.NameBuilder;

import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceInitializer extends Initializer {
    @Override
    public final void initialize() {
        Iterator iterator = NameBuilder.loadProviders();
        while(iterator.hasNext()) {
            // Every provider must be a ZoneRulesProvider.
            ZoneRulesProvider task = (ZoneRulesProvider)iterator.next();

            try {
                ZoneRulesProvider.registerProvider(task);
            } catch (ServiceConfigurationError error) {
                // Providers blocked by a security manager are skipped.
                if (!(error.getCause() instanceof SecurityException)) {
                    // Any other cause ends the loop; providers registered earlier stay registered
                    // and later ones are not registered.
                    throw error;
                }
            }
        }

    }
}
