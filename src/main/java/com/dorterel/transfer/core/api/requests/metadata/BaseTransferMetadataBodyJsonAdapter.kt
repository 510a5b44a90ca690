/*
 * Reads and writes BaseTransferMetadataBody as a JSON object keyed security_hash, recipient_id and
 * password. fromJson scans the keys in any order, keeps the values in locals and records in a
 * bitmask which optional keys appeared. It then calls the plain constructor, or the Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson always writes all
 * three keys in a fixed order.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BaseTransferMetadataBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<BaseTransferMetadataBody>() {
    private val options = JsonReader.Options.of("security_hash", "recipient_id", "password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "securityHash")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recipientId")

    override fun toString() = buildString(46) {
        append("GeneratedJsonAdapter(").append("BaseTransferMetadataBody").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<BaseTransferMetadataBody>? = null

    override fun fromJson(reader: JsonReader): BaseTransferMetadataBody {
        var securityHash: String? = null
        var recipientId: String? = null
        var password: String? = null
        // All bits start set. Reading recipient_id clears bit 1 (value 2), and reading password
        // clears bit 2 (value 4); a bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask: Int = -1
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("securityHash", "security_hash", reader)
                    securityHash = value
                }

                1 -> {
                    recipientId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -7 means bits 1 and 2 are both cleared, so every optional key was present. Example: with
        // only password present the mask is -1 with bit 2 cleared, giving -5, so the reflective
        // branch runs and recipientId takes its default.
        if (mask == -7) {
            return BaseTransferMetadataBody(
                securityHash = securityHash ?: throw Util.missingProperty("securityHash", "security_hash", reader),
                recipientId = recipientId,
                password = password,
            )
        } else {
            // The synthetic constructor takes the three properties, the Int mask and a marker that
            // is passed as null. It is looked up once and reused, and @Volatile publishes the
            // cached reference to other threads.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BaseTransferMetadataBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                securityHash ?: throw Util.missingProperty("securityHash", "security_hash", reader),
                recipientId,
                password,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseTransferMetadataBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("security_hash")
        stringAdapter.toJson(writer, value.securityHash)
        writer.name("recipient_id")
        // A null recipientId or password goes through the nullable adapter; the writer's
        // serializeNulls setting decides whether it appears as JSON null or is dropped.
        nullableStringAdapter.toJson(writer, value.recipientId)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
