/*
 * Converts subscription JSON to and from SubscriptionEntity, using an Int adapter for id and one
 * nullable String adapter for the other four fields. fromJson collects each known key into a
 * local, skips unknown keys, then builds the entity once the object is closed; toJson writes all
 * five keys in a fixed order.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionEntity>() {
    /**
     * Positions 0 to 4 are the branch numbers in fromJson, so reordering names means reordering
     * branches.
     */
    private val options = JsonReader.Options.of("id", "ends_at", "interval", "payment_method", "status")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "endsAt")

    override fun fromJson(reader: JsonReader): SubscriptionEntity {
        var id: Int? = null
        var endsAt: String? = null
        var interval: String? = null
        var paymentMethod: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null and an absent key both leave these fields null, so the two cases
                // cannot be told apart.
                1 -> endsAt = nullableStringAdapter.fromJson(reader)
                2 -> interval = nullableStringAdapter.fromJson(reader)
                3 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return SubscriptionEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            endsAt = endsAt, interval = interval, paymentMethod = paymentMethod, status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        // Whether a null field appears as an explicit null depends on the writer's serializeNulls
        // setting.
        writer.name("ends_at"); nullableStringAdapter.toJson(writer, value.endsAt)
        writer.name("interval"); nullableStringAdapter.toJson(writer, value.interval)
        writer.name("payment_method"); nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubscriptionEntity").append(')')
    }
}
