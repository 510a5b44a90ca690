package billing

/**
 * The store the purchase classes read offerings from.
 */
interface Database {
    val purchases: StorePurchases
}
