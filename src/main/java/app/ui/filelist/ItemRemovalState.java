/*
 * A two-value state: an item is either IDLE or REMOVED.
 */
package app.ui.filelist;

public enum ItemRemovalState {
    IDLE,
    REMOVED
}
