package com.dorterel.transfer.send.ui

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import account.UploadViewModel
import app.work.DependencyWorkerFactory
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import backend.BackendStandIn
import com.dorterel.transfer.R
import com.dorterel.transfer.send.ui.done.SendingDoneFragment
import com.dorterel.transfer.send.ui.upload.UploadingTransferFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import testing.PickedFiles
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.screenNodes
import testing.screenTexts

/** A signed-in user with a picked file sends it by link: create transfer, upload progress, then sending done with the link. */
@RunWith(RobolectricTestRunner::class)
class SendFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start().useForApp()
    private val user = backend.addUser("token-ann", "ann@example.test")

    @After
    fun tearDown() = backend.close()

    private fun idle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun shown(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment!!

    private fun nodes(host: NavHostFragment): List<SemanticsNode> = screenNodes(shown(host).requireView())

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun linkTransferShowsProgressThenTheLink() {
        val app = GlobalContext.get()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(DependencyWorkerFactory()).setExecutor(SynchronousExecutor()).build()
        )
        val credentials = app.get<CredentialsRepository>() as CredentialsPreferences
        credentials.setAccessToken(user.accessToken)
        credentials.prefs.edit().putLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", Long.MAX_VALUE).apply()
        Robolectric.buildContentProvider(PickedFiles::class.java).create("test.picked")
        val content = "two lines\nof text\n".toByteArray()
        File(context.cacheDir, "notes.txt").writeBytes(content)
        val uri = Uri.parse("content://test.picked/notes.txt")
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { File(context.cacheDir, "notes.txt").inputStream() }

        // The file is picked on the activity's UploadViewModel, which the send screens share.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picking = activity.getViewModel<UploadViewModel>().uploadPhotos(listOf(uri), {}, {})
        while (!picking.isCompleted) idle()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.app_navigation_graph)
            .apply { setStartDestination(R.id.chooseReceivers) }
        idle()

        click(nodes(host).first { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton })
        val send = nodes(host).first { node ->
            node.config.contains(SemanticsActions.OnClick) && node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Send") }
        }
        click(send)
        assertTrue(shown(host) is UploadingTransferFragment)
        assertTrue(screenTexts(shown(host).requireView()).contains("Sending files"))

        for (attempt in 1..200) {
            if (shown(host) is SendingDoneFragment) break
            idle()
        }
        val transfer = backend.transfers.values.single()
        assertEquals("downloadable", transfer.state)
        val texts = screenTexts(shown(host).requireView())
        assertTrue(texts.toString(), texts.contains("${backend.baseUrl}t/${transfer.id}"))
        assertTrue(texts.toString(), texts.any { it.startsWith("Expires ") })
    }
}
