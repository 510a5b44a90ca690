/*
 * Adapts a purchases error callback to a coroutine continuation: each error is wrapped in
 * OfferingsException and logged, then shouldThrow decides how the continuation resumes.
 */
package app.purchase

import android.util.Log
import errors.OfferingsException
import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PurchaseErrorCallback<T>(
	private val shouldThrow: Int,
	private val continuation: Continuation<T?>,
) : Function1<PurchasesError, Unit> {
	override fun invoke(error: PurchasesError) {
		val fault = OfferingsException(error)
		Log.d("Purchases", fault.message, fault)
		// Only 0 resumes with the exception; every other value resumes with null.
		if (shouldThrow == 0) continuation.resumeWithException(fault) else continuation.resume(null)
	}
}
