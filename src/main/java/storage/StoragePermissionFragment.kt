/*
 * Base fragment that decides how a storage request proceeds. From Android Q onward it goes
 * straight to the scoped-storage hook. Older versions need WRITE_EXTERNAL_STORAGE, which is either
 * already granted or requested through the launcher, and while the request is launched the
 * callback is kept in permissionCallback. Subclasses supply both hooks.
 */
package storage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import files.StorageRequest
import androidx.core.content.ContextCompat

abstract class StoragePermissionFragment : Fragment() {

    /**
     * Must be assigned before checkStoragePermission runs on a pre-Q device without the
     * permission, or accessing it throws UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    var permissionCallback: StorageRequest? = null

    fun checkStoragePermission(callback: StorageRequest?) {
        // A null callback does nothing on any version.
        if (callback == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onScopedStorageGranted(callback)
        } else {
            val permission =
                ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            if (permission != PackageManager.PERMISSION_GRANTED) {
                permissionCallback = callback
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                onLegacyStorageGranted(callback)
            }
        }
    }

    abstract fun onScopedStorageGranted(callback: StorageRequest?)

    abstract fun onLegacyStorageGranted(callback: StorageRequest?)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
