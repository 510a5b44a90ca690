/*
 * Converts ConfigValue to and from a JSON object with the keys "value" and "payload", using field
 * adapters taken from the supplied Moshi instance. fromJson accepts fields in any order, skips
 * unknown keys and records in a bitmask which known keys it saw. toJson always writes both keys in
 * a fixed order. When a key was missing, the object is built through a constructor found by
 * reflection and cached, so the data class defaults fill the gaps.
 */
package com.dorterel.transfer.datatracking.models

import internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

internal class ConfigValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigValue>() {
    /**
     * The order matters: selectName returns 0 for "value" and 1 for "payload", which matches the
     * branches in fromJson.
     */
    private val options: Options = Options.of("value", "payload")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "value")

    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
            emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<ConfigValue>? = null

    override fun fromJson(reader: JsonReader): ConfigValue {
        var value_: String? = null
        var payload: Any? = null
        // All bits start set. Reading "value" clears bit 0 and reading "payload" clears bit 1, so
        // any bit still set marks a parameter that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value_ = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    payload = anyAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ConfigValue>?
        if (mask0 == -4) {
            return ConfigValue(
                    value_,
                    payload
            )
        } else {
            localConstructor = constructorRef
            // Two threads may both find the cache empty and look the constructor up. Each stores
            // an equivalent constructor.
            return if (localConstructor == null) {
                val constructor = ConfigValue::class.java.getDeclaredConstructor(
                        String::class.java, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor.newInstance(value_, payload, mask0, null)
            } else {
                localConstructor.newInstance(value_, payload, mask0, null)
            }
        }    }

    override fun toJson(writer: JsonWriter, value_: ConfigValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("payload")
        anyAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("ConfigValue").append(')') }
}
