/*
 * Maps LinkTransferMetadataBody to and from a JSON object whose only recognised key is
 * security_hash. fromJson skips every other key, including recipient_id and password, and fails if
 * security_hash is null or absent. toJson writes only that key, so the inherited null fields never
 * reach the output.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkTransferMetadataBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<LinkTransferMetadataBody>() {
    private val options = JsonReader.Options.of("security_hash")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "securityHash")

    /**
     * Capacity 46 matches the result: 21 characters of prefix, 24 of class name and the closing
     * parenthesis.
     */
    override fun toString() = buildString(46) {
        append("GeneratedJsonAdapter(").append("LinkTransferMetadataBody").append(')')
    }

    override fun fromJson(reader: JsonReader): LinkTransferMetadataBody {
        var securityHash: String? = null
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for security_hash throws at once instead of leaving the local
                    // null.
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("securityHash", "security_hash", reader)
                    securityHash = value
                }
            }
        }
        reader.endObject()

        // The local is still null here only when the key never appeared, and that raises a
        // missing-property error.
        return LinkTransferMetadataBody(
            securityHash = securityHash ?: throw Util.missingProperty("securityHash", "security_hash", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkTransferMetadataBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("security_hash")
        stringAdapter.toJson(writer, value.securityHash)
        writer.endObject()
    }
}
