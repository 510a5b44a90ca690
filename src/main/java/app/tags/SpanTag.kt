package app.tags

/** A tag set on a traced span (DatadogSpanTracker), by type of its value. */
sealed interface SpanTag {
    val key: String
}

class StringSpanTag(override val key: String, @JvmField val value: String) : SpanTag

class BooleanSpanTag(override val key: String, @JvmField val value: Boolean) : SpanTag

class IntSpanTag(override val key: String, @JvmField val value: Int) : SpanTag

class LongSpanTag(override val key: String, @JvmField val value: Long) : SpanTag

class DoubleSpanTag(override val key: String, @JvmField val value: Double) : SpanTag
