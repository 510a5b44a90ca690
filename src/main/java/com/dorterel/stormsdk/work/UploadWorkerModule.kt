/*
 * Registers in Koin the upload's shared state, its helpers, the upload service's Retrofit client
 * and its two APIs, and one factory per upload worker. UploadDataHolder is a single, so the use
 * case that writes the transfer data and the screens that read progress and finalisedData all
 * reach the same instance. The other helpers are factories and are built anew at each lookup. Each
 * worker factory takes its WorkerParameters from the parameters passed when it is resolved, and
 * every other constructor argument from Koin by type.
 */
package com.dorterel.stormsdk.work

import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.Marker
import filechunks.ChunkStorageConfig
import filechunks.FileChunkStore
import filechunks.StormNotificationManager
import org.koin.core.module.Module
import app.injection.KoinModules
import network.StormUploadApi
import stormapi.StormAuthApi
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import storm.StormDecoder
import stubs.tracing.UploadTraceStandIn
import trace.events.TraceSink
import uploaddata.UploadDataHolder
import usecase.FileUseCase
import usecase.WriteFilesToDataStoreUseCase

/**
 * The upload's workers and what they share, added to the app's worker module. Each worker is
 * qualified by its class name, as DependencyWorkerFactory asks for it.
 */
internal fun registerUploadWorkers(module: Module) = with(module) {
    // This must stay a single: UploadTransferUseCase writes into it and UploadingTransferFragment
    // injects it to read progress and finalisedData, so a factory would give each of them a
    // separate, empty holder.
    single { UploadDataHolder() }
    factory { StormDecoder() }
    factory { FileChunkStore(get(), ChunkStorageConfig(get())) }
    factory { FileUseCase(get()) }
    factory { WriteFilesToDataStoreUseCase(get()) }
    factory { StormNotificationManager(get(), get<NotificationManager>()) }
    single<TraceSink> { UploadTraceStandIn() }
    factory { UploadTransferUseCase(get(), get()) }
    // The upload service's client and the two APIs, from the network definitions
    single<Retrofit>(named("uploadRetrofit")) { KoinModules(30).invoke(this, it) as Retrofit }
    factory { KoinModules(31).invoke(this, it) as StormAuthApi }
    factory { KoinModules(32).invoke(this, it) as StormUploadApi }

    // Renaming or moving a worker class changes its qualifier along with it.
    // it.get<WorkerParameters>() fails unless the caller passes WorkerParameters as a resolution
    // parameter.
    factory<ListenableWorker>(named(CreateLinkTransferWorker::class.java.name)) {
        CreateLinkTransferWorker(get(), get(), get(), get(), get(), get(), it.get<WorkerParameters>())
    }
    factory<ListenableWorker>(named(CreateEmailTransferWorker::class.java.name)) {
        CreateEmailTransferWorker(get(), get(), get(), get(), get(), get(), it.get<WorkerParameters>())
    }
    factory<ListenableWorker>(named(PreflightWorker::class.java.name)) {
        PreflightWorker(get(), get(), get(), get(), get(), get(), it.get<WorkerParameters>())
    }
    factory<ListenableWorker>(named(AnnounceUploadWorker::class.java.name)) {
        // Whatever is bound to Marker must also be a DependencyHolder, or building this worker
        // throws a ClassCastException. The two constants are passed in order, files first, then
        // chunks.
        AnnounceUploadWorker(
            get(), get(), get(), get(), get(), get(), get<Marker>() as DependencyHolder, get(),
            CONCURRENT_FILE_UPLOADS, CONCURRENT_CHUNK_UPLOADS, get(), it.get<WorkerParameters>()
        )
    }
    factory<ListenableWorker>(named(BatchWorker::class.java.name)) {
        BatchWorker(get(), get(), get(), get(), get(), it.get<WorkerParameters>())
    }
    factory<ListenableWorker>(named(FinaliseWorker::class.java.name)) {
        FinaliseWorker(get(), get(), get(), get(), it.get<WorkerParameters>())
    }
}

/**
 * These are read only by the AnnounceUploadWorker definition above.
 */
private const val CONCURRENT_FILE_UPLOADS = 2
private const val CONCURRENT_CHUNK_UPLOADS = 2
