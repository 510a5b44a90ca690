/*
 * Converts TransferSendFunnelEvent to and from a JSON object keyed "Step", "Upload Options
 * Context", "File Upload Source" and "File Upload Context". Reading fills four locals while a bit
 * mask records which optional keys appeared. It then builds the event through the primary
 * constructor when all were present, or otherwise through the default-argument constructor found
 * by reflection and cached in constructorRef. Writing emits all four keys in that order.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class TransferSendFunnelEventJsonAdapter(moshi: Moshi) : JsonAdapter<TransferSendFunnelEvent>() {
    /**
     * Key order fixes the indices selectName returns: 0 is step, 1 to 3 the optional fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Step", "Upload Options Context", "File Upload Source", "File Upload Context")

    private val stepAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "step")

    /**
     * One adapter shared by the three nullable string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uploadOptionsContext")

    /**
     * Filled after the first reflective lookup; threads that race may each do the lookup, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<TransferSendFunnelEvent>? = null

    override fun fromJson(reader: JsonReader): TransferSendFunnelEvent {
        var step: String? = null
        var uploadOptionsContext: String? = null
        var fileUploadSource: String? = null
        var fileUploadContext: String? = null
        // Starts with all bits set; clearing bit n marks constructor parameter n as supplied, so
        // the set bits tell the default-argument constructor which defaults to use.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    step = stepAdapter.fromJson(reader)
                    // An explicit JSON null for the required step fails at once.
                    if (step == null) {
                        throw Util.unexpectedNull(
                            "step", "Step", reader
                        )
                    }
                }
                
                1 -> {
                    uploadOptionsContext = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                
                2 -> {
                    fileUploadSource = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                
                3 -> {
                    fileUploadContext = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly.
        if (mask == -15) {
            return TransferSendFunnelEvent(
                step = step ?: throw Util.missingProperty(
                    "step", "Step", reader
                ),
                uploadOptionsContext = uploadOptionsContext,
                fileUploadSource = fileUploadSource,
                fileUploadContext = fileUploadContext
            )
        }
        // Example: if only Step and File Upload Source appear, mask is -1 and ~4 = -5, so bits 1
        // and 3 stay set and those two parameters take their null defaults.
        val localConstructor = constructorRef ?: TransferSendFunnelEvent::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { constructorRef = it }
        // The trailing null fills the marker parameter; a missing Step still throws before
        // construction.
        return localConstructor.newInstance(
            step ?: throw Util.missingProperty(
                "step", "Step", reader
            ),
            uploadOptionsContext,
            fileUploadSource,
            fileUploadContext,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferSendFunnelEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Step")
        stepAdapter.toJson(writer, value.step)
        writer.name("Upload Options Context")
        stringAdapter.toJson(writer, value.uploadOptionsContext)
        writer.name("File Upload Source")
        stringAdapter.toJson(writer, value.fileUploadSource)
        writer.name("File Upload Context")
        stringAdapter.toJson(writer, value.fileUploadContext)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 for the prefix, 23 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("TransferSendFunnelEvent")
        append(')')
    }
}
