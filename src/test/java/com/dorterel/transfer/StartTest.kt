/*
 * Starts the real application and MainActivity under Robolectric. One test checks that the app has
 * started Koin with itself bound as Context and Application, and WorkManager with
 * DependencyWorkerFactory; the other polls MainActivity's current navigation screen for its texts,
 * saves a PNG of the window and expects Sign in among the texts.
 */
package com.dorterel.transfer

import testing.screenTexts
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
    /**
     * Koin refuses a second start while a global instance is running, so stopping it lets the next
     * test's application start it again.
     */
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

    // The README's start: the real Application and MainActivity; prints what the first screen
    // holds and writes a picture of it to target/first-screen.png.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainActivityShowsTheFirstScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = firstScreen(activity) { it.isNotEmpty() }
        println("First screen: " + shown)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // FileOutputStream does not create folders, so a missing target directory under the
        // working directory fails the test here.
        FileOutputStream("target/first-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(shown.toString(), shown.contains("Sign in"))
    }

    private fun firstScreen(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        // Up to 50 rounds, each moving looper time on by 100 ms and sleeping 100 ms of real time,
        // so the wait ends after about five seconds of each; the last texts are returned even if
        // done never accepted them.
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Any missing link in the chain, from host to view, gives an empty list.
            shown = activity.navHostFragment?.childFragmentManager?.primaryNavigationFragment?.view?.let { screenTexts(it) }.orEmpty()
            if (done(shown)) break
            Thread.sleep(100)
        }
        return shown
    }
}
