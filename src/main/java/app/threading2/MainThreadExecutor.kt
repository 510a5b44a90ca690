/*
 * Posts runnables to the main looper through a handler created on first use, and reports whether
 * the caller is on the main thread. getInstance lazily builds one shared executor.
 */
package app.threading2

import android.os.Looper
import kotlin.jvm.internal.h_2

class MainThreadExecutor : h_2() {
    @JvmField
    val mainHandlerHolder = HandlerHolder()

    fun post(runnable: Runnable) {
        val holder = mainHandlerHolder
        // the main-thread handler is created lazily, once, under the holder's lock
        if (holder.mainHandler == null) {
            synchronized(holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerHolder.createHandler(Looper.getMainLooper())
                }
            }
        }
        // Non-null here because the block above assigns it when missing.
        holder.mainHandler!!.post(runnable)
    }

    fun isMainThread() : Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    companion object {
        @JvmField
        val sharedLock = SharedLock(1)
        @Volatile
        @JvmField
        var instance: MainThreadExecutor? = null

        @JvmStatic
        fun getInstance(): MainThreadExecutor {
            // Reads the volatile field without locking; the second null check under the class lock
            // stops racing threads from each creating an instance.
            instance?.let { return@getInstance it }

            synchronized(MainThreadExecutor::class.java) {
                if (instance == null) {
                    instance = MainThreadExecutor()
                }
            }

            return instance!!
        }
    }
}
