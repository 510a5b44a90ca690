/*
 * Converts ContactSupportWidgetShownEvent to and from a JSON object with the single boolean key
 * "Paid Transfer". fromJson walks the object's names and keeps the last boolean seen for that key,
 * skipping all others. It then builds the event, or throws when the key never appeared. toJson
 * writes the same key back.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContactSupportWidgetShownEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactSupportWidgetShownEvent>() {
    /**
     * selectName returns 0 for "Paid Transfer" by its position here; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Paid Transfer")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPaid")

    override fun toString(): String {
        // 52 is the exact length: 21 for the prefix, 30 for the type name and 1 for the
        // parenthesis.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("ContactSupportWidgetShownEvent")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ContactSupportWidgetShownEvent {
        var isPaid0: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here even though the key is present; a repeated
                    // key overwrites the earlier value.
                    isPaid0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
                        "Paid Transfer", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ContactSupportWidgetShownEvent(
            isPaid = isPaid0 ?: throw Util.missingProperty("isPaid", "Paid Transfer", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ContactSupportWidgetShownEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Paid Transfer")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.endObject()
    }
}
