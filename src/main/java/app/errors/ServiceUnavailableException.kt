package app.errors

/** The device is connected but the service could not be reached. */
class ServiceUnavailableException : Exception()
