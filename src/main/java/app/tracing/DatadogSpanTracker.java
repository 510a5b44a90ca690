/*
 * Keeps one OpenTracing span per TransferPhase, created from GlobalTracer and named by the phase's
 * value. startSpan builds and stores the span with typed tags, addTags sets more tags on it, and
 * finishSpan or recordError ends it. These last three do nothing for a phase that was never
 * started. Spans stay in the map after they end.
 */
package app.tracing;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.tags.BooleanSpanTag;
import app.tags.DoubleSpanTag;
import app.tags.IntSpanTag;
import app.tags.LongSpanTag;
import app.tags.SpanTag;
import app.tags.StringSpanTag;

import io.opentracing.Span;
import io.opentracing.Tracer;
import io.opentracing.util.GlobalTracer;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks Datadog spans for transfer operations, keyed by phase.
 */
public final class DatadogSpanTracker implements SpanTracker
{
	/**
	 * Only put and get touch this map, so a phase's latest span stays here until startSpan
	 * replaces it.
	 */
	public final LinkedHashMap<TransferPhase, Span> activeSpans = new LinkedHashMap();


	public final void finishSpan(TransferPhase datadogSpan_)
	{
		Intrinsics.checkNotNullParameter(datadogSpan_, "datadogSpan");
		Span span_ = (Span) this.activeSpans.get(datadogSpan_);
		if (span_ != null)
		{
			span_.finish();
		}
	}


	public final void recordError(TransferPhase datadogSpan_, Throwable throwable_)
	{
		Intrinsics.checkNotNullParameter(datadogSpan_, "datadogSpan");
		// The field keys follow the OpenTracing log conventions for errors; with a null throwable
		// the fields are event "error", stack "null" and message "", with no error.object.
		Map<String, Object> fields_ = new LinkedHashMap();
		fields_.put("event", "error");
		Object value_;
		if (throwable_ != null)
		{
			value_ = ExceptionsKt.stackTraceToString(throwable_);
		}
		else
		{
			value_ = "null";
		}

		fields_.put("stack", value_);
		String message_;
		if (throwable_ == null || (message_ = throwable_.getMessage()) == null)
		{
			message_ = "";
		}

		fields_.put("message", message_);

		if (throwable_ != null)
		{
			fields_.put("error.object", throwable_);
		}

		Span span_ = (Span) this.activeSpans.get(datadogSpan_);
		if (span_ != null)
		{
			// The span is finished right after logging, so an error both records and closes the
			// phase.
			span_ = span_.log(fields_);
			if (span_ != null)
			{
				span_.finish();
			}
		}
	}


	public final void startSpan(TransferPhase datadogSpan_, List<? extends SpanTag> tags_)
	{
		Intrinsics.checkNotNullParameter(datadogSpan_, "datadogSpan");
		Tracer.SpanBuilder builder_ = GlobalTracer.get().buildSpan(datadogSpan_.value);
		// Each tag is matched by subtype; a SpanTag of any other subtype is skipped without error.
		for (SpanTag tag_ : tags_)
		{
			if (tag_ instanceof StringSpanTag)
			{
				builder_.withTag(tag_.getKey(), ((StringSpanTag) tag_).value);
			}
			else if (tag_ instanceof BooleanSpanTag)
			{
				builder_.withTag(tag_.getKey(), ((BooleanSpanTag) tag_).value);
			}
			else if (tag_ instanceof IntSpanTag)
			{
				builder_.withTag(tag_.getKey(), ((IntSpanTag) tag_).value);
			}
			else if (tag_ instanceof LongSpanTag)
			{
				builder_.withTag(tag_.getKey(), ((LongSpanTag) tag_).value);
			}
			else if (tag_ instanceof DoubleSpanTag)
			{
				builder_.withTag(tag_.getKey(), ((DoubleSpanTag) tag_).value);
			}
		}

		Span span_ = builder_.start();
		// A second start for the same phase replaces the stored span without finishing the earlier
		// one.
		this.activeSpans.put(datadogSpan_, span_);
	}


	public final void addTags(TransferPhase datadogSpan_, List<? extends SpanTag> tags_)
	{
		Intrinsics.checkNotNullParameter(datadogSpan_, "datadogSpan");
		Span span_ = (Span) this.activeSpans.get(datadogSpan_);
		if (span_ != null)
		{
			// Same subtype dispatch as startSpan, but through setTag on the live span.
			for (SpanTag tag_ : tags_)
			{
				if (tag_ instanceof StringSpanTag)
				{
					span_.setTag(tag_.getKey(), ((StringSpanTag) tag_).value);
				}
				else if (tag_ instanceof BooleanSpanTag)
				{
					span_.setTag(tag_.getKey(), ((BooleanSpanTag) tag_).value);
				}
				else if (tag_ instanceof IntSpanTag)
				{
					span_.setTag(tag_.getKey(), ((IntSpanTag) tag_).value);
				}
				else if (tag_ instanceof LongSpanTag)
				{
					span_.setTag(tag_.getKey(), ((LongSpanTag) tag_).value);
				}
				else if (tag_ instanceof DoubleSpanTag)
				{
					span_.setTag(tag_.getKey(), ((DoubleSpanTag) tag_).value);
				}
			}
		}
	}
}
