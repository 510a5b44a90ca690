/*
 * Converts PayLoadEntity to and from a JSON object with two required string fields. fromJson walks
 * the object's names and builds the entity only after endObject, while toJson writes both fields
 * in a fixed order through the same string adapter.
 */
package com.dorterel.transfer.core.webview.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PayLoadEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayLoadEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "idToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    public override fun toString(): String =
            buildString(35) { append("GeneratedJsonAdapter(PayLoadEntity)") }

    public override fun fromJson(reader: JsonReader): PayLoadEntity {
        var accessToken: String? = null

        var idToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, so 0 is accessToken and 1 is
            // idToken; any other name gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is caught later as a
                // missing property.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                1 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
                        "idToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if either key never appeared; when a key appears twice, the last value read is
        // kept.
        return PayLoadEntity(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                        reader),
                idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, `value_`: PayLoadEntity?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, `value_`.accessToken)
        writer.name("idToken")
        stringAdapter.toJson(writer, `value_`.idToken)
        writer.endObject()
    }
}
