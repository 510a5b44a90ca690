package app.transfer2;

/**
 * Request tag type that {@link LoggingInterceptor} looks up.
 */
public interface ResponseMarker
{}
