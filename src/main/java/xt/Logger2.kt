package xt

import android.util.Log

/** The app's error log. */
object Logger2 {
    fun error(throwable: Throwable, message: String) {
        Log.e("Transfer", message, throwable)
    }
}
