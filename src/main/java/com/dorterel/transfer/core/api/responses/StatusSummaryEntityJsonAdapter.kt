/*
 * Converts a status summary between JSON and StatusSummaryEntity, handing the whole components
 * array to a list adapter obtained from Moshi, which decodes each element. Decoding walks the
 * object's keys, keeps only components and skips the rest; encoding writes that single key.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatusSummaryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusSummaryEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "components"
    )

    /**
     * Resolved once per adapter instance for List<Component>; the last argument labels the lookup
     * in error reports.
     */
    private val listOfComponentAdapter: JsonAdapter<List<StatusSummaryEntity.Component>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StatusSummaryEntity.Component::class.java),
            emptySet(),
            "components"
        )

    /**
     * Capacity 41 equals the result's length: 21 for the prefix, 19 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StatusSummaryEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): StatusSummaryEntity {
        var components: List<StatusSummaryEntity.Component>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array fails here, naming the reader's path; a repeated key
                // overwrites the earlier list.
                0 -> components = listOfComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "components", "components", reader
                )
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatusSummaryEntity(
            components = components ?: throw Util.missingProperty("components", "components", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusSummaryEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        listOfComponentAdapter.toJson(writer, value.components)
        writer.endObject()
    }
}
