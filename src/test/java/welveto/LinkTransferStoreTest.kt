/*
 * Runs LinkTransferStore on a real DataStore file in a temporary folder under Robolectric. It
 * checks two things: adding an id that is already stored leaves the stored entry as it was, and a
 * new id is appended after the existing entries.
 */
package welveto

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.LinkTransferList
import com.dorterel.transfer.core.models.welveto.LinkTransferFileData
import com.dorterel.transfer.core.models.welveto.LinkTransferOverviewData
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkTransferStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Every field except the title is built from id, so two entries with the same id differ only
     * in title.
     */
    private fun linkTransfer(id: String, title: String) = LinkTransferOverviewData(
        id, "hash-$id", "http://127.0.0.1/t/$id", title, 3L, "2026-12-01T10:00:00Z", "2026-12-08T10:00:00Z",
        "ann@example.test", listOf(LinkTransferFileData("file-$id", "photo.jpg")),
    )

    @Test
    fun addKeepsTheStoredEntryOfAnIdAndAppendsNewOnes() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val dataStore = DataStoreFactory.create(LinkTransferSerializer.INSTANCE as Serializer<LinkTransferList>) {
            File(folder.root, "link_transfers.pb")
        }
        val store = LinkTransferStore(dataStore)

        store.addLinkTransfer(linkTransfer("a", "Holiday"))
        // Same id "a" with a new title; the expected list keeps "Holiday", so this add must not
        // replace the stored entry or add a second one.
        store.addLinkTransfer(linkTransfer("a", "Renamed"))
        store.addLinkTransfer(linkTransfer("b", "Contract"))

        assertEquals(listOf(linkTransfer("a", "Holiday"), linkTransfer("b", "Contract")), store.getWelveTo())
    }
}
