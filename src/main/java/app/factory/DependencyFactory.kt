/*
 * Maps an integer index to a zero-argument provider whose invoke picks one branch by that index.
 * Each call evaluates the branch again, so branches that construct objects return a fresh instance
 * each time, while others return fixed values, null or Unit. Objects built this way include the
 * config loader, secure random, main-thread handler, HTTP client and XML document builder. The
 * companion object holds shared instances bound to fixed indexes.
 */
package app.factory

import android.os.Handler
import android.os.Looper
import java.security.SecureRandom
import javax.xml.parsers.DocumentBuilderFactory
import appcontext.AppContext
import component.AppComponent
import config.ConfigLoader
import container.Container
import holder.DefaultHolder
import http.HttpClient
import http.HttpClientBuilder
import http.TimeoutInterceptor
import kotlin.jvm.internal.Lambda
import registry.Registry
import settings.SettingsFactory
import store.ResourceStore
import values.EmptyValue

/**
 * Factory for lazy dependency providers.
 */
class DependencyFactory(val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Nothing is cached: invoking secureRandomProvider twice yields two separate SecureRandom
     * objects.
     */
    override fun invoke(): Any? = when (index) {
        0 -> false
        1 -> null
        2 -> ResourceStore.create(AppContext.instance)
        3, 4, 5 -> Unit
        6 -> "DEFAULT_TEST_TAG"
        7 -> null
        8 -> EmptyValue.instance
        9 -> ConfigLoader()
        10 -> SettingsFactory().create()
        11 -> SecureRandom()
        12 -> Registry.instance.get()
        13 -> null
        // The handler is bound to the main looper, so work posted through it runs on the main
        // thread.
        14 -> Handler(Looper.getMainLooper())
        15 -> androidx.compose.ui.graphics.a_2.e()
        16, 17, 18 -> Unit
        19 -> {
            val builder = HttpClientBuilder()
            builder.add(TimeoutInterceptor(6))
            HttpClient(builder)
        }
        20 -> Any::class.java
        21 -> null
        22 -> DocumentBuilderFactory.newInstance().newDocumentBuilder()
        23 -> {
            // Touch the default holder so it is initialised before the component is read
            DefaultHolder.instance
            // Index 23 returns the component itself. Any other index outside 0 to 23, such as the
            // 24 used by containerProvider, reaches else and returns its container's value,
            // throwing ClassCastException if the container is not a Container.
            AppComponent.instance.component()
        }
        else -> {
            // Touch the default holder so it is initialised before the component is read
            DefaultHolder.instance
            (AppComponent.instance.component().container as Container).value
        }
    }

    /**
     * Instances hold only their index, so each can be shared; indexes 0, 16 and 17 have no named
     * instance here.
     */
    companion object {
        val nullProvider = DependencyFactory(1)
        val appContextProvider = DependencyFactory(2)
        val unitProvider = DependencyFactory(3)
        val unitProvider2 = DependencyFactory(4)
        val unitProvider3 = DependencyFactory(5)
        val defaultTestTag = DependencyFactory(6)
        val nullProvider2 = DependencyFactory(7)
        val emptyValueProvider = DependencyFactory(8)
        val configLoaderProvider = DependencyFactory(9)
        val settingsFactoryProvider = DependencyFactory(10)
        val secureRandomProvider = DependencyFactory(11)
        val registryProvider = DependencyFactory(12)
        val nullProvider3 = DependencyFactory(13)
        val mainHandlerProvider = DependencyFactory(14)
        val graphicsProvider = DependencyFactory(15)
        val unitProvider4 = DependencyFactory(18)
        val httpClientProvider = DependencyFactory(19)
        val objectClassProvider = DependencyFactory(20)
        val nullProvider4 = DependencyFactory(21)
        val documentBuilderProvider = DependencyFactory(22)
        val appComponentProvider = DependencyFactory(23)
        val containerProvider = DependencyFactory(24)
    }
}
