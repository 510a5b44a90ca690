package billing

/**
 * The Database backed by the store's Purchases.
 */
class PurchasesDatabase(override val purchases: StorePurchases) : Database
