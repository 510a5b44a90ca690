/*
 * A two-value state: PRESSED, with ordinal 0, or IDLE.
 */
package app.ui.filelist;

public enum PressState {
    PRESSED,
    IDLE
}
