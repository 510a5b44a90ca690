/*
 * Builds the content detail download's snackbars on a coordinator layout, anchored to a given
 * view. Each build makes the snackbar and wraps it in a Controller, but does not show it.
 * ErrorSnackbar's snackbar is shown only by showWithRetry.
 */
package snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dorterel.transfer.R
import com.google.android.material.snackbar.Snackbar

/** The download's progress: a title and a progress bar, shown until dismissed. */
class ProgressSnackbar(private val parent: CoordinatorLayout, private val anchor: View) {
    fun build(): Controller {
        val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE).setAnchorView(anchor)
        val layout = snackbar.view as ViewGroup
        // The progress layout goes into the snackbar's own view. attachToRoot is false because
        // addView does the attaching.
        layout.addView(LayoutInflater.from(parent.context).inflate(R.layout.view_snackbar_progress, layout, false))
        return Controller(snackbar)
    }

    class Controller(val snackbar: Snackbar) {
        fun isShown(): Boolean = snackbar.isShown

        fun dismiss() = snackbar.dismiss()

        fun setTitle(text: String) {
            // Only the snackbar's message text changes; the added progress layout stays as it is.
            snackbar.setText(text)
        }
    }
}

/** The download's error, with a retry action. */
class ErrorSnackbar(private val parent: CoordinatorLayout, private val anchor: View) {
    fun build(): Controller =
        Controller(Snackbar.make(parent, R.string.content_detail_download_error_label, Snackbar.LENGTH_INDEFINITE).setAnchorView(anchor))

    class Controller(val snackbar: Snackbar) {
        fun showWithRetry(retry: () -> Unit) {
            // Each call replaces the earlier action. A tap runs retry, and Snackbar then dismisses
            // itself.
            snackbar.setAction(R.string.content_detail_download_retry_label) { retry() }.show()
        }
    }
}
