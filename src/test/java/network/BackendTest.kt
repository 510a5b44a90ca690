/*
 * Runs the app's repositories over real HTTP against BackendStandIn. setUp builds one OkHttp
 * client and Retrofit instance: a bearer header for the test user, the app's retry and timeout
 * interceptors, the app's Moshi adapter and StormResponseAdapterFactory. Each test creates its API
 * through retrofit.create. The tests check previews, device push tokens, the current user and the
 * transfers list. They also check that a wrong hash, an error status and an unreachable server
 * surface as ServerErrorException, ApiException and NetworkException.
 */
package network

import app.repository.DeviceRepository
import app.repository.TransferPreviewRepository
import app.repository.TransfersRepository
import app.repository.UserRepository
import errors.ApiException
import errors.NetworkException
import hk.UserApi
import backend.BackendStandIn
import com.dorterel.stormsdk.api.adapter.StormResponseAdapterFactory
import com.dorterel.transfer.core.api.adapters.ForceBooleanToIntAdapter
import com.squareup.moshi.Moshi
import errors.ServerErrorException
import hk.DorteRelV4Api
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's repositories against the backend stand-in, on a client and Retrofit built like the
 * defaultOkHttp / defaultRetrofit definitions in app/injection/KoinModules.kt.
 */
class BackendTest {
    private val backend = BackendStandIn().start().useForApp()
    private val user = backend.addUser("token-1", "ann@example.test", "Ann", "Lee")
    /**
     * Set in setUp, which runs after the backend field is initialised, so BaseUrls.api is read
     * once useForApp has run.
     */
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // Interceptors run in the order added, so the request passed to RetryInterceptor already
        // carries the Authorization header.
        val builder = OkHttpClient.Builder()
        // Stands for the sign-in area's DefaultAuthenticationInterceptor (network.ShareAdsPresenter).
        builder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${user.accessToken}").build())
        }
        val retryInterceptor = RetryInterceptor()
        retryInterceptor.retries = 1
        builder.addInterceptor(retryInterceptor)
        builder.addInterceptor(TimeoutInterceptor())
        builder.addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT))
        // No cookies are kept between calls, so each request relies on the bearer header alone.
        builder.cookieJar(CookieJar.NO_COOKIES)
        builder.connectTimeout(1L, TimeUnit.MINUTES)
        builder.readTimeout(1L, TimeUnit.MINUTES)
        val moshi = Moshi.Builder().add(ForceBooleanToIntAdapter()).build()
        retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl(BaseUrls.api)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(StormResponseAdapterFactory())
            .build()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun previewsLinkToTheUploadedFile() = runBlocking {
        val transfer = backend.addTransfer(user, "Holiday", mapOf("photo.jpg" to byteArrayOf(1, 2, 3)))
        val repository = TransferPreviewRepository(retrofit.create(DorteRelV4Api::class.java))
        // fetchPreviews takes the full previews URL, not a path relative to the base URL.
        val url = BaseUrls.api + "v4/transfers/${transfer.id}/previews"

        val previews = repository.fetchPreviews(url, transfer.securityHash, null, listOf(transfer.files[0].id))

        assertEquals(listOf(transfer.files[0].id), previews.map { it.fileId })
        // The preview URL is fetched with a plain client without a token and must return the
        // uploaded bytes.
        val bytes = OkHttpClient().newCall(Request.Builder().url(previews[0].previewUrl!!).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(1, 2, 3), bytes)
    }

    @Test(expected = ServerErrorException::class)
    fun previewsWithAWrongSecurityHashFail(): Unit = runBlocking {
        val transfer = backend.addTransfer(user, "Holiday", mapOf("photo.jpg" to byteArrayOf(1)))
        val repository = TransferPreviewRepository(retrofit.create(DorteRelV4Api::class.java))

        repository.fetchPreviews(BaseUrls.api + "v4/transfers/${transfer.id}/previews", "wrong", null, emptyList())
    }

    @Test
    fun pushTokenIsRegisteredAndRemoved() = runBlocking {
        val repository = DeviceRepository(retrofit.create(DeviceApi::class.java))

        assertTrue(repository.sendFcmToken("install-1", "push-1"))
        assertEquals("push-1", backend.devicePushTokens["install-1"])
        assertTrue(repository.deleteDevice("install-1"))
        // The second delete finds no device left and returns false.
        assertFalse(repository.deleteDevice("install-1"))
    }

    @Test
    fun userAndMembershipsComeFromTheBackend() = runBlocking {
        val user = UserRepository(retrofit.create(UserApi::class.java)).currentUser()

        assertEquals("ann@example.test", user.email)
        assertEquals(1, user.memberships.size)
    }

    @Test
    fun transfersListHoldsTheBackendsTransfers() = runBlocking {
        val first = backend.addTransfer(user, "First", mapOf("a.txt" to byteArrayOf(1)))
        val second = backend.addTransfer(user, "Second", mapOf("b.txt" to byteArrayOf(2), "c.txt" to byteArrayOf(3)))

        val transfers = TransfersRepository(retrofit.create(DorteRelV4Api::class.java)).fetchTransfers()

        // Compared as sets, since the order of transfers in the list is not checked; file order
        // within a transfer is.
        assertEquals(setOf(first.id, second.id), transfers.map { it.id }.toSet())
        assertEquals(listOf("b.txt", "c.txt"), transfers.first { it.id == second.id }.files.map { it.name })
    }

    @Test(expected = ApiException::class)
    fun anErrorStatusBecomesApiException(): Unit = runBlocking {
        // With no users left, the bearer token matches nobody and the backend answers with an
        // error status.
        backend.users.clear()

        TransfersRepository(retrofit.create(DorteRelV4Api::class.java)).fetchTransfers()
    }

    @Test(expected = NetworkException::class)
    fun noBackendBecomesNetworkException(): Unit = runBlocking {
        // The server is closed before the call, so the connection itself fails.
        backend.close()

        UserRepository(retrofit.create(UserApi::class.java)).currentUser()
    }
}
