/*
 * Holds a Tracker, an EventSchema, an EventSender and an AnalyticsManager, each set once by the
 * constructor into a final field.
 */
package app.transfer.download;

import ck.Tracker;

import ek.EventSender;

import analytics2.EventSchema;

import vl.AnalyticsManager;

public final class UploadDependencies {
    public final Tracker repository;
    public final EventSchema fileRepository;
    public final EventSender eventStore;
    /**
     * This AnalyticsManager is the vl type, not the analytics.AnalyticsManager that
     * TransferDownloadedAnalyticsUseCase takes.
     */
    public final AnalyticsManager preferences;

    public UploadDependencies(Tracker tracker, EventSchema eventSchema, EventSender eventSender, AnalyticsManager analyticsManager) {
        this.repository = tracker;
        this.fileRepository = eventSchema;
        this.eventStore = eventSender;
        this.preferences = analyticsManager;
    }
}
