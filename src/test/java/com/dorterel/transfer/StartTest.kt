package com.dorterel.transfer

import android.app.Application
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import app.work.DependencyWorkerFactory
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun applicationStartsKoinWithItsContextAndWorkManagerWithItsFactory() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TransferApplication)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Context>())
        assertSame(app, koin.get<Application>())
        val workManager = WorkManagerImpl.getInstance(app)
        assertTrue(workManager.configuration.workerFactory is DependencyWorkerFactory)
    }
}
