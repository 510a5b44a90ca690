package app.di2

import app.purchase.PlanTierProvider
import app.purchase.SessionStore
import app.purchase.UnsubscribedUser
import app.user.UserStoreApi
import billing.Database
import com.dorterel.transfer.core.models.errors.NoActiveSubscriptionErrorType
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The purchase definitions of ServiceDefinition on the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseDefinitionsTest {
    private val signedOut = object : UserStoreApi {
        override fun dataFlow() = flowOf(User.createEmptyUserData())
        override suspend fun readData() = User.createEmptyUserData()
        override suspend fun updateUser(user: User) = Unit
    }
    private val definitions = module {
        factory<UserStoreApi> { signedOut }
        factory { params -> ServiceDefinition(0)(this, params) as Database }
        factory { params -> ServiceDefinition(3)(this, params) as SessionStore }
    }.also { loadKoinModules(it) }

    @After
    fun tearDown() = unloadKoinModules(definitions)

    @Test
    fun restoreFindsNoSubscriptionAndAFreeUserHasNoPaidTier() = runBlocking {
        val sessionStore = get<SessionStore>(SessionStore::class.java)
        val restored = sessionStore.awaitRestored()
        assertTrue(restored.exceptionOrNull() is NoActiveSubscriptionErrorType)
        assertFalse(sessionStore.currentSession().first())

        val tier = PlanTierProvider(signedOut, get(Database::class.java)).fetchPlanTier()
        assertSame(UnsubscribedUser.INSTANCE, tier)
    }
}
