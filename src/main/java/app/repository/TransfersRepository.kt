package app.repository

import com.dorterel.transfer.core.api.responses.transferoverview.TransferOverviewEntity
import com.dorterel.transfer.core.utils.SuspendCallWrapper
import hk.DorteRelV4Api

/**
 * The signed-in user's transfers from the backend. An error status comes out as
 * errors.ApiException and a failed connection as errors.NetworkException.
 */
class TransfersRepository(private val transferApi: DorteRelV4Api) {
    suspend fun fetchTransfers(): List<TransferOverviewEntity> = SuspendCallWrapper { transferApi.getTransfers() }.call()
}
