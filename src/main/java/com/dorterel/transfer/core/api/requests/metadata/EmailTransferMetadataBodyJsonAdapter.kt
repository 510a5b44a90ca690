/*
 * Converts EmailTransferMetadataBody to and from a JSON object with two required string keys,
 * security_hash and recipient_id. fromJson collects the values into nullable locals while scanning
 * the keys in any order. It builds the data class only after endObject, so a missing key is
 * reported at that point. toJson writes both keys in a fixed order.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmailTransferMetadataBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmailTransferMetadataBody>() {
    private val options = JsonReader.Options.of("security_hash", "recipient_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "securityHash")

    override fun fromJson(reader: JsonReader): EmailTransferMetadataBody {
        var securityHash: String? = null
        var recipientId: String? = null
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // selectName returns -1 for a name that is not in options; both the name and
                    // its whole value are skipped, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, naming the property and the key. An absent
                    // key fails later, after the loop.
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("securityHash", "security_hash", reader)
                    securityHash = value
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipientId", "recipient_id", reader)
                    recipientId = value
                }
            }
        }
        reader.endObject()

        return EmailTransferMetadataBody(
            securityHash = securityHash ?: throw Util.missingProperty("securityHash", "security_hash", reader),
            recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailTransferMetadataBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("security_hash")
        stringAdapter.toJson(writer, value.securityHash)
        writer.name("recipient_id")
        stringAdapter.toJson(writer, value.recipientId)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 characters of prefix, 25 of class name and 1 for the
     * parenthesis.
     */
    override fun toString() = buildString(47) {
        append("GeneratedJsonAdapter(").append("EmailTransferMetadataBody").append(')')
    }
}
