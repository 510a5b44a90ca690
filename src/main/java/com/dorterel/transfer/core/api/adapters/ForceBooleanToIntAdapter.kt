package com.dorterel.transfer.core.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Reads a value annotated with [ForceToInt] as an Int: numbers are read as they are,
 * booleans become 1 or 0 and any other token becomes 0.
 */
class ForceBooleanToIntAdapter {

    @FromJson
    @ForceToInt
    fun fromJson(reader: JsonReader): Int {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean().compareTo(false)
            JsonReader.Token.NUMBER -> reader.nextInt()
            else -> { reader.skipValue(); 0 }
        }
    }

    @ToJson
    fun toJson(@ForceToInt value: Int): Int = value
}
