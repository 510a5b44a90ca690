package app.overview

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.repository.TransfersRepository
import backend.BackendStandIn
import com.dorterel.transfer.R
import com.dorterel.transfer.core.api.adapters.ForceBooleanToIntAdapter
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.squareup.moshi.Moshi
import hk.DorteRelV4Api
import java.time.Duration
import network.BaseUrls
import okhttp3.OkHttpClient
import org.junit.After
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The overview's tests: Ann signed in against the backend stand-in. */
abstract class OverviewTestBase {
    protected val backend = BackendStandIn().start().useForApp()
    protected val ann = backend.addUser("token-ann", "ann@example.test")
    protected val bob = backend.addUser("token-bob", "bob@example.test")

    // The signed-in user is Ann: her access token goes on every call, as the sign-in area's
    // authentication interceptor does.
    protected val definitions = module {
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
        viewModel { TransfersOverviewViewModel(get(), get()) }
    }

    @After
    fun tearDown() {
        unloadKoinModules(definitions)
        backend.close()
    }

    protected fun startActivity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Lets OkHttp's thread answer, then runs the main looper. */
    protected fun idle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    protected fun waitUntil(done: () -> Boolean) {
        for (attempt in 1..50) {
            if (done()) return
            idle()
        }
    }

    /** The app's navigation graph, started on the overview with [args]. */
    protected fun openOverview(args: Bundle = Bundle()): NavHostFragment {
        loadKoinModules(definitions)
        val host = NavHostFragment.create(R.navigation.app_navigation_graph, args)
        startActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return host
    }

    protected fun shownView(host: NavHostFragment): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()
}
