package app.repository

import com.dorterel.transfer.core.models.transferoverview.TransferOverview
import com.dorterel.transfer.core.utils.SuspendCallWrapper
import hk.DorteRelV4Api
import transfer.mapping.TransferOverviewMapper

/**
 * The signed-in user's transfers from the backend. An error status comes out as
 * errors.ApiException and a failed connection as errors.NetworkException.
 */
class TransfersRepository(private val transferApi: DorteRelV4Api) {
    suspend fun fetchTransfers(): List<TransferOverview> =
        SuspendCallWrapper { transferApi.getTransfers() }.call().map { TransferOverviewMapper.toTransferOverview(it) }
}
