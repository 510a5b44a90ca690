/*
 * Converts UserIdTokenBody to and from a JSON object that holds one id_token string. fromJson
 * scans the object's names and skips unknown ones. It fails if id_token is absent or null. toJson
 * writes that single key and rejects a null body.
 */
package com.dorterel.transfer.core.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserIdTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UserIdTokenBody>() {
   
    private val options: JsonReader.Options =
        JsonReader.Options.of("id_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "idToken")

    /**
     * The capacity of 37 is the exact length of GeneratedJsonAdapter(UserIdTokenBody): 20 + 1 + 15
     * + 1.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("UserIdTokenBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): UserIdTokenBody {
        var idToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key and leaves
            // that name unread, so the name and its value are both skipped. A repeated id_token
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
                        "id_token", reader)
                }
            }
        }
        reader.endObject()
        return UserIdTokenBody(
            idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserIdTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.idToken)
        writer.endObject()
    }
}
