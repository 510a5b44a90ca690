/*
 * Converts WebTokenRequestEntity to and from a JSON object keyed "type", "txId" and "error".
 * Reading gathers the three values, records in a bit mask whether "error" appeared, then builds
 * the entity with its plain constructor or, when "error" is absent, with a reflectively found
 * default-arguments constructor cached after first use. Writing always emits all three keys in
 * that order.
 */
package com.dorterel.transfer.core.webview.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebTokenRequestEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebTokenRequestEntity>() {
  /**
   * The key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "txId", "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  /**
   * Looked up once and reused; a race only repeats the lookup, which finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WebTokenRequestEntity>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WebTokenRequestEntity").append(')') }

  public override fun fromJson(reader: JsonReader): WebTokenRequestEntity {
    var type: String? = null
    var txId: String? = null
    var error: String? = null
    // All bits start set; only bit 2 gets cleared. For {"type":"a","txId":"b"} mask0 stays -1, so
    // the reflective path runs; with "error":null added it becomes -5 (~4), so the direct
    // constructor is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while a missing key fails later
        // with missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> txId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txId", "txId", reader)
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          // Clears the default-argument bit of "error", since a value was read.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == (1 shl 2).inv()) {
      return WebTokenRequestEntity(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          txId = txId ?: throw Util.missingProperty("txId", "txId", reader),
          error = error,
      )
    }
    // "error" was absent: the synthetic default-arguments constructor applies its default value.
    val localConstructor: Constructor<WebTokenRequestEntity> = this.constructorRef
        ?: WebTokenRequestEntity::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        txId ?: throw Util.missingProperty("txId", "txId", reader),
        error,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WebTokenRequestEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("txId")
    stringAdapter.toJson(writer, value_.txId)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
