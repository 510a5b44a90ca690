package app.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TransfersRepository
import com.dorterel.transfer.core.models.transferoverview.TransferOverview
import errors.ApiException
import errors.NetworkException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The signed-in user's transfers for the overview, and whether the last fetch failed. */
class TransfersOverviewViewModel(private val transfersRepository: TransfersRepository) : ViewModel() {
    val transfers = MutableStateFlow<List<TransferOverview>>(emptyList())
    val loadFailed = MutableStateFlow(false)

    fun load() {
        viewModelScope.launch {
            try {
                transfers.value = transfersRepository.fetchTransfers()
                loadFailed.value = false
            } catch (e: ApiException) {
                loadFailed.value = true
            } catch (e: NetworkException) {
                loadFailed.value = true
            }
        }
    }
}
