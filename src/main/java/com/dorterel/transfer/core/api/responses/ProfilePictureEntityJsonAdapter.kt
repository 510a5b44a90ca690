/*
 * Converts ProfilePictureEntity to and from a JSON object with Moshi. fromJson matches keys by
 * index against the options table, stores them in locals and builds the entity after the object
 * closes. All four keys are required, so a null or missing value for any of them throws. toJson
 * writes the four keys in a fixed order.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfilePictureEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProfilePictureEntity>() {
    /**
     * The branch indices 0 to 3 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "source_url", "image_url", "thumbnail_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One string adapter serves the source, image and thumbnail URLs alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceUrl")

    override fun toJson(writer: JsonWriter, value_: ProfilePictureEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("source_url")
        stringAdapter.toJson(writer, value_.sourceUrl)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(42).apply {
        append("GeneratedJsonAdapter(").append("ProfilePictureEntity").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): ProfilePictureEntity {
        var id: Int? = null
        var sourceUrl: String? = null
        var imageUrl: String? = null
        var thumbnailUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails here at once, not at construction; a later
                // duplicate key overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> sourceUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceUrl",
                        "source_url", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "image_url", reader)
                3 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl",
                        "thumbnail_url", reader)
                -1 -> {
                    // A key outside the table is consumed with its value, so reading continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here, after the whole object is read; for example,
        // an object without thumbnail_url throws for thumbnailUrl.
        return ProfilePictureEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sourceUrl = sourceUrl ?: throw Util.missingProperty("sourceUrl", "source_url", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnail_url", reader)
        )
    }
}
