/*
 * Models an account and derives its paid tier and default transfer expiry from the raw plan
 * string, the first membership's subscription flag and the optional rules.
 */
package com.dorterel.transfer.core.models.user

import com.dorterel.transfer.core.models.Expiration

data class User(
    val id: Int,
    val email: String,
    val givenName: String,
    val familyName: String,
    val isVerified: Boolean,
    val profilePicture: String,
    val isEmailMarketingOptedIn: Boolean,
    val emailMarketingOptInSeenAt: String,
    val transferDefaultExpiryString: String,
    val planTier: String,
    val memberships: List<Membership>,
    val rules: UserRules?
) {

    /**
     * Only the first membership counts; with no membership or no account this is false.
     */
    private val isMembershipWithSubscription: Boolean =
        memberships.firstOrNull()?.account?.hasActiveSubscription ?: false

    fun defaultExpiry(): Expiration {
        // Rules win over transferDefaultExpiryString; a string matching no Expiration gives
        // ONE_WEEK.
        val defaultExpiryStringToBeMapped = rules?.defaultExpiry ?: transferDefaultExpiryString
        return Expiration.values().firstOrNull { it.value == defaultExpiryStringToBeMapped }
            ?: Expiration.ONE_WEEK
    }

    /**
     * Since && binds tighter than ||, only PREMIUM_2022 also needs an active subscription; "plus"
     * or "pro_2022" alone return true.
     */
    fun hasProSubscription() = planTier == PlanTier.PRO.value ||
        planTier == PlanTier.PRO_2022.value ||
        planTier == PlanTier.PREMIUM_2022.value && isMembershipWithSubscription

    /**
     * For example, "plus" with an active subscription gives PRO, while an unknown string or no
     * subscription gives FREE.
     */
    fun resolvePlanTier(): PlanTier = if (isMembershipWithSubscription) {
        when (planTier) {
            PlanTier.PREMIUM_2022.value -> PlanTier.PREMIUM_2022
            PlanTier.PRO.value -> PlanTier.PRO
            PlanTier.PRO_2022.value -> PlanTier.PRO_2022
            else -> PlanTier.FREE
        }
    } else {
        PlanTier.FREE
    }

    /**
     * level ranks tiers for upsell filtering; PRO and PRO_2022 share level 1.
     */
    enum class PlanTier(val value: String, val level: Int) {
        FREE("free", 0),
        PRO("plus", 1),
        PRO_2022("pro_2022", 1),
        PREMIUM_2022("premium_2022", 2)
    }

    companion object {
        /**
         * Default rules make defaultExpiry() return ONE_WEEK.
         */
        fun createEmptyUserData() = User(
            0,
            "",
            "",
            "",
            true,
            "",
            true,
            "",
            "",
            "",
            emptyList(),
            rules = UserRules()
        )
    }
}
