/*
 * Holds a Tracker reference; it defines no methods of its own.
 */
package app.session;

import ck.Tracker;

public final class EventTracker {
    public final Tracker client;

    public EventTracker(Tracker analyticsClient) {
        this.client = analyticsClient;
    }
}
