/*
 * Acts as a function object whose behaviour depends on mode. Mode 0 turns a Bundle into a restored
 * NavHostController. Mode 1 and every other mode take a Koin Module and register a root-scope
 * singleton built by ContextDefinition. Mode 1 registers that singleton under Application and also
 * binds it to Context and Application. Other modes register it under Context only. Explicit
 * imports take precedence over declarations in the same package, so ComposableNavigator and
 * DialogNavigator in this file are the androidx.navigation.compose types, not the classes of the
 * same names in this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.navigation2

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator as ComposableNavigator
import androidx.navigation.compose.DialogNavigator
import app.inject.definitions.ContextDefinition
import app.util.InlineHelpers
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

class AppModuleInit(val context: Context, val mode: Int) : (Any?) -> Any? {
    fun invoke(module: Module) {
        when (mode) {
            1 -> {
                // Single application definition, also bound to Context and Application
                val definition = ContextDefinition(context, 0)
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Wraps the singleton bean in a factory owned by the module. The factory taken
                // back from the KoinDefinition is the one every mapping below points to.
                val factory = InlineHelpers.createSingleFactory(
                    BeanDefinition(scopeQualifier, Application::class, null, definition, Kind.Singleton),
                    module
                )
                // When the module is flagged for eager creation, the factory must also be enlisted
                // so the singleton is built at start and not on first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                val koinDefinition = KoinDefinition(module, factory)
                val boundTypes = arrayOf<KClass<*>>(Context::class, Application::class)
                val instanceFactory = koinDefinition.factory
                val beanDefinition = instanceFactory.beanDefinition
                val secondaryTypes = beanDefinition.secondaryTypes
                // Any existing secondary types are kept and the two bound types are appended after
                // them. For example, an empty list becomes [Context, Application].
                val types = ArrayList<KClass<*>>(secondaryTypes.size + 2)
                types.addAll(secondaryTypes)
                types.addAll(boundTypes)
                beanDefinition.secondaryTypes = types
                // Each bound type gets an index key made from its class plus the definition's
                // qualifier and scope qualifier, and each key maps to the same factory. Resolving
                // either Context or Application therefore yields the one singleton.
                for (index in 0 until 2) {
                    val boundType = boundTypes[index]
                    val current = instanceFactory.beanDefinition
                    val mapping = indexKey(boundType, current.qualifier, current.scopeQualifier)
                    val owner = koinDefinition.module
                    owner.mappings[mapping] = instanceFactory
                }
            }
            else -> {
                val definition = ContextDefinition(context, 1)
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val factory = InlineHelpers.createSingleFactory(
                    BeanDefinition(scopeQualifier, Context::class, null, definition, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // p1 must be a Bundle in mode 0; any other type fails the cast with
                // ClassCastException.
                val bundle = p1 as Bundle
                val controller: NavController = NavHostController(context)
                val composableNavigator = ComposableNavigator()
                val provider = controller.navigatorProvider
                // Both navigators are registered before restoreState so that the restored state
                // can be applied to them.
                provider.addNavigator(composableNavigator)
                provider.addNavigator(DialogNavigator())
                controller.restoreState(bundle)
                return controller
            }
            1 -> {
                // Mode 1 and the else branch both hand the Module to the overload above, which
                // checks mode again to pick the definition.
                invoke(p1 as Module)
                return Unit
            }
            else -> {
                invoke(p1 as Module)
                return Unit
            }
        }
    }
}
