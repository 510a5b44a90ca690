/*
 * Reads and writes CreatorEntity as a JSON object with keys auth0_user_id and email, both nullable
 * strings. fromJson walks the object's names once, matching them by index against options. toJson
 * always writes both keys, including null values.
 */
package com.dorterel.transfer.core.api.responses.transferoverview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreatorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CreatorEntity>() {

    /**
     * Each index here is a case in fromJson's when: 0 is auth0_user_id and 1 is email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auth0_user_id", "email")

    /**
     * One nullable adapter serves both fields, although it is requested under the name
     * auth0UserId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "auth0UserId")

    override fun fromJson(reader: JsonReader): CreatorEntity {
        reader.beginObject()
        var auth0UserId: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> auth0UserId = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CreatorEntity(auth0UserId = auth0UserId, email = email)
    }

    override fun toJson(writer: JsonWriter, value_: CreatorEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth0_user_id")
        nullableStringAdapter.toJson(writer, value_.auth0UserId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 35) {
        append("GeneratedJsonAdapter(").append("CreatorEntity").append(')')
    }
}
