package errors

/**
 * The server answered a request with an error status.
 */
class ServerErrorException : Exception()
