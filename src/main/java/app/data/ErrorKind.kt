package app.data

/** A failure of an account call, reported when it is shown. */
interface ErrorKind

enum class ErrorKinds : ErrorKind {
    Unknown,
    Offline,
}
