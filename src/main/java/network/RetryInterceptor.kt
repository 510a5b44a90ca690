package network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again, up to [retries] more times, when it fails with an I/O error.
 */
class RetryInterceptor : Interceptor {
    @JvmField var retries: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= retries) throw e
                attempt++
            }
        }
    }
}
