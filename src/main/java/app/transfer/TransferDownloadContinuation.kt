package app.transfer

/**
 * Listener of a download's progress (percent); the download request carries it as its tag and
 * the download client's interceptor (app.transfer2.LoggingInterceptor) reports to it.
 */
fun interface TransferDownloadContinuation {
    fun onProgress(progress: Int)
}
