/*
 * Converts TransferOverviewEntity to and from a JSON object with a Moshi adapter built from one
 * Moshi instance. The constructor takes the delegate adapters for strings, longs, booleans, the
 * file and recipient lists and the creator from that instance once, and both directions reuse
 * them. fromJson matches each key against a fixed options list and stores the value in a local
 * variable. It builds the entity only after the whole object has been read, so a missing required
 * key fails at the end rather than at its position. toJson writes the same keys back in the
 * options order.
 */
package com.dorterel.transfer.core.api.responses.transferoverview

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TransferOverviewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TransferOverviewEntity>() {
  /**
   * The index of each name here is the branch number in fromJson's when. Inserting or reordering a
   * name shifts every later branch, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "from", "state", "size", "shortened_url", "security_hash", "password_protected", "message", "display_name", "recommended_filename", "created_at", "uploaded_at", "expires_at", "expiry_in_seconds", "number_link_downloads", "files", "creator", "recipients", "paid")

  /**
   * One String adapter serves all required string keys; the last argument only names a field in
   * Moshi's error messages. A JSON null from this adapter is turned into an error by the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "from")

  /**
   * javaObjectType asks for the boxed Long adapter, which can return null, so size,
   * expiryInSeconds and numberLinkDownloads accept a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "size")

  /**
   * Boolean::class.java is the primitive boolean type, whose adapter rejects null, unlike the
   * boxed type used for paid below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPasswordProtected")

  /**
   * Types.newParameterizedType keeps the element type so that Moshi can pick the
   * TransferOverviewFileEntity adapter for each list item.
   */
  private val listOfTransferOverviewFileEntityAdapter: JsonAdapter<List<TransferOverviewFileEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransferOverviewFileEntity::class.java), emptySet(), "files")

  private val nullableCreatorEntityAdapter: JsonAdapter<CreatorEntity?> = moshi.adapter(CreatorEntity::class.java, emptySet(), "creator")

  private val listOfRecipientEntityAdapter: JsonAdapter<List<RecipientEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecipientEntity::class.java), emptySet(), "recipients")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paid")

  /**
   * The capacity of 44 equals the length of the appended label. The label is only what this
   * adapter prints for itself.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(TransferOverviewEntity)")
  }

  /**
   * Each key fills a nullable local. A key that appears twice keeps its last value, and for the
   * nullable properties an absent key and an explicit null both end as null.
   */
  override fun fromJson(reader: JsonReader): TransferOverviewEntity? {
    var id: String? = null
    var from: String? = null
    var state: String? = null
    var size: Long? = null
    var shortenedUrl: String? = null
    var securityHash: String? = null
    var isPasswordProtected: Boolean? = null
    var message: String? = null
    var displayName: String? = null
    var recommendedFileName: String? = null
    var createdAt: String? = null
    var uploadedAt: String? = null
    var expiresAt: String? = null
    var expiryInSeconds: Long? = null
    var numberLinkDownloads: Long? = null
    var files: List<TransferOverviewFileEntity>? = null
    var creator: CreatorEntity? = null
    var recipients: List<RecipientEntity>? = null
    var paid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options when the name matches, or -1 when it does
      // not.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its whole value, including any nested object or array, are
          // skipped, so extra keys from the server are ignored.
          reader.skipName()
          reader.skipValue()
        }

        // Util.unexpectedNull builds a JsonDataException naming the property and the JSON key. It
        // is thrown as soon as a required key carries null, for example "id": null.
        0 ->
          id =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("id", "id", reader)

        // Nullable keys are stored without a check; whatever the adapter returns, null included,
        // is kept.
        1 ->
          from = nullableStringAdapter.fromJson(reader)

        2 ->
          state =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("state", "state", reader)

        3 ->
          size = nullableLongAdapter.fromJson(reader)

        4 ->
          shortenedUrl =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("shortenedUrl", "shortened_url", reader)

        5 ->
          securityHash =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("securityHash", "security_hash", reader)

        6 ->
          isPasswordProtected =
              booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isPasswordProtected", "password_protected", reader)

        7 ->
          message = nullableStringAdapter.fromJson(reader)

        8 ->
          displayName =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("displayName", "display_name", reader)

        9 ->
          recommendedFileName =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("recommendedFileName", "recommended_filename", reader)

        10 ->
          createdAt =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("createdAt", "created_at", reader)

        11 ->
          uploadedAt =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("uploadedAt", "uploaded_at", reader)

        12 ->
          expiresAt = nullableStringAdapter.fromJson(reader)

        13 ->
          expiryInSeconds = nullableLongAdapter.fromJson(reader)

        14 ->
          numberLinkDownloads = nullableLongAdapter.fromJson(reader)

        // The whole files array goes through the list adapter. An empty array is accepted and
        // gives an empty list, but null is an error.
        15 ->
          files =
              listOfTransferOverviewFileEntityAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("files", "files", reader)

        16 ->
          creator = nullableCreatorEntityAdapter.fromJson(reader)

        17 ->
          recipients =
              listOfRecipientEntityAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("recipients", "recipients", reader)

        18 ->
          paid = nullableBooleanAdapter.fromJson(reader)
      }
    }
    // endObject must come after the loop so that the reader leaves the object fully consumed
    // before building the result.
    reader.endObject()
    // Required keys that never appeared are still null here, and Util.missingProperty reports the
    // first one in this argument order. For example, an object lacking both "state" and "files"
    // reports "state".
    return TransferOverviewEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        from = from,
        state = state ?: throw Util.missingProperty("state", "state", reader),
        size = size,
        shortenedUrl =
            shortenedUrl
                ?: throw Util.missingProperty(
                    "shortenedUrl",
                    "shortened_url",
                    reader
                ),
        securityHash = securityHash
            ?: throw Util.missingProperty("securityHash", "security_hash", reader),
        isPasswordProtected = isPasswordProtected
            ?: throw Util.missingProperty(
                "isPasswordProtected",
                "password_protected", reader
            ),
        message = message,
        displayName = displayName
            ?: throw Util.missingProperty("displayName", "display_name", reader),
        recommendedFileName = recommendedFileName
            ?: throw Util.missingProperty(
                "recommendedFileName",
                "recommended_filename", reader
            ),
        createdAt = createdAt
            ?: throw Util.missingProperty("createdAt", "created_at", reader),
        uploadedAt = uploadedAt
            ?: throw Util.missingProperty("uploadedAt", "uploaded_at", reader),
        expiresAt = expiresAt, expiryInSeconds = expiryInSeconds,
        numberLinkDownloads = numberLinkDownloads,
        files = files ?: throw Util.missingProperty("files", "files", reader), creator = creator,
        recipients = recipients
            ?: throw Util.missingProperty("recipients", "recipients", reader), paid = paid
    )
  }

  /**
   * Only non-null values are accepted; a caller that must write null wraps this adapter with
   * nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: TransferOverviewEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
          "write nullable values.")
    }
    // Keys are written in the same order as the options list. Each name call comes directly before
    // its value, because JsonWriter pairs a name with the next value written.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("from")
    // For a null property the nullable adapter writes a JSON null. Whether the key then appears in
    // the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value_.size)
    writer.name("shortened_url")
    stringAdapter.toJson(writer, value_.shortenedUrl)
    writer.name("security_hash")
    stringAdapter.toJson(writer, value_.securityHash)
    writer.name("password_protected")
    booleanAdapter.toJson(writer, value_.isPasswordProtected)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("recommended_filename")
    stringAdapter.toJson(writer, value_.recommendedFileName)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("uploaded_at")
    stringAdapter.toJson(writer, value_.uploadedAt)
    writer.name("expires_at")
    nullableStringAdapter.toJson(writer, value_.expiresAt)
    writer.name("expiry_in_seconds")
    nullableLongAdapter.toJson(writer, value_.expiryInSeconds)
    writer.name("number_link_downloads")
    nullableLongAdapter.toJson(writer, value_.numberLinkDownloads)
    writer.name("files")
    // The list adapters write every element through the file and recipient entity adapters. A null
    // element would depend on those adapters.
    listOfTransferOverviewFileEntityAdapter.toJson(writer, value_.files)
    writer.name("creator")
    nullableCreatorEntityAdapter.toJson(writer, value_.creator)
    writer.name("recipients")
    listOfRecipientEntityAdapter.toJson(writer, value_.recipients)
    writer.name("paid")
    nullableBooleanAdapter.toJson(writer, value_.paid)
    // endObject closes the object opened above; leaving it out would leave the writer in an
    // unfinished state for whatever it writes next.
    writer.endObject()
  }
}
