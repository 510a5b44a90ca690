/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class HideLoading extends ExportEvent {
    public static final HideLoading INSTANCE = new HideLoading();
}
