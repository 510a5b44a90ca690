package app.injection

import android.content.SharedPreferences
import app.repository.AccessTokenSource
import auth.stub.LocalAuth0Service
import auth.ThemeProvider
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import backend.BackendStandIn
import com.dorterel.transfer.core.utils.Marker
import device.stub.LocalKeyStoreProvider
import network.BaseUrls
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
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
import org.robolectric.Shadows.shadowOf

/** The default OkHttp client as the KoinModules holders build it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    private val backend = BackendStandIn().start().useForApp()
    /**
     * Each definition calls a KoinModules holder with the scope and parameters and casts the
     * result to the type it is registered under.
     */
    private val holders = module {
        single(named("credentials_preferences")) { KoinModules(9)(this, it) as SharedPreferences }
        single { KoinModules(10)(this, it) as CredentialsRepository }
        factory { KoinModules(14)(this, it) as ThemeProvider }
        factory(named("CustomUserAgentInterceptor")) { KoinModules(15)(this, it) as Interceptor }
        factory(named("DefaultAuthenticationInterceptor")) { KoinModules(16)(this, it) as Interceptor }
        factory { KoinModules(18)(this, it) as session.ClockProvider }
        factory { KoinModules(19)(this, it) as AccessTokenSource }
        // Marker gets an empty implementation here instead of a holder.
        single<Marker> { object : Marker {} }
        single(named("defaultOkHttp")) { KoinModules(21)(this, it) as OkHttpClient }
    }

    @After
    fun tearDown() {
        unloadKoinModules(holders)
        backend.close()
    }

    @Test
    fun defaultClientSendsUserAgentAndStoredBearerToken() {
        val user = backend.addUser("stored-token", "ann@example.test")
        // An expiry of Long.MAX_VALUE keeps the stored token from counting as expired, so it is
        // sent as stored.
        val sent = requestUser(user.accessToken, Long.MAX_VALUE)

        // The agent carries the version name that requestUser sets, 4.2.0.
        assertEquals("Camel 4.2.0", sent.header("User-Agent"))
        assertEquals("Bearer stored-token", sent.header("Authorization"))
    }

    @Test
    fun expiredTokenIsRefreshedThroughAuth0BeforeTheRequest() {
        backend.addUser(LocalAuth0Service.ACCESS_TOKEN, "ann@example.test")
        // An expiry of 0 lies in the past, which forces a refresh. The backend knows only the
        // local Auth0 service's token, so the 200 inside requestUser also shows the refreshed
        // token was used.
        val sent = requestUser("old-token", 0L)

        assertEquals("Bearer " + LocalAuth0Service.ACCESS_TOKEN, sent.header("Authorization"))
    }

    /** Stores the credentials, asks the backend for the user on defaultOkHttp and returns the request sent. */
    private fun requestUser(accessToken: String, expiresAt: Long): Request {
        val app = RuntimeEnvironment.getApplication()
        // Sets the package's versionName in Robolectric, so the User-Agent has a known version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "4.2.0"
        // Installed before the module is loaded and the credentials are touched.
        LocalKeyStoreProvider.install()
        loadKoinModules(holders)
        val koin = GlobalContext.get()
        val credentials = koin.get<CredentialsRepository>() as CredentialsPreferences
        credentials.setAccessToken(accessToken)
        // The expiry is written straight under its preference key; apply updates the in-memory
        // preferences at once, so the request below already sees it.
        credentials.prefs.edit().putLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", expiresAt).apply()
        var sent: Request? = null
        // The interceptor is added after the client's own interceptors, so it runs last and
        // captures the request with the headers they set.
        val client = koin.get<OkHttpClient>(named("defaultOkHttp")).newBuilder()
            .addNetworkInterceptor { chain -> chain.proceed(chain.request().also { sent = it }) }.build()

        val response = client.newCall(Request.Builder().url(BaseUrls.api + "v4/user").build()).execute()

        // A 200 also shows the backend accepted the bearer token that was sent.
        assertEquals(200, response.code)
        return sent!!
    }
}
