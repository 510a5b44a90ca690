/*
 * Reads and writes TransferOverviewFileEntity as a JSON object through Moshi. fromJson walks the
 * object's names and matches each one by index against a fixed option list. It collects the values
 * into nullable locals and builds the entity only after the object ends, so key order in the input
 * does not matter. toJson writes the four keys in a fixed order, using the same delegate adapters.
 */
package com.dorterel.transfer.core.api.responses.transferoverview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TransferOverviewFileEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferOverviewFileEntity>() {
    /**
     * Indices 0 to 3 here are what selectName returns and what the when branches in fromJson
     * match, so reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "size",
            "item_type")

    /**
     * One String delegate serves id, name and item_type alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "size")

    override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TransferOverviewFileEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferOverviewFileEntity {
        // Each local stays null until its key is seen; a duplicate key overwrites the earlier
        // value.
        var id: String? = null
        var name: String? = null
        var size: Long? = null
        var itemType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with an explicit JSON null fails at once, before the rest of
                    // the object is read.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                }
                2 -> {
                    size = longAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size",
                            reader)
                }
                3 -> {
                    itemType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemType",
                            "item_type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here; for example, an object lacking size raises
        // missingProperty for size.
        return TransferOverviewFileEntity(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            size = size ?: throw missingProperty("size", "size", reader),
            itemType = itemType ?: throw missingProperty("itemType", "item_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferOverviewFileEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("size")
        longAdapter.toJson(writer, value.size)
        writer.name("item_type")
        stringAdapter.toJson(writer, value.itemType)
        writer.endObject()
    }
}
