/*
 * Packs many unrelated one-argument functions into one function object, where the integer
 * `variant` picks the body that runs. The generic `invoke(Any?)` is the single entry point: it
 * casts the argument to the type the chosen variant expects, then either answers inline or
 * delegates to `transformString`, `checkFile` or `invoke(Module)`. The behaviours are view-tree
 * lookups, a WorkSpec label, string normalisation steps, `java.io.File` queries, a weak-reference
 * check, a MotionEvent copy, byte-to-hex formatting and two Koin module populators. The instance
 * holds no state beyond `variant`, so the shared companion instances can be reused freely. The two
 * file annotations let this code reach Koin members marked internal, such as `_createdAtStart` and
 * `prepareForCreationAtStart`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import android.app.NotificationManager
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import hk.DownloadFileApi
import hk.ServiceStatusApi
import network.DeviceApi
import hk.DorteRelV4Api
import hk.UserApi
import app.injection.KoinModules
import auth.tokens.CredentialsRepository
import billing.model.DownloadUseCase
import app.repository.ServiceStatusRepository
import app.push.AccountStore
import app.user.UserStoreApi
import auth.Auth0IdTokenReader
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import com.dorterel.transfer.core.utils.AppContextProvider
import com.dorterel.transfer.core.utils.ContextHolder
import com.dorterel.transfer.core.utils.Marker
import com.dorterel.transfer.core.utils.ServiceStatusMapper
import com.dorterel.transfer.core.utils.SettingsHolder
import com.dorterel.transfer.core.utils.SuspendingFetcher
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import transfer.mapping.TransferEntityMapper
import transfer.mapping.TransferMappingHelper
import transfer.mapping.TransferOverviewMapper
import com.dorterel.transfer.core.workers.ClearTransferCacheWorker
import com.dorterel.transfer.core.workers.SendFcmTokenWorker
import com.dorterel.transfer.core.workers.ServiceStatusWorker
import com.dorterel.downloadsdk.work.DownloadTransferWorker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.billing.SubscriptionViewModel
import app.session.ConfigHolder
import app.session.ScreenDependencies
import app.di2.AppModules
import app.di2.ServiceDefinition
import app.di2.ServiceDefinition2
import androidx.work.ListenableWorker
import app.util.InlineHelpers
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import retrofit2.Retrofit

/**
 * Several one-argument lambdas merged into one class; [variant] selects which one runs.
 */
class DispatchLambda(@JvmField val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Shared instances for most variants, so callers reuse one object per behaviour instead of
     * allocating. No field is declared here for variants 0, 1, 2, 5 and 21, so those need a direct
     * `DispatchLambda(n)`. The number passed to the constructor alone decides behaviour, so
     * changing one of these numbers silently changes what the named field does.
     */
    companion object {
        /**
         * Variant 3 returns the view's parent only when that parent is itself a View. At the top
         * of a hierarchy the parent is a ViewParent that is not a View, and a detached view has no
         * parent; both cases give null.
         */
        @JvmField
        val PARENT_VIEW = DispatchLambda(3)

        /**
         * Variant 4 returns the tag stored under the saved-state-registry-owner id only when that
         * tag implements SavedStateRegistryOwner. Otherwise, including a missing tag, it returns
         * null.
         */
        @JvmField
        val SAVED_STATE_REGISTRY_OWNER_TAG = DispatchLambda(4)

        /**
         * Variant 6 belongs to the group that `invoke` answers with null, whatever the argument.
         */
        @JvmField
        val SEND_PIPELINE_COMMAND = DispatchLambda(6)

        /**
         * Variants 7 to 11 each do one string step in `transformString`: lowercase, reject unless
         * it starts with a-z, replace disallowed characters, drop one trailing colon, cap at 200
         * characters.
         */
        @JvmField
        val LOWERCASE = DispatchLambda(7)

        @JvmField
        val LOWERCASE_LETTER_START = DispatchLambda(8)

        @JvmField
        val SANITIZE = DispatchLambda(9)

        @JvmField
        val COLON_TRIM = DispatchLambda(10)

        @JvmField
        val TRUNCATE = DispatchLambda(11)

        /**
         * Variants 12 to 16 and 18 go through `checkFile`, returning the Boolean from the matching
         * `java.io.File` call. Variant 17 is handled separately because it returns a Long.
         */
        @JvmField
        val CAN_READ = DispatchLambda(12)

        @JvmField
        val CAN_WRITE = DispatchLambda(13)

        @JvmField
        val DELETE = DispatchLambda(14)

        @JvmField
        val EXISTS = DispatchLambda(15)

        @JvmField
        val IS_FILE = DispatchLambda(16)

        @JvmField
        val LENGTH = DispatchLambda(17)

        @JvmField
        val MKDIRS = DispatchLambda(18)

        /**
         * Variant 19 answers true once the weak reference no longer holds its referent, and false
         * while it still does.
         */
        @JvmField
        val IS_CLEARED = DispatchLambda(19)

        /**
         * Variant 20 returns a new MotionEvent copied from the argument. The caller owns the copy
         * and the original is left untouched.
         */
        @JvmField
        val COPY_MOTION_EVENT = DispatchLambda(20)

        /**
         * Variants 22 and 23 fall into the null-returning group of `invoke`, so these two fields
         * ignore their argument.
         */
        @JvmField
        val FROM_LIST = DispatchLambda(22)

        @JvmField
        val TRANSFORM_COLOR = DispatchLambda(23)

        /**
         * Variant 24 hands back the argument as a String. A non-String argument throws
         * ClassCastException and null throws NullPointerException.
         */
        @JvmField
        val IDENTITY = DispatchLambda(24)

        /**
         * Variant 25 narrows the number to its low 8 bits and prints two lowercase hex digits. For
         * example, 10 gives "0a", 255 becomes byte -1 and gives "ff", and 300 becomes byte 44 and
         * gives "2c".
         */
        @JvmField
        val BYTE_TO_HEX = DispatchLambda(25)

        /**
         * Variants 26 and 27 fill a Koin Module through `invoke(Module)`: 26 adds the core
         * definitions, and 27 (or any other number reaching that method) adds the worker
         * definitions.
         */
        @JvmField
        val CORE_MODULE = DispatchLambda(26)

        @JvmField
        val WORKER_MODULE = DispatchLambda(27)

        /**
         * Variant 28 returns null for any argument.
         */
        @JvmField
        val NULL_RESULT = DispatchLambda(28)

        /**
         * Variant 29 reaches the final else branch of `invoke`. It converts the argument to Int,
         * discards the result and returns Unit, so a non-Number argument throws
         * ClassCastException.
         */
        @JvmField
        val IGNORE_INT = DispatchLambda(29)
    }

    /**
     * String transformations for variants 7 to 11.
     */
    fun transformString(s: String): String? {
        // Only variants 7 to 10 have their own branch here. Any other variant, not just 11, falls
        // through to the 200-character truncation.
        when (variant) {
            7 -> {
                // Locale.US fixes the case mapping, so the result does not depend on the device
                // language. Turkish rules, for example, would map "I" to a dotless "ı", which the
                // later character filter would then replace.
                val locale = Locale.US
                val lower = s.toLowerCase(locale)
                return lower
            }
            8 -> {
                // An empty string throws StringIndexOutOfBoundsException here rather than
                // returning null.
                val firstChar = s[0]
                // Only ASCII lowercase letters pass, so "abc" is returned unchanged while "Abc",
                // "9a" and "_a" give null. Null is the rejection signal to the caller.
                return if ('a' <= firstChar && firstChar <= 'z') s else null
            }
            9 -> {
                // Every character outside a-z, 0-9, underscore, colon, dot, slash and hyphen
                // becomes an underscore, one for one, so the length is unchanged. For example, "a
                // b#c" becomes "a_b_c". Uppercase is replaced too ("Ab" becomes "_b"), which is
                // why lowercasing with variant 7 first keeps letters intact. The Regex is compiled
                // again on every call.
                return Regex("[^a-z0-9_:./-]").replace(s, "_")
            }
            10 -> {
                var result = s
                // Only one trailing colon is removed: "key:" becomes "key", "key::" becomes
                // "key:", and ":" becomes the empty string. An empty input passes through because
                // `endsWith` is false.
                if (s.endsWith(':')) {
                    result = s.substring(0, s.lastIndex)
                }
                return result
            }
            else -> {
                var result = s
                // The limit counts UTF-16 chars, not code points. A 250-char string keeps its
                // first 200 chars, while 200 or fewer are returned unchanged.
                if (s.length > 200) {
                    result = s.substring(0, 200)
                }
                return result
            }
        }
    }

    /**
     * File operations for variants 12 to 16 and 18.
     */
    fun checkFile(file: File): Boolean {
        // Each branch returns the raw Boolean of the File call, with no exception handling beyond
        // what File itself does. Any variant other than 12 to 16 runs `mkdirs`, which creates
        // directories as a side effect. `mkdirs` returns false when the directory already exists,
        // and `delete` returns false for a missing file or a non-empty directory.
        return when (variant) {
            12 -> file.canRead()
            13 -> file.canWrite()
            14 -> file.delete()
            15 -> file.exists()
            16 -> file.isFile
            else -> file.mkdirs()
        }
    }

    /**
     * Populates the given Koin module. Variant 26 adds the core definitions and every other
     * variant adds the worker definitions, so a wrong instance registers the worker set rather
     * than failing.
     */
    fun invoke(module: Module) {
        when (variant) {
            // Every registration repeats one recipe. It builds a BeanDefinition from the root
            // scope qualifier, the primary type, an optional qualifier, a definition object whose
            // number selects the construction code, and the Kind. It then turns that into a single
            // or factory instance factory tied to `module`, and finally wraps the result in a
            // KoinDefinition. Within this method no number of KoinModules, AppModules,
            // ServiceDefinition or ServiceDefinition2 is used twice.
            26 -> {
                // Core singletons and factories
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                var single: SingleInstanceFactory<Any?> = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, ContextHolder::class, null, KoinModules(17), Kind.Singleton), module)
                // The flag is read once and reused for the first group of singletons. The later
                // registrations read `module._createdAtStart` again each time, which gives the
                // same answer as long as nothing changes the module in between.
                val createdAtStart = module._createdAtStart
                // Marking a singleton for creation at start makes Koin build it eagerly when the
                // module loads instead of on first request. Only singletons get this call; factory
                // definitions are built on each request and are never eager.
                if (createdAtStart) module.prepareForCreationAtStart(single)
                // The KoinDefinition value is discarded here and at most core sites. Only the
                // worker branch keeps it, to call `bind`.
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, analytics2.FetchSource::class, null, KoinModules(28), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, TransferDateFormatter::class, null, AppModules(9), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, ServiceStatusMapper::class, null, AppModules(20), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, TransferEntityMapper::class, null, ServiceDefinition2(1), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, TransferOverviewMapper::class, null, ServiceDefinition2(12), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, TransferMappingHelper::class, null, ServiceDefinition2(23), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, Marker::class, null, ServiceDefinition(4), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, Moshi::class, null, ServiceDefinition(9), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                // The two JsonAdapter factories share a primary type and differ only by their
                // named qualifier. A lookup must pass the same name to reach either one, and an
                // unqualified JsonAdapter lookup matches neither.
                var factory: FactoryInstanceFactory<Any?> = InlineHelpers.createFactory(BeanDefinition(rootQualifier, JsonAdapter::class, named("WEB_TOKEN_REQUEST_ENTITY_NAME"), KoinModules(7), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, JsonAdapter::class, named("RESPOND_MESSAGE_ENTITY_NAME"), KoinModules(8), Kind.Factory), module)
                KoinDefinition(module, factory)

                // This SharedPreferences singleton is keyed by the name "credentials_preferences",
                // so other SharedPreferences definitions under different names or no name can
                // coexist with it.
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, SharedPreferences::class, named("credentials_preferences"), KoinModules(9), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, CredentialsRepository::class, null, KoinModules(10), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DownloadUseCase::class, null, KoinModules(11), Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.JobHolder::class, null, KoinModules(12), Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.ServiceStatusGuard::class, null, KoinModules(13), Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, auth.ThemeProvider::class, null, KoinModules(14), Kind.Factory), module)
                KoinDefinition(module, factory)
                // The two Interceptor factories are told apart only by name, so code resolving an
                // Interceptor must name which one it wants.
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, Interceptor::class, named("CustomUserAgentInterceptor"), KoinModules(15), Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, Interceptor::class, named("DefaultAuthenticationInterceptor"), KoinModules(16), Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, session.ClockProvider::class, null, KoinModules(18), Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.repository.AccessTokenSource::class, null, KoinModules(19), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.repository.DeviceRepository::class, null, KoinModules(20), Kind.Factory), module)
                KoinDefinition(module, factory)

                // Two OkHttpClient singletons and two Retrofit singletons are registered. The
                // "default" and "download" qualifiers are what separate the members of each pair.
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, OkHttpClient::class, named("defaultOkHttp"), KoinModules(21), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, Retrofit::class, named("defaultRetrofit"), KoinModules(22), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, OkHttpClient::class, named("downloadOkHttp"), KoinModules(23), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, Retrofit::class, named("downloadRetrofit"), KoinModules(24), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                // The API interfaces are factories, so every injection runs its definition object
                // again rather than sharing one instance.
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, UserApi::class, null, KoinModules(25), Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DorteRelV4Api::class, null, KoinModules(26), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ServiceStatusApi::class, null, KoinModules(27), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DownloadFileApi::class, null, KoinModules(29), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DeviceApi::class, null, AppModules(0), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, ServiceStatusRepository::class, null, AppModules(1), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.repository.SessionRevoker::class, null, AppModules(2), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.TransferDependencies::class, null, AppModules(3), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, SuspendingFetcher::class, null, AppModules(4), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.auth.JwtClaims::class, null, AppModules(5), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, SettingsHolder::class, null, AppModules(6), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, Auth0IdTokenReader::class, null, AppModules(7), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, app.tracking.Tracker::class, null, AppModules(8), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, app.analytics3.EventQueue::class, null, AppModules(10), Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, auth.UserSessionDependencies::class, null, AppModules(11), Kind.Factory), module)
                KoinDefinition(module, factory)

                // As a factory, CoroutineScope is produced anew for every request, so two
                // consumers do not share the same scope object through this definition.
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, CoroutineScope::class, null, AppModules(12), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.TimeoutFlowFactory::class, null, AppModules(13), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.TransferFlowProvider::class, null, AppModules(14), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.MarketingOptInChecker::class, null, AppModules(15), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.FlowDependencies::class, null, AppModules(16), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.PushTokenCleaner::class, null, AppModules(17), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, app.session.CollectorFactory::class, null, AppModules(18), Kind.Factory), module)
                KoinDefinition(module, factory)

                // From here on the root qualifier is read from ScopeRegistry at each site. It is
                // the same value held in `rootQualifier` above.
                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigHolder::class, null, AppModules(19), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ScreenDependencies::class, null, AppModules(21), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserStoreApi::class, null, AppModules(22), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, datastore.DataStoreRepository::class, null, AppModules(23), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, welveto.LinkTransferStore::class, null, AppModules(24), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.SessionHolder::class, null, AppModules(25), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseMessaging::class, null, AppModules(26), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseInstallations::class, null, AppModules(27), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, wrappers.ValueSource::class, null, AppModules(28), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.ui.viewmodel.ScreenViewModel::class, null, AppModules(29), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountStore::class, null, ServiceDefinition2(0), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, useractions.TransferCache::class, null, ServiceDefinition2(2), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ck.Tracker::class, named("snowplowTracker"), ServiceDefinition2(3), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.NavigationHolder::class, null, ServiceDefinition2(4), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.PushTokenUpdater::class, null, ServiceDefinition2(5), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.EventPoster::class, null, ServiceDefinition2(6), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.ScreenViewTracker::class, null, ServiceDefinition2(7), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, TransferFileUtils::class, null, ServiceDefinition2(8), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, account.PortalViewModel::class, null, ServiceDefinition2(9), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.tracing.SpanTracker::class, null, ServiceDefinition2(10), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppContextProvider::class, null, ServiceDefinition2(11), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, account.UploadViewModel::class, null, ServiceDefinition2(13), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, events.EventSchemaProvider::class, null, ServiceDefinition2(14), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                // Three EventSchema singletons share one type and are separated only by the names
                // "transferEventSchema", "previewEventSchema" and "downloadEventSchema". A lookup
                // without a name matches none of them.
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, analytics2.EventSchema::class, named("transferEventSchema"), ServiceDefinition2(15), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, analytics2.EventSchema::class, named("previewEventSchema"), ServiceDefinition2(16), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, analytics2.EventSchema::class, named("downloadEventSchema"), ServiceDefinition2(17), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.TypedEventPoster::class, null, ServiceDefinition2(18), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, tracking.PreviewTracker::class, null, ServiceDefinition2(19), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.TransferAnalytics::class, null, ServiceDefinition2(20), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ek.EventSender::class, null, ServiceDefinition2(21), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.repository.PreviewRepository::class, null, ServiceDefinition2(22), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.RevenueCatLoginHelper::class, null, ServiceDefinition2(24), Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.OfferingsFetcher::class, null, ServiceDefinition2(25), Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.UpsellTierResolver::class, null, ServiceDefinition2(26), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPackagesUseCase::class, null, ServiceDefinition2(27), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.SubscriptionRepository::class, null, ServiceDefinition2(28), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.PlanTierProvider::class, null, ServiceDefinition2(29), Kind.Factory), module)
                KoinDefinition(module, factory)

                // This run of ServiceDefinition numbers (0 to 9 and 17) does not overlap the 10 to
                // 16 used by the worker branch below.
                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, billing.Database::class, null, ServiceDefinition(0), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.RevenueCatIdentifierSync::class, null, ServiceDefinition(1), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.PurchaseManager::class, null, ServiceDefinition(2), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.purchase.SessionStore::class, null, ServiceDefinition(3), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.session.EventTracker::class, null, ServiceDefinition(5), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationManager::class, null, ServiceDefinition(6), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, notification.ForegroundNotificationManager::class, null, ServiceDefinition(7), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SubscriptionViewModel::class, null, ServiceDefinition(8), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, uk.PurchasesHelper::class, null, ServiceDefinition(17), Kind.Factory), module)
                KoinDefinition(module, factory)
            }
            else -> {
                // Background workers, each qualified by its own type and bound to ListenableWorker
                val rootQualifier = ScopeRegistry.rootScopeQualifier

                // The two provider types used by the workers are plain factories without
                // qualifiers or extra bindings.
                var factory: FactoryInstanceFactory<Any?> = InlineHelpers.createFactory(BeanDefinition(rootQualifier, work.WorkManagerProvider::class, null, ServiceDefinition(10), Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, work.TokenProvider::class, null, ServiceDefinition(11), Kind.Factory), module)
                KoinDefinition(module, factory)

                // Each worker definition gets a TypeQualifier of its own class and then `bind`,
                // which adds ListenableWorker as a secondary type. A ListenableWorker lookup
                // carrying that qualifier can therefore reach this specific worker. The cast only
                // retypes the KoinDefinition so that `bind` accepts ListenableWorker.
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ClearTransferCacheWorker::class, TypeQualifier(ClearTransferCacheWorker::class), ServiceDefinition(12), Kind.Factory), module)
                (KoinDefinition(module, factory) as KoinDefinition<ListenableWorker>).bind(ListenableWorker::class)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ServiceStatusWorker::class, TypeQualifier(ServiceStatusWorker::class), ServiceDefinition(13), Kind.Factory), module)
                (KoinDefinition(module, factory) as KoinDefinition<ListenableWorker>).bind(ListenableWorker::class)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, SendFcmTokenWorker::class, TypeQualifier(SendFcmTokenWorker::class), ServiceDefinition(14), Kind.Factory), module)
                (KoinDefinition(module, factory) as KoinDefinition<ListenableWorker>).bind(ListenableWorker::class)
                // Further worker definitions come from a registration function in another package
                // that receives this same module.
                com.dorterel.stormsdk.work.registerUploadWorkers(module)

                // This singleton skips `prepareForCreationAtStart`, so it is built on first
                // request even when the module is marked created-at-start.
                KoinDefinition(module, InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, download.DownloadTransferDataHolder::class, null, ServiceDefinition(15), Kind.Singleton), module))

                // The download worker follows the same qualifier-plus-bind recipe as the workers
                // above it.
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DownloadTransferWorker::class, TypeQualifier(DownloadTransferWorker::class), ServiceDefinition(16), Kind.Factory), module)
                (KoinDefinition(module, factory) as KoinDefinition<ListenableWorker>).bind(ListenableWorker::class)
            }
        }
    }

    /**
     * The casts in each branch enforce the argument type. A mismatched argument throws
     * ClassCastException, and null given to a non-null cast throws NullPointerException. Branches
     * are tested top to bottom, which matters only for the ranges below.
     */
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                return null
            }

            // These variants accept any argument, null included, and answer null.
            1, 2, 6, 21, 22, 23 -> {
                // Lambdas of libraries that R8 merged into this class; their types are not part of
                // this build and nothing in the app invokes these variants.
                return null
            }
            3 -> {
                val view = arg as View
                // `getParent` returns a ViewParent, which is not always a View.
                val parent = view.parent
                return if (parent is View) parent else null
            }
            4 -> {
                val view = arg as View
                // The tag is read under the resource id from the app's R class, so the result is
                // non-null only if something stored a SavedStateRegistryOwner under that id.
                val tag = view.getTag(com.dorterel.transfer.R.id.view_tree_saved_state_registry_owner)
                return if (tag is androidx.savedstate.SavedStateRegistryOwner) tag else null
            }
            5 -> {
                val spec = arg as androidx.work.impl.model.WorkSpec
                // Any periodic WorkSpec is labelled "Periodic"; every other one, including
                // one-time work, is labelled "OneTime".
                return if (spec.isPeriodic) "Periodic" else "OneTime"
            }
            in 7..11 -> return transformString(arg as String)
            in listOf(12, 13, 14, 15, 16, 18) -> return checkFile(arg as File)
            17 -> {
                val file = arg as File
                // Boxed to Long, and 0 when the file does not exist.
                return file.length()
            }
            19 -> {
                val reference = arg as WeakReference<*>
                // The answer is recomputed on every call, because the referent can be collected at
                // any time between calls.
                return if (reference.get() != null) false else true
            }
            20 -> {
                val event = arg as MotionEvent
                // The copy carries the same action, coordinates and history as the source event.
                val copy = MotionEvent.obtain(event)
                return copy
            }
            24 -> {
                val s = arg as String
                return s
            }

            25 -> {
                // A one-element varargs array carries the narrowed Byte into the format. Using
                // `%x` on a Byte prints a negative value as its unsigned 8-bit form, which keeps
                // the output at exactly two digits.
                val s = String.format("%02x", *Arrays.copyOf(arrayOf<Any?>((arg as Number).toByte()), 1))
                return s
            }

            in 26..27 -> {
                // The argument must be a Koin Module. The Unit returned satisfies the lambda's
                // `Any?` result, since `invoke(Module)` returns nothing.
                invoke(arg as Module)
                return Unit
            }
            // Variant 28 ignores its argument and returns null.
            28 -> return null
            else -> {
                (arg as Number).toInt()
                return Unit
            }
        }
    }
}
