package app.install;

import providers.ServiceProviderConsumer;

/**
 * Binds a service provider to its base consumer.
 */
public final class ServiceProviderWrapper extends ServiceProviderConsumer {

	/**
	 * Constructor.
	 */
	public ServiceProviderWrapper(final ServiceProvider serviceProvider) {
		// Adds no behavior; all handling lives in ServiceProviderConsumer.
		super(serviceProvider);
	}
}
