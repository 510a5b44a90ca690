package app.purchase

import app.errors.PurchasesFailure
import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xt.c_2

internal class PurchaseErrorCallback<T>(
	private val shouldThrow: Int,
	private val continuation: Continuation<T?>,
) : Function1<PurchasesError, Unit> {
	override fun invoke(error: PurchasesError) {
		val fault = PurchasesFailure(error)
		c_2.a.d(fault)
		if (shouldThrow == 0) continuation.resumeWithException(fault) else continuation.resume(null)
	}
}
