package analytics;

/**
 * Categories a logged network request can be tagged with.
 */
public enum ResourceType {
    BEACON,
    FETCH,
    XHR,
    DOCUMENT,
    NATIVE,
    UNKNOWN,
    IMAGE,
    JS,
    FONT,
    CSS,
    MEDIA,
    OTHER
}
