// Stand-in for the tracing service that the upload workers report their steps to (trace.events.TraceSink).
// The service is not rebuilt; this keeps the events it is given and sends nothing.
package stubs.tracing

import java.util.concurrent.CopyOnWriteArrayList
import trace.events.TraceEvent
import trace.events.TraceSink

class UploadTraceStandIn : TraceSink {
    val events = CopyOnWriteArrayList<TraceEvent>()

    override fun trace(event: TraceEvent) {
        events += event
    }
}
