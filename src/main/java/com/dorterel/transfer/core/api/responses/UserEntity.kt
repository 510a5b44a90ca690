/*
 * Holds one user record as read from JSON, with its snake_case keys bound to Kotlin properties,
 * and converts it into the User model. Three properties have defaults: isVerified,
 * isEmailMarketingOptedIn and planTier. The other nullable fields stay nullable until mapToUser
 * turns them into non-null values.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorterel.transfer.core.api.adapters.ForceToInt
import com.dorterel.transfer.core.models.user.User

@JsonClass(generateAdapter = true)
data class UserEntity(
    @ForceToInt
    @Json(name = "id") val id: Int,
    @Json(name = "email") val email: String?,
    @Json(name = "given_name") val givenName: String?,
    @Json(name = "family_name") val familyName: String?,
    @Json(name = "is_verified") val isVerified: Boolean = false,
    @Json(name = "profile_picture") val profilePicture: ProfilePictureEntity?,
    @Json(name = "email_marketing_opted_in") val isEmailMarketingOptedIn: Boolean = false,
    @Json(name = "email_marketing_opt_in_seen_at") val emailMarketingOptInSeenAt: String?,
    @Json(name = "transfer_default_expiry_string") val transferDefaultExpiryString: String?,
    @Json(name = "plan_tier") val planTier: String = "",
    @Json(name = "memberships") val memberships: List<MembershipEntity>?,
    @Json(name = "rules") val rules: UserRulesEntity?
) {
    /**
     * Null strings become empty strings, and a missing memberships list becomes an empty list.
     * Only the picture's thumbnail URL is kept, so a null picture and a null thumbnail both give
     * an empty string. Rules alone can still end up null.
     */
    fun mapToUser() = User(
        id = id,
        email = email.orEmpty(),
        givenName = givenName.orEmpty(),
        familyName = familyName.orEmpty(),
        isVerified = isVerified,
        profilePicture = profilePicture?.thumbnailUrl.orEmpty(),
        isEmailMarketingOptedIn = isEmailMarketingOptedIn,
        emailMarketingOptInSeenAt = emailMarketingOptInSeenAt.orEmpty(),
        transferDefaultExpiryString = transferDefaultExpiryString.orEmpty(),
        planTier = planTier,
        memberships = memberships?.map { it.mapToMembership() } ?: emptyList(),
        rules = rules?.mapToRules(),
    )
}
