package errors

/** The request for a transfer's download failed (the server gave no file). */
class DownloadRequestException : Exception()

/** A download stopped before its file was complete. */
class DownloadInterruptedException : Exception()

/** A download was cancelled. */
class DownloadCancelledException : Exception()
