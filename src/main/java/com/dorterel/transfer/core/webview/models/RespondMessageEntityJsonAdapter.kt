/*
 * Reads and writes RespondMessageEntity as JSON. type and txId are required strings; error,
 * payload and meta are optional and have defaults in the entity. fromJson records in mask0 which
 * optional keys were present. If all were present it calls the normal constructor; otherwise it
 * calls the reflective defaults constructor so Kotlin fills the missing ones. payload is read and
 * written by the PayLoadEntity adapter obtained from moshi.
 */
package com.dorterel.transfer.core.webview.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RespondMessageEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RespondMessageEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "txId", "error",
            "payload", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "error")

    private val nullablePayLoadEntityAdapter: JsonAdapter<PayLoadEntity?> =
            moshi.adapter(PayLoadEntity::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<RespondMessageEntity>? = null

    public override fun toString(): String =
            buildString(42) { append("GeneratedJsonAdapter(RespondMessageEntity)") }

    public override fun fromJson(reader: JsonReader): RespondMessageEntity {
        var type: String? = null
        var txId: String? = null
        var error: String? = null
        var payload: PayLoadEntity? = null
        var meta: String? = null
        // Starts with all bits set. Bits 2, 3 and 4 stand for error, payload and meta, and each
        // bit is cleared when its key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> txId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txId", "txId",
                        reader)
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    payload = nullablePayLoadEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    meta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is -1 with 0x4, 0x8 and 0x10 cleared, so this branch runs only when all three
        // optional keys were present; for example, a missing meta leaves 0x10 set and falls
        // through to the reflective path.
        if (mask0 == 0xFFFFFFE3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RespondMessageEntity(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                txId = txId ?: throw Util.missingProperty("txId", "txId", reader),
                error = error,
                payload = payload,
                meta = meta
                )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<RespondMessageEntity> = this.constructorRef ?:
                RespondMessageEntity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, PayLoadEntity::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The defaults constructor takes the fields, then the mask, whose set bits make it use the
        // default for that parameter, then a null marker; the required fields are still checked
        // before the call.
        return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                txId ?: throw Util.missingProperty("txId", "txId", reader),
                error,
                payload,
                meta,
                mask0,
                null
                )
    }

    public override fun toJson(writer: JsonWriter, `value_`: RespondMessageEntity?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, `value_`.type)
        writer.name("txId")
        stringAdapter.toJson(writer, `value_`.txId)
        // All five names are always written; how a null error, payload or meta appears in the
        // output depends on the writer's null handling.
        writer.name("error")
        nullableStringAdapter.toJson(writer, `value_`.error)
        writer.name("payload")
        nullablePayLoadEntityAdapter.toJson(writer, `value_`.payload)
        writer.name("meta")
        nullableStringAdapter.toJson(writer, `value_`.meta)
        writer.endObject()
    }
}
