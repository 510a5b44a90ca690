package model;

/** Account rows of the diagnostics report. */
public record AccountReport(
        String authenticationStatus,
        String subscriptionType,
        String playStoreSubscriptionStatus,
        String playStoreSubscriptionInterval,
        String playStoreSubscriptionEndsAt,
        String revenueCatUserIdentifier,
        String nanoconsoleTransfersUrl,
        String nanoconsoleUserUrl,
        String userEmail,
        int userIdentifier) {
}
