package app.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TransfersRepository
import com.dorterel.transfer.core.api.requests.DeleteTransferBody
import com.dorterel.transfer.core.api.requests.UpdateTransferBody
import com.dorterel.transfer.core.models.Expiration
import com.dorterel.transfer.core.models.transferoverview.TransferOverview
import com.dorterel.transfer.core.utils.SuspendCallWrapper
import errors.ApiException
import errors.NetworkException
import hk.DorteRelV4Api
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The signed-in user's transfers for the overview, and whether the last fetch failed. */
class TransfersOverviewViewModel(private val transfersRepository: TransfersRepository, private val transferApi: DorteRelV4Api) : ViewModel() {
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

    /** Deletes one of the user's transfers on the backend, then fetches the list again. */
    fun delete(transferId: String) = change { transferApi.deleteTransfers(DeleteTransferBody(listOf(transferId))) }

    /** Sets a transfer's expiry (counted from now) and/or display name, then fetches the list again. */
    fun update(transferId: String, expiration: Expiration? = null, displayName: String? = null) = change {
        transferApi.updateTransfer(transferId, UpdateTransferBody(expiration?.date(Date())?.toInstant()?.toString(), displayName))
    }

    private fun change(call: suspend () -> Unit) = viewModelScope.launch {
        try {
            SuspendCallWrapper { call() }.call()
            load()
        } catch (e: ApiException) {
            loadFailed.value = true
        } catch (e: NetworkException) {
            loadFailed.value = true
        }
    }
}
