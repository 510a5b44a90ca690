/*
 * Converts SubscriptionFunnelEvent to and from a JSON object with two required and three optional
 * string keys. While reading, fromJson clears one mask bit for each optional key it meets. Once
 * the object ends, a fully cleared mask selects the direct constructor. Any bit still set routes
 * through the reflected Kotlin defaults constructor, which is cached in constructorRef. toJson
 * writes all five keys in declaration order.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SubscriptionFunnelEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionFunnelEvent>() {
    /**
     * Positions 0 to 4 are the branch numbers in fromJson and also the constructor parameter
     * indexes used as mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Context", "Step",
        "Plan", "Billing Period", "Purchase Failure Reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "context")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "plan")

    /**
     * Stays null until a read omits one of the optional keys; later such reads reuse it instead of
     * looking the constructor up again.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionFunnelEvent>? = null

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("SubscriptionFunnelEvent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubscriptionFunnelEvent {
        var context0: String? = null
        var step1: String? = null
        var plan2: String? = null
        var billingOption3: String? = null
        var failureReason4: String? = null
        // Bits 2, 3 and 4 (values 4, 8 and 16) stand for plan, billingOption and failureReason; a
        // set bit means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    context0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
                        "Context", reader)
                }
                1 -> {
                    step1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step",
                        "Step", reader)
                }
                2 -> {
                    // A key present with a JSON null still counts as supplied, so the bit is
                    // cleared and plan is null either way.
                    plan2 = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x4.inv()
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    billingOption3 = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x8.inv()
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    failureReason4 = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x10.inv()
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is -1 with bits 2 to 4 cleared, meaning all three optional keys were read.
        // Example: with only "Plan" given, the mask is 0xFFFFFFFB and fails this test, so billing
        // period and failure reason come from their defaults.
        if (mask0 == 0xFFFFFFE3.toInt()) {
            // We know all parameters don't use default values
            return SubscriptionFunnelEvent(
                context = context0 ?: throw Util.missingProperty("context", "Context", reader),
                step = step1 ?: throw Util.missingProperty("step", "Step", reader),
                plan = plan2,
                billingOption = billingOption3,
                failureReason = failureReason4
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: SubscriptionFunnelEvent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required values are checked before reflection runs; the mask travels as the Int
            // argument and the final null fills the marker slot.
            return localConstructor.newInstance(
                context0 ?: throw Util.missingProperty("context", "Context", reader),
                step1 ?: throw Util.missingProperty("step", "Step", reader),
                plan2, billingOption3, failureReason4, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionFunnelEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Context")
        stringAdapter.toJson(writer, value_.context)
        writer.name("Step")
        stringAdapter.toJson(writer, value_.step)
        writer.name("Plan")
        // A null optional field is still handed to the writer under its key; whether it appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.plan)
        writer.name("Billing Period")
        nullableStringAdapter.toJson(writer, value_.billingOption)
        writer.name("Purchase Failure Reason")
        nullableStringAdapter.toJson(writer, value_.failureReason)
        writer.endObject()
    }
}
