/*
 * Converts FileEntity to and from a JSON object with Moshi. fromJson reads keys in any order and
 * matches each one by index against the options table. It fills one local per property and builds
 * the FileEntity only after the object closes, so missing required keys are caught at the end.
 * toJson writes all six keys in a fixed order through the same delegate adapters. Those adapters
 * are fetched from Moshi once, at construction, and properties of the same type share one.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class FileEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FileEntity>() {
    /**
     * This key order fixes the indices 0 to 5 matched in fromJson, so reordering it without
     * renumbering the branches sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "size",
            "display_width",
            "display_height",
            "preview_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "size")

    /**
     * One adapter serves both display dimensions; it uses the boxed Integer type, so a JSON null
     * reads back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "displayWidth")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "previewUrl")

    override fun toJson(writer: JsonWriter, value_: FileEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("display_width")
        nullableIntAdapter.toJson(writer, value_.displayWidth)
        writer.name("display_height")
        nullableIntAdapter.toJson(writer, value_.displayHeight)
        writer.name("preview_url")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(32).apply {
        append("GeneratedJsonAdapter(").append("FileEntity").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): FileEntity {
        var id: String? = null
        var name: String? = null
        var size: Long? = null
        var displayWidth: Int? = null
        var displayHeight: Int? = null
        var previewUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once, naming both the property
                // and the JSON key; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                        "size", reader)
                3 -> displayWidth = nullableIntAdapter.fromJson(reader)
                4 -> displayHeight = nullableIntAdapter.fromJson(reader)
                5 -> previewUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed with its value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys missing from the object throw here; optional ones stay null, so
        // {"id":"a","name":"b","size":3} yields null displayWidth, displayHeight and previewUrl.
        return FileEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                displayWidth = displayWidth,
                displayHeight = displayHeight,
                previewUrl = previewUrl
        )
    }
}
