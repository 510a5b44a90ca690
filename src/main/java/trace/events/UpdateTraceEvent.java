/*
 * Trace event carrying upload speed, a blocks string and a batch retry count, with value equality
 * over all three.
 */
package trace.events;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTraceEvent implements TraceEvent {
    public final int batchRetries;
    public final String blocks;
    public final double uploadSpeed;

    /**
     * Bits of i2 choose defaults: bit 1 sets speed 0.0, bit 2 sets blocks to "", bit 4 sets
     * retries 0; i2 = 6 keeps d but resets the other two. A null str with bit 2 clear fails the
     * null check.
     */
    public UpdateTraceEvent(double d, String str, int i, int i2) {
        d = (i2 & 1) != 0 ? 0.0d : d;
        str = (i2 & 2) != 0 ? "" : str;
        int i3 = (i2 & 4) != 0 ? 0 : i;
        Intrinsics.checkNotNullParameter(str, "blocks");
        this.uploadSpeed = d;
        this.blocks = str;
        this.batchRetries = i3;
    }

    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.uploadSpeed);
        return ((((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) * 31) + 0 + this.blocks.hashCode()) * 31 + this.batchRetries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTraceEvent)) {
            return false;
        }
        UpdateTraceEvent updateTraceEvent = (UpdateTraceEvent) obj;
        // The boxed comparison uses Double.equals, so NaN speeds are equal and 0.0 differs from
        // -0.0, matching the bit-based hashCode.
        return Intrinsics.areEqual((Double) this.uploadSpeed, (Double) updateTraceEvent.uploadSpeed) && Intrinsics.areEqual(this.blocks, updateTraceEvent.blocks) && this.batchRetries == updateTraceEvent.batchRetries;
    }

    public final String toString() {
        return "UpdateTraceEvent(uploadSpeed=" + this.uploadSpeed + ", blocks=" + this.blocks + ", batchRetries=" + this.batchRetries + ')';
    }
}
