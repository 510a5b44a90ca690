/*
 * Reads and writes ProtectedLinkTransferMetadataBody as a JSON object with the keys security_hash
 * and password. fromJson collects both strings in one pass and builds the body only after the
 * closing brace. toJson writes both keys in a fixed order. A single string adapter serves both
 * properties.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProtectedLinkTransferMetadataBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtectedLinkTransferMetadataBody>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson depend on
     * this order: 0 is security_hash and 1 is password.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("security_hash", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "securityHash",
        )

    /**
     * The capacity of 55 is exactly the length of the result: a 21-character prefix, a
     * 33-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ProtectedLinkTransferMetadataBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ProtectedLinkTransferMetadataBody {
        var securityHash: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given twice keeps its last value, and an explicit JSON null for either key
                // throws instead of being stored.
                0 ->
                    securityHash =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "securityHash",
                                "security_hash",
                                reader,
                            )
                1 ->
                    password =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Skips unknown keys together with their values, so extra fields in the input
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object throws a missing-property error that names both the Kotlin
        // name and the JSON name.
        return ProtectedLinkTransferMetadataBody(
            securityHash = securityHash ?: throw Util.missingProperty(
                "securityHash",
                "security_hash",
                reader,
            ),
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProtectedLinkTransferMetadataBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("security_hash")
        stringAdapter.toJson(writer, value_.securityHash)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
