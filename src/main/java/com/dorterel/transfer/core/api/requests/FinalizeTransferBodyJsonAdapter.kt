/*
 * Reads and writes FinalizeTransferBody for Moshi: fromJson picks out the one known key and skips
 * any others, then builds the object directly if the key was seen or through the default-filling
 * constructor if it was not, while toJson always writes the key.
 */
package com.dorterel.transfer.core.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FinalizeTransferBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinalizeTransferBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wants_storm")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "wantsStorm")

  @Volatile
  private var constructorRef: Constructor<FinalizeTransferBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FinalizeTransferBody)"

  override fun fromJson(reader: JsonReader): FinalizeTransferBody {
    // Placeholder only; when the key is absent, the mask makes the constructor ignore this false.
    var wantsStorm: Boolean? = false
    // Bit 0 is cleared once "wants_storm" has been read; a set bit means use the default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          wantsStorm = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wantsStorm",
              "wants_storm", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value of -2 means every bit except bit 0 is set, so the key was read and the plain
    // constructor is enough.
    if (mask0 == -2) {
      return FinalizeTransferBody(
          wantsStorm = wantsStorm as Boolean
      )
    }
    val localConstructor: Constructor<FinalizeTransferBody> = this.constructorRef
        ?: FinalizeTransferBody::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // For input {} the mask stays -1, bit 0 is set, and the constructor uses the default true in
    // place of the false passed here.
    return localConstructor.newInstance(wantsStorm, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: FinalizeTransferBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wants_storm")
    booleanAdapter.toJson(writer, value.wantsStorm)
    writer.endObject()
  }
}
