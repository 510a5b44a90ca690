package app.support

import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.analytics.ScreenViewLabels

/** The screen-view label of each navigation destination that has one (PackagesViewModel.labels). */
class ScreenLabels {
    val store: Map<Int, ScreenViewLabels> = mapOf(
        R.id.introduction to ScreenViewLabels.WELCOME,
        R.id.verifyEmail to ScreenViewLabels.EMAIL_VERIFICATION,
        R.id.sales to ScreenViewLabels.PLANS,
    )
}
