package errors

/**
 * A request could not reach the server.
 */
class ConnectionException : Exception()
