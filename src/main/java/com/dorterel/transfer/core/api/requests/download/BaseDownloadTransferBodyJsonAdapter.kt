/*
 * Reads and writes BaseDownloadTransferBody. fromJson records in a bit mask which defaulted fields
 * appeared. If all of them did, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic default-arguments constructor through reflection, so absent fields take their declared
 * defaults. That constructor is looked up once and cached in constructorRef, and toJson writes all
 * six keys in declaration order.
 */
package com.dorterel.transfer.core.api.requests.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BaseDownloadTransferBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BaseDownloadTransferBody>() {
   
    /**
     * Volatile, so a constructor cached by one thread is seen by others. Two threads may each look
     * it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<BaseDownloadTransferBody>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("security_hash", "recipient_id", "password", "domain_user_id", "file_ids", "intent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "securityHash")

    /**
     * Same String type as stringAdapter, but it keeps JSON null as Kotlin null, so the three
     * optional fields accept explicit nulls.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "recipientId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "fileIds")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append('(').append("BaseDownloadTransferBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): BaseDownloadTransferBody {
      var securityHash: String? = null
     var recipientId: String? = null
     var password: String? = null
     var domainUserId: String? = null
     var fileIds: List<String>? = null
     var intent: String? = null
     // Starts with every bit set, and bit n is cleared when the defaulted parameter at position n
     // is read. Bits 0 and 4 (security hash and file IDs, which have no defaults) stay set.
     var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    securityHash = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("securityHash", "security_hash", reader)
                }
                1 -> {
                    recipientId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 for recipientId, parameter index 1. An explicit JSON null still
                    // counts as present.
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    domainUserId = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    fileIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fileIds", "file_ids", reader)
                }
                5 -> {
                    intent = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("intent", "intent", reader)
                    // Bit 5 is cleared only after a non-null intent, because null throws above.
                    // For example, once all four optional keys have been read, -1 with bits 1, 2,
                    // 3 and 5 cleared is 0xffffffd1.
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        return if (_mask0 == 0xffffffd1.toInt()) {
            // On this path intent was read as non-null, so the cast cannot fail, while missing
            // required fields still throw.
            BaseDownloadTransferBody(
                securityHash = securityHash ?: throw Util.missingProperty("securityHash",
                    "security_hash", reader),
                recipientId = recipientId,
                password = password,
                domainUserId = domainUserId,
                fileIds = fileIds ?: throw Util.missingProperty("fileIds", "file_ids", reader),
                intent = intent as String
            )
        } else {
            // The synthetic constructor takes the six parameters, then the Int mask and a
            // DefaultConstructorMarker. A set bit makes it use the declared default, so a missing
            // intent becomes auto and a missing optional field becomes null.
            val localConstructor: Constructor<BaseDownloadTransferBody> =
                this.constructorRef ?: BaseDownloadTransferBody::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // Required fields are checked here as on the fast path, so a missing security_hash or
            // file_ids throws missingProperty either way. The trailing null fills the marker slot.
            localConstructor.newInstance(
                securityHash ?: throw Util.missingProperty("securityHash", "security_hash", reader),
                recipientId,
                password,
                domainUserId,
                fileIds ?: throw Util.missingProperty("fileIds", "file_ids", reader),
                intent,
                _mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BaseDownloadTransferBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("security_hash")
        stringAdapter.toJson(writer, value_.securityHash)
        writer.name("recipient_id")
        // Null optional values go through the nullable adapter, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.recipientId)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("domain_user_id")
        nullableStringAdapter.toJson(writer, value_.domainUserId)
        writer.name("file_ids")
        listOfStringAdapter.toJson(writer, value_.fileIds)
        writer.name("intent")
        stringAdapter.toJson(writer, value_.intent)
        writer.endObject()
    }
}
