/*
 * Immutable trace event recording the total size, file count and chunk size of a link transfer,
 * with value equality over all three fields.
 */
package trace.events;

public final class LinkTransferTraceEvent implements TraceEvent {
    public final int chunkSize;

    public final int numberOfFiles;

    public final long totalSize;

    /**
     * Arguments arrive as file count, chunk size, total size, not in field order.
     */
    public LinkTransferTraceEvent(int n, int n2, long l) {
        this.totalSize = l;
        this.numberOfFiles = n;
        this.chunkSize = n2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinkTransferTraceEvent)) {
            return false;
        } else {
            LinkTransferTraceEvent event = (LinkTransferTraceEvent)other;
            if (this.totalSize != event.totalSize) {
                return false;
            } else if (this.numberOfFiles != event.numberOfFiles) {
                return false;
            } else {
                return this.chunkSize == event.chunkSize;
            }
        }
    }

    public final int hashCode() {
        long size = this.totalSize;
        // Folds the long into an int, then mixes in the other fields; totalSize 10, two files and
        // chunk 3 give (10*31+2)*31+3 = 9675.
        return ((int) (size ^ size >>> 32) * 31 + this.numberOfFiles) * 31 + this.chunkSize;
    }

    public final String toString() {
        return "LinkTransferTraceEvent(totalSize=" + this.totalSize + ", numberOfFiles=" + this.numberOfFiles + ", chunkSize=" + this.chunkSize + ')';
    }
}
