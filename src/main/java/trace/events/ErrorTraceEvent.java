/*
 * Trace event wrapping a failure, equal to another only when their throwables are equal.
 */
package trace.events;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorTraceEvent implements TraceEvent {
    public final Throwable error;

    public ErrorTraceEvent(Throwable th) {
        this.error = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorTraceEvent)) {
            return false;
        }
        ErrorTraceEvent errorTraceEvent = (ErrorTraceEvent) obj;
        // Throwable itself keeps Object's identity equality, so two distinct exceptions with the
        // same message are unequal; two null errors count as equal.
        return Intrinsics.areEqual(this.error, errorTraceEvent.error);
    }

    public final int hashCode() {
        Throwable th = this.error;
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    public final String toString() {
        return "ErrorTraceEvent(error=" + this.error + ')';
    }
}
