package errors

/**
 * A call to the backend failed before an answer came (no connection, timeout).
 */
class NetworkException : Exception()
