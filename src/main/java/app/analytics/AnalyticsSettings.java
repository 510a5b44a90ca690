package app.analytics;

/**
 * Settings handed to the Amplitude analytics on creation.
 */
public interface AnalyticsSettings
{
}
