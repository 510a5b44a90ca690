/*
 * Prices, footers and banners shown per billing cycle; defaults fill both prices and only the
 * yearly footer.
 */
package app.billing

data class BillingCycleContent(
    val monthlyPrice: String = "\u20ac12",
    val yearlyPrice: String = "\u20ac120",
    // Footers and banners may be null.
    val monthlyFooter: String? = null,
    val yearlyFooter: String? = "(\u20ac10 per month)",
    val monthlyBanner: String? = null,
    val yearlyBanner: String? = null,
)
