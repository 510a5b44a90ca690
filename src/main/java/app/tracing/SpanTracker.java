package app.tracing;

public interface SpanTracker
{
}
