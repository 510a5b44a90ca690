package errors

import com.revenuecat.purchases.PurchasesError

/**
 * A store error met while fetching offerings or customer info.
 */
class OfferingsException(val error: PurchasesError) : Exception(error.message)
