/*
 * Runs as a suspend block taking a coroutine scope: it reads the packages use case from the view
 * model and calls getPackages on it once, ignoring the scope.
 */
package app.support

import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import kotlinx.coroutines.CoroutineScope

class FetchPackagesCoroutine(
    private val viewModel: PackagesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val getPackagesUseCase: GetPackagesUseCase = viewModel.getPackages
        getPackagesUseCase.getPackages()
    }
}
