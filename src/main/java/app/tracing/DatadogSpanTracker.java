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

import lo.b_2;
import lo.d_2;

import m5.f_2;

/**
 * Tracks Datadog spans for transfer operations, keyed by phase.
 */
public final class DatadogSpanTracker implements SpanTracker
{
	public final LinkedHashMap<TransferPhase, b_2> activeSpans = new LinkedHashMap();


	public final void finishSpan(TransferPhase datadogSpan_)
	{
		ko.a_2.q("datadogSpan", datadogSpan_);
		b_2 span_ = (b_2) this.activeSpans.get(datadogSpan_);
		if (span_ != null)
		{
			span_.f();
		}
	}


	public final void recordError(TransferPhase datadogSpan_, Throwable throwable_)
	{
		ko.a_2.q("datadogSpan", datadogSpan_);
		Map<String, Object> fields_ = new LinkedHashMap();
		fields_.put("event", "error");
		Object value_;
		if (throwable_ != null)
		{
			value_ = f_2.O(throwable_);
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

		b_2 span_ = (b_2) this.activeSpans.get(datadogSpan_);
		if (span_ != null)
		{
			span_ = span_.d(fields_);
			if (span_ != null)
			{
				span_.f();
			}
		}
	}


	public final void startSpan(TransferPhase datadogSpan_, List<? extends SpanTag> tags_)
	{
		ko.a_2.q("datadogSpan", datadogSpan_);
		d_2 builder_ = oo.a_2.A.E(datadogSpan_.value);
		ko.a_2.p("get()\n            .buildSpan(datadogSpan.value)", builder_);
		for (SpanTag tag_ : tags_)
		{
			if (tag_ instanceof StringSpanTag)
			{
				builder_.c(tag_.getKey(), ((StringSpanTag) tag_).value);
			}
			else if (tag_ instanceof BooleanSpanTag)
			{
				builder_.a(tag_.getKey(), ((BooleanSpanTag) tag_).value);
			}
			else if (tag_ instanceof IntSpanTag)
			{
				builder_.b(tag_.getKey(), ((IntSpanTag) tag_).value);
			}
			else if (tag_ instanceof LongSpanTag)
			{
				builder_.b(tag_.getKey(), ((LongSpanTag) tag_).value);
			}
			else if (tag_ instanceof DoubleSpanTag)
			{
				builder_.b(tag_.getKey(), ((DoubleSpanTag) tag_).value);
			}
		}

		b_2 span_ = builder_.start();
		ko.a_2.p("get()\n            .build\u2026ies)\n            .start()", span_);
		this.activeSpans.put(datadogSpan_, span_);
	}


	public final void addTags(TransferPhase datadogSpan_, List<? extends SpanTag> tags_)
	{
		ko.a_2.q("datadogSpan", datadogSpan_);
		b_2 span_ = (b_2) this.activeSpans.get(datadogSpan_);
		if (span_ != null)
		{
			for (SpanTag tag_ : tags_)
			{
				if (tag_ instanceof StringSpanTag)
				{
					span_.c(tag_.getKey(), ((StringSpanTag) tag_).value);
				}
				else if (tag_ instanceof BooleanSpanTag)
				{
					span_.e(tag_.getKey(), ((BooleanSpanTag) tag_).value);
				}
				else if (tag_ instanceof IntSpanTag)
				{
					span_.b(tag_.getKey(), ((IntSpanTag) tag_).value);
				}
				else if (tag_ instanceof LongSpanTag)
				{
					span_.b(tag_.getKey(), ((LongSpanTag) tag_).value);
				}
				else if (tag_ instanceof DoubleSpanTag)
				{
					span_.b(tag_.getKey(), ((DoubleSpanTag) tag_).value);
				}
			}
		}
	}
}
