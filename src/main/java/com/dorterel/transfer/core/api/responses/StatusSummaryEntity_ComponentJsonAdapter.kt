/*
 * Converts one status component between JSON and StatusSummaryEntity.Component, reading name and
 * status through one shared String adapter. Both keys are required and non-null, extra keys are
 * skipped, and key order in the input does not matter.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusSummaryEntity_ComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusSummaryEntity.Component>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is name, 1 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "status"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Capacity 51: 21 for the prefix, 29 for the nested type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("StatusSummaryEntity.Component").append(')')
    }

    override fun fromJson(reader: JsonReader): StatusSummaryEntity.Component {
        var name: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status",
                        reader)
                -1 -> {
                    // selectName leaves unmatched names unread, so the name and then its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object is read; for example
        // {"name":"api"} fails on status.
        return StatusSummaryEntity.Component(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: StatusSummaryEntity.Component?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
