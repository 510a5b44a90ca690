/*
 * Registers three workers in a Koin module, each as a named factory taking WorkerParameters, and
 * runs them through TestListenableWorkerBuilder with DependencyWorkerFactory. The Retrofit client
 * points at BaseUrls.api and adds the user's bearer token to each request. One test runs the
 * push-token worker without input and expects failure with nothing stored on the backend; the
 * other runs the cache worker over an old and a fresh transfer folder.
 */
package com.dorterel.transfer.core.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.repository.DeviceRepository
import app.repository.ServiceStatusRepository
import app.work.DependencyWorkerFactory
import backend.BackendStandIn
import com.dorterel.transfer.core.utils.ServiceStatusMapper
import com.google.firebase.installations.FirebaseInstallations
import hk.ServiceStatusApi
import java.io.File
import java.util.concurrent.TimeUnit
import network.BaseUrls
import network.DeviceApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The workers built by the app's DependencyWorkerFactory, as WORKER_MODULE binds them. */
@RunWith(RobolectricTestRunner::class)
class PushAndStatusWorkersTest {
    /**
     * Property initializers run in order, so the backend is running and the user exists before any
     * worker below sends a request.
     */
    private val backend = BackendStandIn().start().useForApp()
    private val user = backend.addUser("token-1", "ann@example.test")
    private val context: Context = RuntimeEnvironment.getApplication()
    private val retrofit = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${user.accessToken}").build())
        }.build())
        .baseUrl(BaseUrls.api)
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
    private val statusRepository = ServiceStatusRepository(retrofit.create(ServiceStatusApi::class.java), ServiceStatusMapper())
    private val workers = module {
        // Keyed by the worker's fully qualified class name, which is the workerClassName a
        // WorkerFactory receives; params is destructured from the parameters passed to the lookup.
        factory<ListenableWorker>(named(ClearTransferCacheWorker::class.java.name)) { (params: WorkerParameters) ->
            ClearTransferCacheWorker(context, params)
        }
        factory<ListenableWorker>(named(ServiceStatusWorker::class.java.name)) { (params: WorkerParameters) ->
            ServiceStatusWorker(context, params, statusRepository)
        }
        factory<ListenableWorker>(named(SendFcmTokenWorker::class.java.name)) { (params: WorkerParameters) ->
            SendFcmTokenWorker(context, params, DeviceRepository(retrofit.create(DeviceApi::class.java)), FirebaseInstallations.getInstance())
        }
    }.also { loadKoinModules(it) }

    @After
    fun tearDown() {
        unloadKoinModules(workers)
        backend.close()
    }

    /**
     * Builds W with the given pairs as input data, starts it and blocks on the result future.
     */
    private inline fun <reified W : ListenableWorker> run(vararg input: Pair<String, Any?>): ListenableWorker.Result =
        TestListenableWorkerBuilder<W>(context, workDataOf(*input)).setWorkerFactory(DependencyWorkerFactory()).build().startWork().get()

    @Test
    fun missingTokenFailsWithoutSending() {
        assertEquals(ListenableWorker.Result.failure(), run<SendFcmTokenWorker>())
        assertTrue(backend.devicePushTokens.isEmpty())
    }

    @Test
    fun cacheCleanUpRemovesOldTransferFoldersAndKeepsFreshOnes() {
        val old = File(context.filesDir, "transfer_old").apply { mkdirs() }
        // Only the file inside is dated eleven days back; the folder itself keeps the current time
        // from its creation.
        File(old, "a.bin").apply { writeText("a") }.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(11))
        val fresh = File(context.filesDir, "transfer_new").apply { mkdirs() }
        File(fresh, "b.bin").writeText("b")

        assertEquals(ListenableWorker.Result.success(), run<ClearTransferCacheWorker>())

        // The whole old folder must be gone, not just its file, while the fresh folder keeps its
        // file.
        assertFalse(old.exists())
        assertTrue(File(fresh, "b.bin").exists())
    }
}
