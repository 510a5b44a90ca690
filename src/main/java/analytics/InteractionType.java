package analytics;

/**
 * Kinds of user interaction passed to both interaction logging methods.
 */
public enum InteractionType {
    TAP,
    SCROLL,
    SWIPE,
    CLICK,
    CUSTOM
}
