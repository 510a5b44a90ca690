package app.errors

/** The device has no network connection. */
class NoConnectionException : Exception()
