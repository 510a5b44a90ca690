/*
 * Enumerates two kinds, EVENT and IDENTIFY.
 */
package app.analytics3;

public enum EventKind {
    EVENT,
    IDENTIFY;
    private EventKind() {}
}
