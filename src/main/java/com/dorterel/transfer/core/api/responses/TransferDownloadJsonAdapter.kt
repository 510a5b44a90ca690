/*
 * Maps a JSON object with a direct_link key to TransferDownload and back, using a String adapter
 * from Moshi. Other keys are ignored on read; only direct_link is written.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferDownloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferDownload>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "direct_link"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "directLink")

    /**
     * Capacity 38: 21 for the prefix, 16 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TransferDownload").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferDownload {
        var directLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails at once, naming the reader's path; a repeated key keeps the
                // last link.
                0 -> directLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "directLink", "direct_link", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without direct_link, such as {}, fails here after endObject.
        return TransferDownload(
            directLink = directLink ?: throw Util.missingProperty("directLink", "direct_link",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferDownload?) {
        // Nullable values must go through nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direct_link")
        stringAdapter.toJson(writer, value.directLink)
        writer.endObject()
    }
}
