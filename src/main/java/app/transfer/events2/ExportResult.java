/*
 * Abstract base with no members, extended by Exported and ExportFailed.
 */
package app.transfer.events2;

public abstract class ExportResult {
}
