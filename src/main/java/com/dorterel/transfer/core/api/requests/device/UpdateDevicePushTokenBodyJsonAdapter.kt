/*
 * Reads and writes UpdateDevicePushTokenBody as a JSON object with three string fields. fromJson
 * reads the keys in any order into nullable locals and builds the body only after the object
 * closes. An explicit null fails at once with unexpectedNull, and a missing key fails at the end
 * with missingProperty. toJson writes the keys in constructor order and throws on a null body.
 */
package com.dorterel.transfer.core.api.requests.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDevicePushTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDevicePushTokenBody>() {
   
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_identifier", "push_token", "user_agent")

    /**
     * One String adapter serves all three properties, even though the name passed here is only the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceIdentifier")

    /**
     * The capacity of 47 matches GeneratedJsonAdapter(UpdateDevicePushTokenBody): 20 + 1 + 25 + 1.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter").append('(').append("UpdateDevicePushTokenBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpdateDevicePushTokenBody {
        var deviceIdentifier: String? = null
        var pushToken: String? = null
        var userAgent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order of the names in options, and -1 marks an unknown key
            // whose name and value are skipped. A later duplicate overwrites an earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceIdentifier = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceIdentifier", "device_identifier", reader)
                }
                1 -> {
                    pushToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pushToken", "push_token", reader)
                }
                2 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userAgent", "user_agent", reader)
                }
            }
        }
        // endObject runs before the null checks, so the whole object has been read before a
        // missing key is reported.
        reader.endObject()
        return UpdateDevicePushTokenBody(
            deviceIdentifier = deviceIdentifier ?: throw Util.missingProperty("deviceIdentifier",
                "device_identifier", reader),
            pushToken = pushToken ?: throw Util.missingProperty("pushToken", "push_token", reader),
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateDevicePushTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_identifier")
        stringAdapter.toJson(writer, value_.deviceIdentifier)
        writer.name("push_token")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.endObject()
    }
}
