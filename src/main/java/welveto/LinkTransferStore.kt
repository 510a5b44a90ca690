/*
 * Keeps link transfer records in a DataStore and maps them to and from the model data classes.
 * Reads take one snapshot of the stored list, and writes replace the whole list through
 * updateData, which DataStore applies one at a time.
 */
package welveto

import androidx.datastore.core.DataStore
import app.account.LinkTransferList
import com.dorterel.transfer.core.models.welveto.LinkTransferFileData
import com.dorterel.transfer.core.models.welveto.LinkTransferOverviewData
import kotlinx.coroutines.flow.first

class LinkTransferStore(private val dataStore: DataStore<LinkTransferList>) {
    suspend fun getWelveTo(): List<LinkTransferOverviewData> {
        // first() returns only the current snapshot, not later changes. Fields are passed by
        // position, so their order must match the LinkTransferOverviewData constructor. Files keep
        // only id and name.
        return dataStore.data.first().welveToList.map { linkTransferOverview ->
            LinkTransferOverviewData(
                linkTransferOverview.id,
                linkTransferOverview.securityHash,
                linkTransferOverview.transferUrl,
                linkTransferOverview.title,
                linkTransferOverview.size,
                linkTransferOverview.creation,
                linkTransferOverview.expiration,
                linkTransferOverview.from,
                linkTransferOverview.files.map { linkTransferFile ->
                    LinkTransferFileData(linkTransferFile.id, linkTransferFile.name)
                }
            )
        }
    }

    suspend fun removeLinkTransfer(linkTransferId: String) {
        // The filter drops every entry with a matching id, including duplicates. An unknown id
        // leaves the contents unchanged.
        dataStore.updateData { currentLinkTransferList ->
            val updatedLinkTransferList = currentLinkTransferList.toBuilder()
                .clearWelveTo()
                .addAllWelveTo(currentLinkTransferList.welveToList.filter { linkTransfer ->
                    linkTransfer.id != linkTransferId
                }).build()
            // The rebuilt list returned here becomes the new stored value.
            updatedLinkTransferList
        }
    }

    /** Stores [linkTransfer] at the end of the list unless an entry with its id is stored already. */
    suspend fun addLinkTransfer(linkTransfer: LinkTransferOverviewData) {
        // The cast lets the lambda object be passed as updateData's transform type.
        @Suppress("UNCHECKED_CAST")
        dataStore.updateData(UpsertLinkTransferLambda(linkTransfer, null) as suspend (LinkTransferList) -> LinkTransferList)
    }

    /** Drops every stored link transfer. */
    suspend fun clearLinkTransfers() {
        @Suppress("UNCHECKED_CAST")
        dataStore.updateData(WelveToLambda(null) as suspend (LinkTransferList) -> LinkTransferList)
    }
}
