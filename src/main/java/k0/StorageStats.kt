package k0

import android.content.Context
import android.os.Build
import java.io.File

/** Tells whether the device is probably rooted: a test-keys build or an `su` binary on the usual paths. */
class StorageStats(private val context: Context) {

    fun totalSize(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
            .any { File(it).exists() }
    }
}
