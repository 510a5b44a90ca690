/*
 * Builds DataStoreRepository through AppModules(23) from Koin's root scope and adds the same id
 * twice. The test then checks that hasItem answers only for that id and that the stored
 * TransferIdList holds it just once.
 */
package datastore

import app.account.TransferIdList
import app.di2.AppModules
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.emptyParametersHolder
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpenedTransfersTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun anOpenedTransferIsStoredOnce() = runBlocking {
        // GlobalContext.get() throws unless Koin was already started, so the test relies on the
        // application having started it.
        val scope = GlobalContext.get().scopeRegistry.rootScope
        val repository = AppModules(23).invoke(scope, emptyParametersHolder()) as DataStoreRepository

        repeat(2) { repository.addItem("t1") }

        assertEquals(true, repository.hasItem("t1"))
        assertEquals(false, repository.hasItem("t2"))
        assertEquals(listOf("t1"), (repository.dataStore.data.first() as TransferIdList).transferIdsList)
    }
}
