/*
 * Writes to Android's log under the one tag "Transfer": log at warning level, error with the
 * throwable.
 */
package xt

import android.util.Log

/** The app's log. */
object Logger2 {
    fun log(message: String) {
        Log.w("Transfer", message)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e("Transfer", message, throwable)
    }
}
