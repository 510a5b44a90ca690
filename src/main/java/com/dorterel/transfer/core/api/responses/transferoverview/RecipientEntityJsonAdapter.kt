/*
 * Converts RecipientEntity to and from a JSON object with keys id, email, security_hash and
 * transfer_downloaded. fromJson collects each key into a nullable local, then builds the entity,
 * so required fields are checked twice: an explicit null fails while reading, and an absent key
 * fails at construction. toJson writes all four keys in that order.
 */
package com.dorterel.transfer.core.api.responses.transferoverview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipientEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RecipientEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "email", "security_hash", "transfer_downloaded")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isTransferDownloaded")

    override fun fromJson(reader: JsonReader): RecipientEntity {
        var id: String? = null
        var email: String? = null
        var securityHash: String? = null
        // Boxed so that a missing transfer_downloaded can be told apart from false.
        var isTransferDownloaded: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A JSON null for email throws here rather than being stored, e.g. {"email": null}
                // fails on this line, not at construction.
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> securityHash = nullableStringAdapter.fromJson(reader)
                3 -> isTransferDownloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTransferDownloaded", "transfer_downloaded", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and for email or transfer_downloaded
        // that throws missingProperty, e.g. {"id":"a","email":"x"} fails on the flag.
        return RecipientEntity(
            id = id,
            email = email ?: throw Util.missingProperty("email", "email", reader),
            securityHash = securityHash,
            isTransferDownloaded = isTransferDownloaded ?: throw Util.missingProperty("isTransferDownloaded", "transfer_downloaded", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipientEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("security_hash")
        nullableStringAdapter.toJson(writer, value_.securityHash)
        writer.name("transfer_downloaded")
        booleanAdapter.toJson(writer, value_.isTransferDownloaded)
        writer.endObject()
    }

    /**
     * Capacity 37 matches the built string: 21 characters of prefix, 15 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter(").append("RecipientEntity").append(')')
    }
}
