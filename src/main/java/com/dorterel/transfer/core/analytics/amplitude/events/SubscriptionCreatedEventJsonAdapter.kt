/*
 * Converts SubscriptionCreatedEvent to and from a JSON object with three required string keys.
 * fromJson reads the names in any order and skips unknown ones. It builds the event only once all
 * three keys hold non-null values, and throws otherwise. toJson writes the keys in fixed order
 * through one shared string adapter.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionCreatedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionCreatedEvent>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches below;
     * reordering the names without changing the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Context", "Subscription Tier",
        "Billing Period")

    /**
     * One non-null string adapter serves all three fields, though it is requested under the name
     * "context".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "context")

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("SubscriptionCreatedEvent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubscriptionCreatedEvent {
        var context0: String? = null
        var subscriptionTier1: String? = null
        var billingOption2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    context0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
                        "Context", reader)
                }
                1 -> {
                    subscriptionTier1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionTier", "Subscription Tier", reader)
                }
                2 -> {
                    billingOption2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingOption", "Billing Period", reader)
                }
                -1 -> {
                    // Unknown keys such as "Plan" are skipped together with their values, so extra
                    // fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order. With both "Context" and "Billing Period"
        // absent, the error names "context".
        val result = SubscriptionCreatedEvent(
            context = context0 ?: throw Util.missingProperty("context", "Context", reader),
            subscriptionTier = subscriptionTier1 ?: throw Util.missingProperty("subscriptionTier",
                "Subscription Tier", reader),
            billingOption = billingOption2 ?: throw Util.missingProperty("billingOption",
                "Billing Period", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionCreatedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Context")
        stringAdapter.toJson(writer, value_.context)
        writer.name("Subscription Tier")
        stringAdapter.toJson(writer, value_.subscriptionTier)
        writer.name("Billing Period")
        stringAdapter.toJson(writer, value_.billingOption)
        writer.endObject()
    }
}
