package app.overview

import testing.screenTexts
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.repository.TransfersRepository
import backend.BackendStandIn
import com.dorterel.transfer.core.api.adapters.ForceBooleanToIntAdapter
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.squareup.moshi.Moshi
import hk.DorteRelV4Api
import java.time.Duration
import network.BaseUrls
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class TransfersOverviewTest {
    private val backend = BackendStandIn().start().useForApp()
    private val ann = backend.addUser("token-ann", "ann@example.test")
    private val bob = backend.addUser("token-bob", "bob@example.test")

    // The signed-in user is Ann: her access token goes on every call, as the sign-in area's
    // authentication interceptor does.
    private val definitions = module {
        single<DorteRelV4Api> {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${ann.accessToken}").build())
            }.build()
            Retrofit.Builder().client(client).baseUrl(BaseUrls.api)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ForceBooleanToIntAdapter()).build()))
                .build().create(DorteRelV4Api::class.java)
        }
        single { TransfersRepository(get()) }
        single { TransferDateFormatter(androidApplication()) }
        viewModel { TransfersOverviewViewModel(get()) }
    }

    @After
    fun tearDown() {
        unloadKoinModules(definitions)
        backend.close()
    }

    @Test
    fun overviewShowsTheSentAndTheReceivedTransfer() {
        backend.addTransfer(ann, "Holiday photos", mapOf("beach.jpg" to byteArrayOf(1)))
        backend.addTransfer(bob, "Signed contract", mapOf("contract.pdf" to byteArrayOf(2)), recipients = listOf(ann.email))
        loadKoinModules(definitions)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TransfersOverviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The fetch answers on OkHttp's thread; the main looper then shows the list.
        var shown = screenTexts(fragment.requireView())
        for (attempt in 1..50) {
            if ("Signed contract" in shown && "Holiday photos" in shown) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = screenTexts(fragment.requireView())
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Holiday photos", "Signed contract")))
    }
}
