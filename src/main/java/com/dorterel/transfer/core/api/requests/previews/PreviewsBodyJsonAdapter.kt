/*
 * Converts PreviewsBody to and from a JSON object with five keys, of which security_hash, width
 * and height are required. fromJson records in a bit mask which of the optional keys password and
 * file_ids appeared. When both appeared it calls the normal constructor. Otherwise it calls the
 * Kotlin defaults constructor through reflection, so absent keys take the defaults declared in
 * PreviewsBody. That constructor is looked up once and kept in constructorRef, and toJson writes
 * all five keys in declaration order.
 */
package com.dorterel.transfer.core.api.requests.previews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class PreviewsBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreviewsBody>() {
    /**
     * Key order fixes the selectName indices used in fromJson. Indices 3 and 4 also match the
     * constructor parameter positions whose bits are cleared in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "security_hash",
            "width",
            "height",
            "password",
            "file_ids",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "securityHash",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "width",
        )
    /**
     * Same String type as stringAdapter but typed nullable, because password may be null; a JSON
     * null here yields null rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "password",
        )
    /**
     * Built as List<String> through Types.newParameterizedType, so each element of file_ids is
     * read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "fileIds",
        )

    @Volatile
    private var constructorRef: Constructor<PreviewsBody>? = null

    /**
     * 34 is the exact length of the text built below: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PreviewsBody").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewsBody {
        var securityHash: String? = null
        var width: Int? = null
        var height: Int? = null
        var password: String? = null
        var fileIds: List<String>? = null
        // Bits are cleared for each defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    securityHash =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "securityHash",
                                "security_hash",
                                reader,
                            )
                }
                1 -> {
                    width =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "width",
                                "width",
                                reader,
                            )
                }
                2 -> {
                    height =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "height",
                                "height",
                                reader,
                            )
                }
                3 -> {
                    // Clearing bit 3 (0x08) marks password as present, so an explicit JSON null
                    // stays null rather than being replaced by the default.
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    fileIds = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing bit 4 (0x10) marks file_ids as present in the same way.
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, so this branch runs only when both optional
        // keys appeared. Example: input with password but no file_ids leaves mask0 at 0xFFFFFFF7.
        // Bit 4 is still set, so the else branch runs and fileIds takes its default.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PreviewsBody(
                securityHash = securityHash ?: throw Util.missingProperty(
                    "securityHash",
                    "security_hash",
                    reader,
                ),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                password = password,
                fileIds = fileIds,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PreviewsBody> =
                this.constructorRef ?:
                    PreviewsBody::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's parameter list: the five properties,
            // then mask0 (whose set bits select defaults), then a null marker. The lookup lists
            // width, height and the mask as primitive int to match that signature. Required fields
            // are still checked before the constructor is invoked.
            return localConstructor.newInstance(
                securityHash ?: throw Util.missingProperty(
                    "securityHash",
                    "security_hash",
                    reader,
                ),
                width ?: throw Util.missingProperty("width", "width", reader),
                height ?: throw Util.missingProperty("height", "height", reader),
                password,
                fileIds,
                mask0,
                /*DefaultConstructorMarker*/null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("security_hash")
        stringAdapter.toJson(writer, value_.securityHash)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        // A null password or fileIds appears as JSON null only if the writer serializes nulls;
        // otherwise the key is left out.
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("file_ids")
        nullableListOfStringAdapter.toJson(writer, value_.fileIds)
        writer.endObject()
    }
}
