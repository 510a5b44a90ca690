/*
 * Converts UserSignInEvent to and from a JSON object whose only key is "Identity Provider".
 * Reading scans every key, keeps the provider string and skips unknown keys. Because the event has
 * no optional fields, it is built directly without a mask. Writing emits that one key.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class UserSignInEventJsonAdapter(moshi: Moshi) : JsonAdapter<UserSignInEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Identity Provider")

    private val identifyProviderAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifyProvider")

    override fun fromJson(reader: JsonReader): UserSignInEvent {
        var identifyProvider: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifyProvider = identifyProviderAdapter.fromJson(reader)
                    // A JSON null for the provider fails here, naming both the property and its
                    // JSON key.
                    if (identifyProvider == null) {
                        throw Util.unexpectedNull(
                            "identifyProvider", "Identity Provider", reader
                        )
                    }
                }
                
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the provider is still null and missingProperty is thrown
        // instead.
        return UserSignInEvent(
            identifyProvider = identifyProvider ?: throw Util.missingProperty(
                "identifyProvider", "Identity Provider", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSignInEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Identity Provider")
        identifyProviderAdapter.toJson(writer, value.identifyProvider)
        writer.endObject()
    }

    /**
     * Capacity 37 matches the output exactly: 21 for the prefix, 15 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("UserSignInEvent")
        append(')')
    }
}
