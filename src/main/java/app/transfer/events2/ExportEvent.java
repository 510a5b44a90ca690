/*
 * Abstract base with no members, extended by the export and download events.
 */
package app.transfer.events2;

public abstract class ExportEvent {
}
