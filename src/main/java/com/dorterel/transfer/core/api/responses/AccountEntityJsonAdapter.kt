/*
 * Reads and writes AccountEntity as a JSON object with seven keys. fromJson walks the object once
 * and stores each recognised value in a local variable. After the closing brace it checks that id,
 * active_subscription, storage_used and revenue_cat_user_id were present. storage_limit,
 * transfer_limit and subscription may be absent or null, and in either case end up null. A nested
 * subscription object is read by the adapter Moshi supplies for SubscriptionEntity, and toJson
 * writes all seven keys in declaration order.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountEntity>() {
    /**
     * Order fixes the indices 0 to 6 that selectName returns and that the when branches in
     * fromJson rely on; unknown keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "active_subscription",
            "storage_limit",
            "transfer_limit",
            "storage_used",
            "revenue_cat_user_id",
            "subscription",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "hasActiveSubscription",
        )

    /**
     * Requesting the boxed Long type (javaObjectType) gives an adapter that returns null for a
     * JSON null, which storage_limit and transfer_limit need. The primitive longAdapter below
     * serves storage_used, which must not be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "storageLimit",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "storageUsed",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "revenueCatUserId",
        )

    /**
     * Declared nullable because subscription may be JSON null or absent.
     */
    private val nullableSubscriptionEntityAdapter: JsonAdapter<SubscriptionEntity?> =
        moshi.adapter(
            SubscriptionEntity::class.java,
            emptySet(),
            "subscription",
        )

    /**
     * 35 equals the length of the text built below: 21 for the prefix, 13 for AccountEntity and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AccountEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountEntity {
        var id: Int? = null
        var hasActiveSubscription: Boolean? = null
        var storageLimit: Long? = null
        var transferLimit: Long? = null
        var storageUsed: Long? = null
        var revenueCatUserId: String? = null
        var subscription: SubscriptionEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null for a
                // required key throws instead of being stored.
                0 ->
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    hasActiveSubscription =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hasActiveSubscription",
                                "active_subscription",
                                reader,
                            )
                }
                2 -> {
                    // An absent storage_limit and a JSON null both leave storageLimit null, so the
                    // two cases cannot be told apart afterwards.
                    storageLimit = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    transferLimit = nullableLongAdapter.fromJson(reader)
                }
                4 ->
                    storageUsed =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "storageUsed",
                                "storage_used",
                                reader,
                            )
                5 ->
                    revenueCatUserId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "revenueCatUserId",
                                "revenue_cat_user_id",
                                reader,
                            )
                6 -> {
                    subscription = nullableSubscriptionEntityAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skips unknown keys with their full values, including nested objects or
                    // arrays, so extra input fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, after the whole object is consumed, and the first
        // missing one in argument order throws. Example: input that is complete except for
        // storage_used throws a missing-property error naming storageUsed and storage_used.
        @Suppress("RemoveRedundantQualifierName")
        return AccountEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            hasActiveSubscription =
                hasActiveSubscription
                    ?: throw Util.missingProperty(
                        "hasActiveSubscription",
                        "active_subscription",
                        reader,
                    ),
            storageLimit = storageLimit,
            transferLimit = transferLimit,
            storageUsed = storageUsed ?: throw Util.missingProperty(
                "storageUsed",
                "storage_used",
                reader,
            ),
            revenueCatUserId =
                revenueCatUserId
                    ?: throw Util.missingProperty(
                        "revenueCatUserId",
                        "revenue_cat_user_id",
                        reader,
                    ),
            subscription = subscription,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("active_subscription")
        booleanAdapter.toJson(writer, value_.hasActiveSubscription)
        // storage_limit, transfer_limit and subscription are written as null only when the writer
        // serializes nulls; otherwise those keys are left out.
        writer.name("storage_limit")
        nullableLongAdapter.toJson(writer, value_.storageLimit)
        writer.name("transfer_limit")
        nullableLongAdapter.toJson(writer, value_.transferLimit)
        writer.name("storage_used")
        longAdapter.toJson(writer, value_.storageUsed)
        writer.name("revenue_cat_user_id")
        stringAdapter.toJson(writer, value_.revenueCatUserId)
        writer.name("subscription")
        nullableSubscriptionEntityAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
