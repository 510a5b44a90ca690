/*
 * Converts a JSON object to a TransferEntity and back using Moshi. The constructor takes one
 * delegate adapter for each distinct property type from the given Moshi instance. fromJson reads
 * the object's keys once, matches each key against the options table and keeps the values in
 * locals. It builds the entity only after the whole object is read. toJson writes every property
 * through the same delegates in a fixed key order.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransferEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferEntity>() {
    /**
     * The key order fixes the index that selectName returns, and the when branches in fromJson
     * depend on it: index 0 is id and 12 is paid. Reordering or inserting a key means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "from",
        "files",
        "expires_at",
        "uploaded_at",
        "state",
        "size",
        "message",
        "display_name",
        "shortened_url",
        "recommended_filename",
        "password_protected",
        "paid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * One nullable string delegate serves from, expires_at, uploaded_at, message and
     * shortened_url, because they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "from")

    private val listOfFileEntityAdapter: JsonAdapter<List<FileEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FileEntity::class.java),
        emptySet(), "files")

    /**
     * javaObjectType asks for the boxed Long, which Moshi makes null-accepting. The Boolean
     * delegate below uses the primitive type for the required flag, and paid uses the boxed type
     * again.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "size")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "passwordProtected")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "paid")

    /**
     * Each field goes into a nullable local so that a missing key can be detected after the loop.
     * An explicit JSON null on a required key fails at once through unexpectedNull. A required key
     * that never appears fails only after endObject, through missingProperty. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TransferEntity {
        var id: String? = null
        var from: String? = null
        var files: List<FileEntity>? = null
        var expiresAt: String? = null
        var uploadedAt: String? = null
        var state: String? = null
        var size: Long? = null
        var message: String? = null
        var displayName: String? = null
        var shortenedUrl: String? = null
        var recommendedFileName: String? = null
        var passwordProtected: Boolean? = null
        var paid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> from = nullableStringAdapter.fromJson(reader)
                2 -> files = listOfFileEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("files", "files", reader)
                3 -> expiresAt = nullableStringAdapter.fromJson(reader)
                4 -> uploadedAt = nullableStringAdapter.fromJson(reader)
                5 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                6 -> size = nullableLongAdapter.fromJson(reader)
                7 -> message = nullableStringAdapter.fromJson(reader)
                8 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                9 -> shortenedUrl = nullableStringAdapter.fromJson(reader)
                10 -> recommendedFileName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommendedFileName", "recommended_filename",
                        reader)
                11 -> passwordProtected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passwordProtected", "password_protected", reader)
                12 -> paid = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are skipped along with their whole value, so extra
                    // fields in a response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with id, files, state, display_name and recommended_filename but no
        // password_protected throws missingProperty for passwordProtected. The optional fields
        // simply stay null.
        return TransferEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            from = from,
            files = files ?: throw Util.missingProperty("files", "files", reader),
            expiresAt = expiresAt,
            uploadedAt = uploadedAt,
            state = state ?: throw Util.missingProperty("state", "state", reader),
            size = size,
            message = message,
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
                reader),
            shortenedUrl = shortenedUrl,
            recommendedFileName = recommendedFileName ?: throw Util.missingProperty("recommendedFileName",
                "recommended_filename", reader),
            passwordProtected = passwordProtected ?: throw Util.missingProperty("passwordProtected",
                "password_protected", reader),
            paid = paid

        )
    }

    /**
     * Needs a non-null entity, so a caller with a nullable value must wrap this adapter with
     * nullSafe(). Keys go out in the same order as options. Whether a null optional field appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TransferEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("files")
        listOfFileEntityAdapter.toJson(writer, value_.files)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value_.expiresAt)
        writer.name("uploaded_at")
        nullableStringAdapter.toJson(writer, value_.uploadedAt)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("size")
        nullableLongAdapter.toJson(writer, value_.size)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("shortened_url")
        nullableStringAdapter.toJson(writer, value_.shortenedUrl)
        writer.name("recommended_filename")
        stringAdapter.toJson(writer, value_.recommendedFileName)
        writer.name("password_protected")
        booleanAdapter.toJson(writer, value_.passwordProtected)
        writer.name("paid")
        nullableBooleanAdapter.toJson(writer, value_.paid)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the text: 21 characters for the prefix with its opening
     * parenthesis, 14 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("TransferEntity").append(')') }
}
