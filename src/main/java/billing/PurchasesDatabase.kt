package billing

/**
 * The Database backed by the store's Purchases.
 */
class PurchasesDatabase(val purchases: StorePurchases) : Database
