/*
 * Failed export result holding only a file count. equals and hashCode depend on that count alone,
 * and hashCode returns the count itself, so a filesAmount of 3 hashes to 3.
 */
package app.transfer.events2;


public final class ExportFailed extends ExportResult {
    public final int filesAmount;

    public final String toString() {
        return "ExportFailed(filesAmount=" + this.filesAmount + ")";
    }

    public ExportFailed(int n) {
        this.filesAmount = n;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExportFailed)) {
            return false;
        }
        ExportFailed exportFailed = (ExportFailed)object;
        if (this.filesAmount != exportFailed.filesAmount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.filesAmount;
    }
}
