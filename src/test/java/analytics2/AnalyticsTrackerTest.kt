/*
 * Builds an AnalyticsTracker through Koin from real collaborators on Robolectric, posts one event
 * through EventPoster, and inspects the last event recorded by the tracker defaults. The stored ID
 * token supplies the expected user id, and the stub user store supplies the user context. The Koin
 * module is loaded before the tracker is resolved and unloaded in finally, so its definitions do
 * not reach later tests.
 */
package analytics2

import app.analytics3.EventQueue
import app.auth.JwtClaims
import app.session.EventPoster
import app.tracking.Structured
import app.tracking.defaults.TrackerDefaults
import app.user.UserStoreApi
import auth.AndroidContextProvider
import auth.Auth0IdTokenReader
import auth.ThemeProvider
import auth.UserSessionDependencies
import auth.tokens.CredentialsPreferences
import android.content.Context
import android.util.Base64
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.Marker
import device.NativeKeyStore
import ek.EventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A posted event reaches the Snowplow stand-in with the signed-in user's id and user context. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    /**
     * The store returns this one instance from both dataFlow and readData, so the context can be
     * compared against it directly.
     */
    private val user = User(4711, "ada@example.com", "Ada", "Lovelace", true, "", false, "", "7d", "free", emptyList(), null)

    @Test
    fun postedEventCarriesTheUser() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val credentials = CredentialsPreferences(app.getSharedPreferences("analytics_test", Context.MODE_PRIVATE))
        // Encodes the JWT payload as URL-safe Base64 with no padding and no line breaks, the form
        // a JWT segment takes; its sub claim is the user id the test expects.
        val claims = Base64.encodeToString("""{"sub":"auth0|ada"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Stores a three-part token (header, payload, placeholder signature); commit writes
        // synchronously, so the token is in place before the tracker is built.
        credentials.prefs.edit().putString("ENCRYPTED_PREF_AUTH0_ID_TOKEN", "eyJhbGciOiJub25lIn0.$claims.sig").commit()
        val store = object : UserStoreApi {
            override fun dataFlow(): Flow<User> = flowOf(user)
            override suspend fun readData() = user
            override suspend fun updateUser(user: User) = Unit
        }
        val koinModule = module {
            single { FetchSource(app, NativeKeyStore(credentials)) }
            // Dispatchers.Unconfined starts coroutines on the calling thread until their first
            // suspension, so work launched by the session dependencies can run during post.
            single { UserSessionDependencies(EventQueue(), store, EventSender(), CoroutineScope(Dispatchers.Unconfined)) }
            single<ThemeProvider> { AndroidContextProvider(app) }
            single { Auth0IdTokenReader(JwtClaims(), credentials) }
            single<Marker> { DependencyHolder() }
            // As ServiceDefinition2 kind 3 builds it
            single<ck.Tracker>(named("snowplowTracker")) { AnalyticsTracker(get(), get(), get(), get(), get()) }
        }
        loadKoinModules(koinModule)
        try {
            val poster = EventPoster(GlobalContext.get().get(named("snowplowTracker")))
            poster.post(7)

            // The double !! fails the test if posting did not set up the default manager and its
            // tracker. post(7) must come out as action "7" in category "2".
            val tracked = TrackerDefaults.manager!!.tracker!!.events.last()
            assertEquals("2", (tracked.event as Structured).category)
            assertEquals("7", (tracked.event as Structured).action)
            assertEquals("auth0|ada", tracked.userId)
            assertEquals(user, tracked.contexts["TAG_TRANSFER_ANDROID"])
        } finally {
            // Runs even when an assertion fails, so the snowplowTracker definition never leaks
            // into other tests.
            unloadKoinModules(koinModule)
        }
    }
}
