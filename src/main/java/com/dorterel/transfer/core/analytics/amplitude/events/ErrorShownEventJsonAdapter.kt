/*
 * Reads and writes ErrorShownEvent as a JSON object keyed "Error Type" and "Reason". While
 * reading, fromJson records in a bit mask whether the defaultable reason was present. It then
 * calls either the plain constructor or the Kotlin defaults constructor, which is found by
 * reflection once and cached in constructorRef. toJson writes both keys in fixed order.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ErrorShownEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorShownEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Error Type", "Reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<ErrorShownEvent>? = null

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ErrorShownEvent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ErrorShownEvent {
        var type0: String? = null
        var reason1: String? = null
        // All bits set means every defaultable parameter still takes its default; bit 1 (value 2)
        // stands for reason, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "Error Type", reader)
                }
                1 -> {
                    // An explicit JSON null still counts as supplied and clears the bit.
                    reason1 = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x2.inv()
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with only bit 1 cleared, so "Reason" was read. Example: {"Error
        // Type":"x"} leaves the mask at -1 and takes the reflective branch, where reason gets its
        // default.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // We know all parameters don't use default values
            return ErrorShownEvent(
                type = type0 ?: throw Util.missingProperty("type", "Error Type", reader),
                reason = reason1
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: ErrorShownEvent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Set mask bits pick the declared defaults, and the trailing null fills the marker
            // argument; a missing "Error Type" still throws before the call.
            return localConstructor.newInstance(
                type0 ?: throw Util.missingProperty("type", "Error Type", reader),
                reason1, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorShownEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Error Type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("Reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
