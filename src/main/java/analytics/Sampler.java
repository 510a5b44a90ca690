/*
 * Wraps event handlers so their events pass through a sample rate, taken from the registry default
 * or given by the caller.
 */
package analytics;

import handlers.EventHandler;
import handlers.NoOpEventHandler;
import handlers.SampledEventHandler;
import registry.Registry;

public final class Sampler {
    public final float sampleRate;

    public Sampler() {
        Registry.instance.getClass();
        this.sampleRate = Registry.defaultSampleRate;
    }

    public Sampler(float sampleRate) {
        this.sampleRate = sampleRate;
    }

    public EventHandler sample(EventHandler handler) {
        // A NoOpEventHandler is returned as it is, since sampling a handler that does nothing adds
        // only a wrapper.
        if (!(handler instanceof NoOpEventHandler)) {
            return new SampledEventHandler(this.sampleRate, handler);
        }
        return handler;
    }
}
