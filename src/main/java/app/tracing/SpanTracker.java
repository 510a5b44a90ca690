/*
 * Tracing contract keyed by TransferPhase: start a span with tags, add tags, record an error,
 * finish it.
 */
package app.tracing;

import java.util.List;

import app.tags.SpanTag;

public interface SpanTracker
{
	void startSpan(TransferPhase datadogSpan_, List<? extends SpanTag> tags_);

	void finishSpan(TransferPhase datadogSpan_);

	void recordError(TransferPhase datadogSpan_, Throwable throwable_);

	void addTags(TransferPhase datadogSpan_, List<? extends SpanTag> tags_);
}
