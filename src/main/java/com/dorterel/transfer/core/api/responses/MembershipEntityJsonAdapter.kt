/*
 * Converts MembershipEntity to and from a JSON object with Moshi. fromJson matches each key by
 * index against the options table and fills one local per property. It builds the entity after the
 * object closes, so missing required keys are detected at the end. The nested account object is
 * read and written by the AccountEntity adapter that the Moshi instance supplies. toJson writes
 * the five keys in a fixed order through the same delegates, which are fetched once at
 * construction.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MembershipEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<MembershipEntity>() {
    /**
     * The indices 0 to 4 in fromJson follow this key order, so the list and the branches must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "role", "storage_full", "account",
            "subdomain_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "role")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isStorageFull")

    /**
     * The nested account object is handed whole to the AccountEntity adapter that Moshi resolves;
     * if that adapter yields null, fromJson fails.
     */
    private val accountEntityAdapter: JsonAdapter<AccountEntity> = moshi.adapter(AccountEntity::class.java,
            emptySet(), "account")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subdomainName")

    override fun toJson(writer: JsonWriter, value_: MembershipEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("storage_full")
        booleanAdapter.toJson(writer, value_.isStorageFull)
        writer.name("account")
        accountEntityAdapter.toJson(writer, value_.account)
        writer.name("subdomain_name")
        nullableStringAdapter.toJson(writer, value_.subdomainName)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(").append("MembershipEntity").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): MembershipEntity {
        var id: Int? = null
        var role: String? = null
        var isStorageFull: Boolean? = null
        var account: AccountEntity? = null
        var subdomainName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                        "role", reader)
                // Error messages name the Kotlin property isStorageFull together with the JSON key
                // storage_full, because the two differ.
                2 -> isStorageFull = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStorageFull", "storage_full", reader)
                3 -> account = accountEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
                        "account", reader)
                // subdomain_name is the only key that may be null or absent; an explicit null and
                // an omitted key both leave it null.
                4 -> subdomainName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped whole, name and value, which keeps the reader on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id, role, storage_full or account never appeared, this step throws; a repeated key
        // keeps its last value.
        return MembershipEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                isStorageFull = isStorageFull ?: throw Util.missingProperty("isStorageFull", "storage_full", reader),
                account = account ?: throw Util.missingProperty("account", "account", reader),
                subdomainName = subdomainName
        )
    }
}
