/*
 * Adds Play Store views of a User: whether it counts as a store customer, and from that its store
 * subscription and the higher tiers it can buy.
 */
package com.dorterel.transfer.core.models.user

val User.playStoreSubscription: Subscription?
    get() = if (isPlayStoreCustomer()) {
        memberships.firstOrNull()?.account?.subscription
    } else {
        null
    }

val User.revenueCatUserId: String?
    get() = memberships.firstOrNull()?.account?.revenueCatUserId

val User.upsellPlans: List<User.PlanTier>
    get() = if (isPlayStoreCustomer()) {
        val currentUserTierLevel = resolvePlanTier().level
        // For example, a PRO user at level 1 is offered only PREMIUM_2022.
        User.PlanTier.values().filter { it.level > currentUserTierLevel }
    } else {
        listOf()
    }

fun User.isPlayStoreCustomer(): Boolean {
    // free users count as Play Store customers regardless of the billing
    return resolvePlanTier() == User.PlanTier.FREE ||
        memberships.any { it.account.subscription?.paymentMethod == PLAY_STORE_METHOD }
}

private const val PLAY_STORE_METHOD = "play_store"
