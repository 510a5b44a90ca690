package com.dorterel.transfer

import android.app.Application
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di2.ErrorKeys
import app.di2.SharedPreferenceKeys
import app.navigation2.AppModuleInit
import app.ui.filelist.screenModule
import com.dorterel.transfer.core.workers.ClearTransferCacheWorker
import device.stub.LocalKeyStoreProvider
import app.work.DependencyWorkerFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Starts Koin with the app's context definitions and modules, and gives WorkManager the app's
 * worker factory, so workers are built from their Koin definitions.
 */
class TransferApplication : Application(), AnalyticsReportingApp, Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(DependencyWorkerFactory()).build()

    override fun onCreate() {
        super.onCreate()
        // Where the platform has no Android keystore (Robolectric), its stand-in takes its place.
        LocalKeyStoreProvider.install()
        startKoin {
            modules(
                module { AppModuleInit(this@TransferApplication, 1).invoke(this) },
                SharedPreferenceKeys.module,
                ErrorKeys.module,
                screenModule,
            )
        }
        // Cached transfer files older than ten days are removed once per start.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(ClearTransferCacheWorker::class.java))
    }

    // Called only in emulated processes (Robolectric), which start a new Application in the same
    // process: Koin is stopped with it.
    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }

    // No ad service is part of this build: nothing is shown or hidden.
    override fun onAdsHidden() {}

    override fun onAdsDisplayed() {}
}
