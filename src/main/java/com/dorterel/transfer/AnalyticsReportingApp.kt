package com.dorterel.transfer

/**
 * What MainActivity tells the application when its user's ads are shown or hidden.
 */
interface AnalyticsReportingApp {
    fun onAdsHidden()
    fun onAdsDisplayed()
}
