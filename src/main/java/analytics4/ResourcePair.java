/*
 * Serializable pair of two ResourceLocation values fixed at construction.
 */
package analytics4;

import resources.ResourceLocation;

import settings.ConfigSettings;

public class ResourcePair implements Payload {
    public final ResourceLocation first;
    public final ResourceLocation second;

    public ResourcePair(ResourceLocation first, ResourceLocation second) {
        this.first = first;
        this.second = second;
    }

    public ResourceLocation getSecond() {
        return second;
    }

    public ResourceLocation getFirst() {
        return first;
    }

    /**
     * Always returns null; this class supplies no settings.
     */
    public ConfigSettings getSettings() {
        return null;
    }
}
