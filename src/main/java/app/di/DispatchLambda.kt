@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import android.app.NotificationManager
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import hk.DownloadFileApi
import hk.ServiceStatusApi
import hk.SessionApi
import hk.DorteRelV4Api
import hk.UserApi
import app.injection.KoinModules
import app.repository.CredentialsRepository
import app.repository.DownloadUseCase
import app.repository.ShareRepository
import app.session.FlowDependencies
import analytics2.CredentialsStore
import app.user.UserStoreApi
import auth.Auth0IdTokenReader
import auth.TokenMarker
import auth.TokenProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import com.dorterel.transfer.core.utils.ContextHolder
import com.dorterel.transfer.core.utils.HashGenerator
import com.dorterel.transfer.core.utils.IntentFactory
import com.dorterel.transfer.core.utils.Marker
import com.dorterel.transfer.core.utils.MimeTypeResolver
import com.dorterel.transfer.core.utils.ServiceStatusMapper
import com.dorterel.transfer.core.utils.SizeFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import com.dorterel.transfer.core.workers.ClearTransferCacheWorker
import com.dorterel.transfer.core.workers.SendFcmTokenWorker
import com.dorterel.transfer.core.workers.ServiceStatusWorker
import e0.e1_2
import es.l0_2
import ii.n0_2
import java.io.File
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.billing.v1_2
import app.session.i0_2
import app.session.k0_2
import app.di2.ServiceDefinition
import androidx.work.ListenableWorker
import app.util.InlineHelpers
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import ut.u0_2

/**
 * Several one-argument lambdas merged into one class; [variant] selects which one runs.
 */
class DispatchLambda(@JvmField val variant: Int) : Lambda<Any?>(1), cp.k_2 {

    companion object {
        @JvmField
        val PARENT_VIEW = DispatchLambda(3)

        @JvmField
        val SAVED_STATE_REGISTRY_OWNER_TAG = DispatchLambda(4)

        @JvmField
        val SEND_PIPELINE_COMMAND = DispatchLambda(6)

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

        @JvmField
        val IS_CLEARED = DispatchLambda(19)

        @JvmField
        val COPY_MOTION_EVENT = DispatchLambda(20)

        @JvmField
        val FROM_LIST = DispatchLambda(22)

        @JvmField
        val TRANSFORM_COLOR = DispatchLambda(23)

        @JvmField
        val IDENTITY = DispatchLambda(24)

        @JvmField
        val BYTE_TO_HEX = DispatchLambda(25)

        @JvmField
        val CORE_MODULE = DispatchLambda(26)

        @JvmField
        val WORKER_MODULE = DispatchLambda(27)

        @JvmField
        val NULL_RESULT = DispatchLambda(28)

        @JvmField
        val IGNORE_INT = DispatchLambda(29)
    }

    /**
     * String transformations for variants 7 to 11.
     */
    fun transformString(s: String): String? {
        when (variant) {
            7 -> {
                val locale = Locale.US
                val lower = s.toLowerCase(locale)
                return lower
            }
            8 -> {
                val firstChar = s[0]
                return if ('a' <= firstChar && firstChar <= 'z') s else null
            }
            9 -> {
                return Regex("[^a-z0-9_:./-]").replace(s, "_")
            }
            10 -> {
                var result = s
                if (pr.p_2.y0(s, ':')) {
                    result = s.substring(0, pr.p_2.D0(s))
                }
                return result
            }
            else -> {
                var result = s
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
        return when (variant) {
            12 -> file.canRead()
            13 -> file.canWrite()
            14 -> file.delete()
            15 -> file.exists()
            16 -> file.isFile
            else -> file.mkdirs()
        }
    }

    fun invoke(module: Module) {
        when (variant) {
            26 -> {
                // Core singletons and factories
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                var single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, ContextHolder::class, null, KoinModules.S, Kind.Singleton), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, FlowDependencies::class, null, KoinModules.d0, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, TransferFileUtils::class, null, ServiceDefinition.K, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, ServiceStatusMapper::class, null, ServiceDefinition.V, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, TokenProvider::class, null, qk.c_2.C, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, TokenMarker::class, null, qk.c_2.N, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, Auth0IdTokenReader::class, null, qk.c_2.Y, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, Marker::class, null, qk.d_2.F, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, n0_2::class, null, qk.d_2.K, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                var factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ii.t_2::class, named("WEB_TOKEN_REQUEST_ENTITY_NAME"), KoinModules.I, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ii.t_2::class, named("RESPOND_MESSAGE_ENTITY_NAME"), KoinModules.J, Kind.Factory), module)
                KoinDefinition(module, factory)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, SharedPreferences::class, named("credentials_preferences"), KoinModules.K, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, CredentialsRepository::class, null, KoinModules.L, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DownloadUseCase::class, null, KoinModules.M, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.o_2::class, null, KoinModules.N, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.s_2::class, null, KoinModules.O, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, al.d_2::class, null, KoinModules.P, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, es.f0_2::class, named("CustomUserAgentInterceptor"), KoinModules.Q, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, es.f0_2::class, named("DefaultAuthenticationInterceptor"), KoinModules.R, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, vi.a_2::class, null, KoinModules.T, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, bl.a_2::class, null, KoinModules.U, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, bl.d_2::class, null, KoinModules.V, Kind.Factory), module)
                KoinDefinition(module, factory)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, l0_2::class, named("defaultOkHttp"), KoinModules.W, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, u0_2::class, named("defaultRetrofit"), KoinModules.X, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, l0_2::class, named("downloadOkHttp"), KoinModules.Y, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, u0_2::class, named("downloadRetrofit"), KoinModules.Z, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, UserApi::class, null, KoinModules.a0, Kind.Factory), module)
                KoinDefinition(module, factory)
                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DorteRelV4Api::class, null, KoinModules.b0, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ServiceStatusApi::class, null, KoinModules.c0, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, DownloadFileApi::class, null, KoinModules.e0_3, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, SessionApi::class, null, ServiceDefinition.B, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, ShareRepository::class, null, ServiceDefinition.C, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, bl.k_2::class, null, ServiceDefinition.D, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.c_2::class, null, ServiceDefinition.E, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, SizeFormatter::class, null, ServiceDefinition.F, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, wi.a_2::class, null, ServiceDefinition.G, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, IntentFactory::class, null, ServiceDefinition.H, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, al.c_2::class, null, ServiceDefinition.I, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, zh.a_2::class, null, ServiceDefinition.J, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(rootQualifier, ek.h_2::class, null, ServiceDefinition.L, Kind.Singleton), module)
                if (createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, al.g_2::class, null, ServiceDefinition.M, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, qr.y_2::class, null, ServiceDefinition.N, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.z_2::class, null, ServiceDefinition.O, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.n_2::class, null, ServiceDefinition.P, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.u_2::class, null, ServiceDefinition.Q, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.k_2::class, null, ServiceDefinition.R, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.g_2::class, null, ServiceDefinition.S, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ml.g0_2::class, null, ServiceDefinition.T, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, i0_2::class, null, ServiceDefinition.U, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, k0_2::class, null, ServiceDefinition.W, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserStoreApi::class, null, ServiceDefinition.X, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, mk.d_2::class, null, ServiceDefinition.Y, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, lk.e_2::class, null, ServiceDefinition.Z, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.d_2::class, null, ServiceDefinition.a0, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseMessaging::class, null, ServiceDefinition.b0, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ug.d_2::class, null, ServiceDefinition.c0, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, pk.a_2::class, null, ServiceDefinition.d0, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, sl.b_2::class, null, ServiceDefinition.e0_3, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CredentialsStore::class, null, qk.c_2.B, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ok.d_2::class, null, qk.c_2.D, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ck.a_2::class, named("snowplowTracker"), qk.c_2.E, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.r_2::class, null, qk.c_2.F, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.w_2::class, null, qk.c_2.G, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.a_2::class, null, qk.c_2.H, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.q_2::class, null, qk.c_2.I, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, HashGenerator::class, null, qk.c_2.J, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, pl.g_2::class, null, qk.c_2.K, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, wk.b_2::class, null, qk.c_2.L, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, MimeTypeResolver::class, null, qk.c_2.M, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, pl.j_2::class, null, qk.c_2.O, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ek.g_2::class, null, qk.c_2.P, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, fk.a_2::class, named("transferEventSchema"), qk.c_2.Q, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, fk.a_2::class, named("previewEventSchema"), qk.c_2.R, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, fk.a_2::class, named("downloadEventSchema"), qk.c_2.S, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.e_2::class, null, qk.c_2.T, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, gk.b_2::class, null, qk.c_2.U, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.b0_2::class, null, qk.c_2.V, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ek.b_2::class, null, qk.c_2.W, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, bl.u_2::class, null, qk.c_2.X, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, nl.m_2::class, null, qk.c_2.Z, Kind.Factory), module)
                KoinDefinition(module, factory)
                single = InlineHelpers.createSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, nl.d_2::class, null, qk.c_2.a0, Kind.Singleton), module)
                if (module._createdAtStart) module.prepareForCreationAtStart(single)
                KoinDefinition(module, single)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, nl.b_2::class, null, qk.c_2.b0, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPackagesUseCase::class, null, qk.c_2.c0, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, nl.r_2::class, null, qk.c_2.d0, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, nl.k_2::class, null, qk.c_2.e0_3, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, uk.a_2::class, null, qk.d_2.B, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, nl.p_2::class, null, qk.d_2.C, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, nl.v_2::class, null, qk.d_2.D, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, gk.a_2::class, null, qk.d_2.E, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ml.p_2::class, null, qk.d_2.G, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationManager::class, null, qk.d_2.H, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, el.a_2::class, null, qk.d_2.I, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, v1_2::class, null, qk.d_2.J, Kind.Factory), module)
                KoinDefinition(module, factory)
            }
            else -> {
                // Background workers, each qualified by its own type and bound to d5.s_2
                val rootQualifier = ScopeRegistry.rootScopeQualifier

                var factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, tl.c_2::class, null, qk.d_2.L, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, tl.d_2::class, null, qk.d_2.M, Kind.Factory), module)
                KoinDefinition(module, factory)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ClearTransferCacheWorker::class, TypeQualifier(ClearTransferCacheWorker::class), qk.d_2.N, Kind.Factory), module)
                KoinDefinition(module, factory).bind(ListenableWorker::class)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, ServiceStatusWorker::class, TypeQualifier(ServiceStatusWorker::class), qk.d_2.O, Kind.Factory), module)
                KoinDefinition(module, factory).bind(ListenableWorker::class)

                factory = InlineHelpers.createFactory(BeanDefinition(rootQualifier, SendFcmTokenWorker::class, TypeQualifier(SendFcmTokenWorker::class), qk.d_2.P, Kind.Factory), module)
                KoinDefinition(module, factory).bind(ListenableWorker::class)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                return null
            }

            1 -> {
                val obj = arg as u4.h_2
                return obj.h0()
            }
            2 -> {
                val obj = arg as u4.h_2
                return obj.v()
            }
            3 -> {
                val view = arg as View
                val parent = view.parent
                return if (parent is View) parent else null
            }
            4 -> {
                val view = arg as View
                val tag = view.getTag(com.dorterel.transfer.R.id.view_tree_saved_state_registry_owner)
                return if (tag is s4.e_2) tag else null
            }
            5 -> {
                val spec = arg as m5.p_2
                return if (spec.d()) "Periodic" else "OneTime"
            }
            6 -> {
                val element = arg as d7.i_2
                val plugin: d7.a_2? = if (element is d7.a_2) element else null
                if (plugin != null) {
                    val pipeline = (plugin as e7.a_2).D
                        ?: throw UninitializedPropertyAccessException("lateinit property pipeline has not been initialized")
                    val command = d7.k_2(2, null)
                    pipeline.b.l(command)
                }
                return Unit
            }
            in 7..11 -> return transformString(arg as String)
            in listOf(12, 13, 14, 15, 16, 18) -> return checkFile(arg as File)
            17 -> {
                val file = arg as File
                return file.length()
            }
            19 -> {
                val reference = arg as WeakReference<*>
                return if (reference.get() != null) false else true
            }
            20 -> {
                val event = arg as MotionEvent
                val copy = MotionEvent.obtain(event)
                return copy
            }
            21 -> {
                val layoutInfo = arg as ko.l_2
                return layoutInfo.e().toFloat() - 0f
            }
            22 -> {
                val list = arg as List<*>
                jb.n_2.h
                val first: Any? = list.get(0)
                val intValue = first as Int
                return jb.n_2(intValue)
            }
            23 -> {
                val color = (arg as b1.r_2).a
                val blended = androidx.compose.ui.graphics.a_2.i(kb.b_2.a, color)
                return b1.r_2(blended)
            }
            24 -> {
                val s = arg as String
                return s
            }

            25 -> {
                val s = String.format("%02x", *Arrays.copyOf(arrayOf<Any?>((arg as Number).toByte()), 1))
                return s
            }

            in 26..27 -> {
                invoke(arg as Module)
                return Unit
            }
            28 -> return null
            else -> {
                (arg as Number).toInt()
                return Unit
            }
        }
    }
}
