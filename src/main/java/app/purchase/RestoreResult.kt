package app.purchase

import com.dorterel.transfer.core.models.errors.ErrorResultType

/**
 * A restored purchase: its product and whether the store bought it in its sandbox.
 */
data class RestoredPurchase(val productId: String, val isSandBox: Boolean)

/**
 * The outcome of a restore: a purchase, or the error that stopped it.
 */
class RestoreResult(private val value: RestoredPurchase? = null, private val error: ErrorResultType? = null) {
    val isSuccess: Boolean get() = error == null
    val isError: Boolean get() = error != null
    fun exceptionOrNull(): ErrorResultType? = error
    fun getOrNull(): RestoredPurchase? = value
}
