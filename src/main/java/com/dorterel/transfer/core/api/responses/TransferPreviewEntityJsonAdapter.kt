/*
 * Reads and writes TransferPreviewEntity JSON with Moshi. It uses a plain string delegate for the
 * required file_id and a null-accepting one for preview_url, and it matches keys through the
 * options table.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferPreviewEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferPreviewEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("file_id",
        "preview_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "fileId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "previewUrl")

    /**
     * If file_id is JSON null, this fails at once through unexpectedNull. If file_id is missing,
     * it fails through missingProperty after the object is closed. A missing or null preview_url
     * gives null, and unknown keys are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): TransferPreviewEntity {
        var fileId: String? = null
        var previewUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileId", "file_id", reader)
                1 -> previewUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransferPreviewEntity(
            fileId = fileId ?: throw Util.missingProperty("fileId", "file_id", reader),
            previewUrl = previewUrl
        )
    }

    /**
     * Throws on a null entity, so nullable use needs nullSafe(). Writes file_id first, then
     * preview_url.
     */
    override fun toJson(writer: JsonWriter, value_: TransferPreviewEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_id")
        stringAdapter.toJson(writer, value_.fileId)
        writer.name("preview_url")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the text: 21 characters for the prefix, 21 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("TransferPreviewEntity").append(')') }
}
