package errors

/**
 * The backend answered a call with an error status.
 */
class ApiException(message: String? = null) : Exception(message)
