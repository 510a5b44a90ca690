package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmailTransferMetadataBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmailTransferMetadataBody>() {
    private val options = JsonReader.Options.of("securityHash", "recipientId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "securityHash")

    override fun fromJson(reader: JsonReader): EmailTransferMetadataBody {
        var securityHash: String? = null
        var recipientId: String? = null
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("securityHash", "securityHash", reader)
                    securityHash = value
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipientId", "recipientId", reader)
                    recipientId = value
                }
            }
        }
        reader.endObject()

        return EmailTransferMetadataBody(
            securityHash = securityHash ?: throw Util.missingProperty("securityHash", "securityHash", reader),
            recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipientId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailTransferMetadataBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("securityHash")
        stringAdapter.toJson(writer, value.securityHash)
        writer.name("recipientId")
        stringAdapter.toJson(writer, value.recipientId)
        writer.endObject()
    }

    override fun toString() = buildString(47) {
        append("GeneratedJsonAdapter(").append("EmailTransferMetadataBody").append(')')
    }
}
