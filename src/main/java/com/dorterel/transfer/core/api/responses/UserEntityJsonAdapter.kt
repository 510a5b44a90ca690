/*
 * Reads and writes UserEntity as a JSON object, using one Moshi adapter per field type, all built
 * once from the supplied Moshi instance. fromJson matches each key against a fixed options table
 * and keeps each value in a local. It also keeps a bitmask of which of the three defaulted
 * properties were present. If all three were present it calls the primary constructor; otherwise
 * it calls the defaults constructor found by reflection and caches it, and the mask selects the
 * defaults. toJson writes every property back in the same key order.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorterel.transfer.core.api.adapters.ForceToInt

import java.lang.reflect.Constructor

class UserEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserEntity>() {
    /**
     * selectName returns a name's index in this table, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "email", "given_name", "family_name", "is_verified",
        "profile_picture", "email_marketing_opted_in", "email_marketing_opt_in_seen_at",
        "transfer_default_expiry_string", "plan_tier", "memberships", "rules")
    /**
     * The ForceToInt qualifier is part of the request, so the adapter Moshi has registered for
     * that annotation decides how id is read and written.
     */
    private val intAtForceToIntAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            setOf(
                ForceToInt()
            ), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isVerified")
    private val nullableProfilePictureEntityAdapter: JsonAdapter<ProfilePictureEntity?> =
        moshi.adapter(ProfilePictureEntity::class.java, emptySet(), "profilePicture")
    /**
     * This non-null adapter is used only for plan_tier, where a JSON null is rejected instead of
     * stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "planTier")
    private val nullableListOfMembershipEntityAdapter: JsonAdapter<List<MembershipEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MembershipEntity::class.java),
            emptySet(), "memberships")
    private val nullableUserRulesEntityAdapter: JsonAdapter<UserRulesEntity?> =
        moshi.adapter(UserRulesEntity::class.java, emptySet(), "rules")

    /**
     * The reflected defaults constructor is stored here after its first lookup; Volatile makes a
     * reference stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<UserEntity>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): UserEntity {
        var id: Int? = null
        var email: String? = null
        var givenName: String? = null
        var familyName: String? = null
        var isVerified: Boolean? = false
        var profilePicture: ProfilePictureEntity? = null
        var isEmailMarketingOptedIn: Boolean? = false
        var emailMarketingOptInSeenAt: String? = null
        var transferDefaultExpiryString: String? = null
        var planTier: String? = null
        var memberships: List<MembershipEntity>? = null
        var rules: UserRulesEntity? = null
        // All bits start set. A set bit n tells the defaults constructor to use parameter n's
        // declared default. Only bits 4, 6 and 9 (isVerified, isEmailMarketingOptedIn and
        // planTier) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An id that is present but null fails here; an absent id is caught only after
                    // the loop.
                    id = this.intAtForceToIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> email =
                    this.nullableStringAdapter.fromJson(reader)
                2 -> givenName =
                    this.nullableStringAdapter.fromJson(reader)
                3 -> familyName =
                    this.nullableStringAdapter.fromJson(reader)
                4 -> {
                    isVerified = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified", "is_verified", reader)
                    // Clears bit 4 (0x10), the parameter index of isVerified, to mark it as
                    // supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> profilePicture = this.nullableProfilePictureEntityAdapter.fromJson(reader)
                6 -> {
                    isEmailMarketingOptedIn = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEmailMarketingOptedIn", "email_marketing_opted_in", reader)
                    // Clears bit 6 (0x40), the index of isEmailMarketingOptedIn.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> emailMarketingOptInSeenAt =
                    this.nullableStringAdapter.fromJson(reader)
                8 -> transferDefaultExpiryString =
                    this.nullableStringAdapter.fromJson(reader)
                9 -> {
                    planTier = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "planTier", "plan_tier", reader)
                    // Clears bit 9 (0x200), the index of planTier.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> memberships =
                    this.nullableListOfMembershipEntityAdapter.fromJson(reader)
                11 -> rules = this.nullableUserRulesEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All parameters with defaults were read, so the primary constructor can be used
        if (mask0 == 0xfffffdaf.toInt()) {
            // 0xfffffdaf is -1 with 0x10, 0x40 and 0x200 cleared, so all three defaulted keys
            // appeared. Each of those branches threw on null, so the non-null casts hold.
            return UserEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                email = email,
                givenName = givenName,
                familyName = familyName,
                isVerified = isVerified as Boolean,
                profilePicture = profilePicture,
                isEmailMarketingOptedIn = isEmailMarketingOptedIn as Boolean,
                emailMarketingOptInSeenAt = emailMarketingOptInSeenAt,
                transferDefaultExpiryString = transferDefaultExpiryString,
                planTier = planTier as String,
                memberships = memberships,
                rules = rules
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values from the mask
        val localConstructorRef = this.constructorRef
        // The constructor is looked up only when none is cached yet. Example: if only plan_tier is
        // missing, bit 9 stays set, and the constructor ignores the null passed for planTier and
        // uses its "" default. The trailing null fills the marker parameter.
        return (if (localConstructorRef == null) {
            val defaultsMarker = Util.DEFAULT_CONSTRUCTOR_MARKER
            // The defaults constructor takes the twelve properties in declared order, then the int
            // mask, then the marker type; this list must follow any change to UserEntity's
            // parameters.
            val constructorRef = UserEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, ProfilePictureEntity::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, List::class.java, UserRulesEntity::class.java, Int::class.javaPrimitiveType, defaultsMarker)
            this.constructorRef = constructorRef
            constructorRef
        } else localConstructorRef).newInstance(*arrayOf(id ?: throw Util.missingProperty("id", "id", reader), email, givenName, familyName, isVerified, profilePicture, isEmailMarketingOptedIn, emailMarketingOptInSeenAt, transferDefaultExpiryString, planTier, memberships, rules, mask0, null))
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserEntity?
    ) {
        if (value == null) {
            // Null values are not written here; wrapping the adapter with nullSafe handles null
            // before this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null ones included; the writer's serializeNulls setting
        // decides whether null values show up in the output.
        writer.beginObject()
        writer.name("id")
        this.intAtForceToIntAdapter.toJson(writer, value.id)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.name("given_name")
        this.nullableStringAdapter.toJson(writer, value.givenName)
        writer.name("family_name")
        this.nullableStringAdapter.toJson(writer, value.familyName)
        writer.name("is_verified")
        this.booleanAdapter.toJson(writer, value.isVerified)
        writer.name("profile_picture")
        this.nullableProfilePictureEntityAdapter.toJson(writer, value.profilePicture)
        writer.name("email_marketing_opted_in")
        this.booleanAdapter.toJson(writer, value.isEmailMarketingOptedIn)
        writer.name("email_marketing_opt_in_seen_at")
        this.nullableStringAdapter.toJson(writer, value.emailMarketingOptInSeenAt)
        writer.name("transfer_default_expiry_string")
        this.nullableStringAdapter.toJson(writer, value.transferDefaultExpiryString)
        writer.name("plan_tier")
        this.stringAdapter.toJson(writer, value.planTier)
        writer.name("memberships")
        this.nullableListOfMembershipEntityAdapter.toJson(writer, value.memberships)
        writer.name("rules")
        this.nullableUserRulesEntityAdapter.toJson(writer, value.rules)
        writer.endObject()
    }
}
