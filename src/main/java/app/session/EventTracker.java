package app.session;

import analytics.AnalyticsClient;

public final class EventTracker {
    public final AnalyticsClient client;

    public EventTracker(AnalyticsClient analyticsClient) {
        this.client = analyticsClient;
    }
}
