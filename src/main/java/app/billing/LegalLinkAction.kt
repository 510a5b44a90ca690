/*
 * Click action for a legal link: it reports a click event through the callback, then opens a web
 * page in a viewer activity, with variant choosing terms or privacy.
 */
package app.billing

import android.content.Context
import android.content.Intent
import android.net.Uri

class LegalLinkAction(
    private val onEvent: (SalesEvent) -> Unit,
    private val context: Context,
    private val requestCode: Int,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Only variant 0 opens terms; every other value, such as 1 or -1, reports and opens
        // privacy.
        when (variant) {
            0 -> {
                onEvent.invoke(SimpleSalesEvent.termsClicked)
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/legal/terms"))
                )
            }
            else -> {
                onEvent.invoke(SimpleSalesEvent.privacyClicked)
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/legal/privacy"))
                )
            }
        }
    }

}
