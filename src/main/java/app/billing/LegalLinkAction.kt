package app.billing

import android.content.Context

class LegalLinkAction(
    private val onEvent: (SubscriptionEvent) -> Unit,
    private val context: Context,
    private val requestCode: Int,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                onEvent.invoke(SubscriptionEvent.Legal)
                kotlin.jvm.internal.h_2.Z0(
                    requestCode, context, "https://company.example/legal/terms"
                )
            }
            else -> {
                onEvent.invoke(SubscriptionEvent.Privacy)
                kotlin.jvm.internal.h_2.Z0(
                    requestCode, context, "https://company.example/legal/privacy"
                )
            }
        }
    }

}
