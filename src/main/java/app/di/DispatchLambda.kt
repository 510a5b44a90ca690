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

    fun invoke(module: mt.a_2) {
        when (variant) {
            26 -> {
                // Core singletons and factories
                val rootQualifier = pt.a_2.e
                var single = c2.h_2.r(gt.a_2(rootQualifier, ContextHolder::class, null, KoinModules.S, 1), module)
                val createdAtStart = module.a
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(rootQualifier, FlowDependencies::class, null, KoinModules.d0, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(rootQualifier, TransferFileUtils::class, null, ServiceDefinition.K, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(rootQualifier, ServiceStatusMapper::class, null, ServiceDefinition.V, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                single = c2.h_2.r(gt.a_2(rootQualifier, TokenProvider::class, null, qk.c_2.C, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(rootQualifier, TokenMarker::class, null, qk.c_2.N, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(rootQualifier, Auth0IdTokenReader::class, null, qk.c_2.Y, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(rootQualifier, Marker::class, null, qk.d_2.F, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(rootQualifier, n0_2::class, null, qk.d_2.K, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                var factory = ob.a_2.s(gt.a_2(rootQualifier, ii.t_2::class, e1_2.V0("WEB_TOKEN_REQUEST_ENTITY_NAME"), KoinModules.I, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ii.t_2::class, e1_2.V0("RESPOND_MESSAGE_ENTITY_NAME"), KoinModules.J, 2), module)
                gt.c_2(module, factory)

                single = c2.h_2.r(gt.a_2(rootQualifier, SharedPreferences::class, e1_2.V0("credentials_preferences"), KoinModules.K, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                single = c2.h_2.r(gt.a_2(rootQualifier, CredentialsRepository::class, null, KoinModules.L, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)
                factory = ob.a_2.s(gt.a_2(rootQualifier, DownloadUseCase::class, null, KoinModules.M, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.o_2::class, null, KoinModules.N, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.s_2::class, null, KoinModules.O, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, al.d_2::class, null, KoinModules.P, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, es.f0_2::class, e1_2.V0("CustomUserAgentInterceptor"), KoinModules.Q, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, es.f0_2::class, e1_2.V0("DefaultAuthenticationInterceptor"), KoinModules.R, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, vi.a_2::class, null, KoinModules.T, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, bl.a_2::class, null, KoinModules.U, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, bl.d_2::class, null, KoinModules.V, 2), module)
                gt.c_2(module, factory)

                single = c2.h_2.r(gt.a_2(rootQualifier, l0_2::class, e1_2.V0("defaultOkHttp"), KoinModules.W, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                single = c2.h_2.r(gt.a_2(rootQualifier, u0_2::class, e1_2.V0("defaultRetrofit"), KoinModules.X, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                single = c2.h_2.r(gt.a_2(rootQualifier, l0_2::class, e1_2.V0("downloadOkHttp"), KoinModules.Y, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                single = c2.h_2.r(gt.a_2(rootQualifier, u0_2::class, e1_2.V0("downloadRetrofit"), KoinModules.Z, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(rootQualifier, UserApi::class, null, KoinModules.a0, 2), module)
                gt.c_2(module, factory)
                factory = ob.a_2.s(gt.a_2(rootQualifier, DorteRelV4Api::class, null, KoinModules.b0, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ServiceStatusApi::class, null, KoinModules.c0, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, DownloadFileApi::class, null, KoinModules.e0_3, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, SessionApi::class, null, ServiceDefinition.B, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(rootQualifier, ShareRepository::class, null, ServiceDefinition.C, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(rootQualifier, bl.k_2::class, null, ServiceDefinition.D, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.c_2::class, null, ServiceDefinition.E, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, SizeFormatter::class, null, ServiceDefinition.F, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, wi.a_2::class, null, ServiceDefinition.G, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, IntentFactory::class, null, ServiceDefinition.H, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, al.c_2::class, null, ServiceDefinition.I, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(rootQualifier, zh.a_2::class, null, ServiceDefinition.J, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                single = c2.h_2.r(gt.a_2(rootQualifier, ek.h_2::class, null, ServiceDefinition.L, 1), module)
                if (createdAtStart) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(rootQualifier, al.g_2::class, null, ServiceDefinition.M, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, qr.y_2::class, null, ServiceDefinition.N, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.z_2::class, null, ServiceDefinition.O, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.n_2::class, null, ServiceDefinition.P, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.u_2::class, null, ServiceDefinition.Q, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.k_2::class, null, ServiceDefinition.R, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.g_2::class, null, ServiceDefinition.S, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ml.g0_2::class, null, ServiceDefinition.T, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), i0_2::class, null, ServiceDefinition.U, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), k0_2::class, null, ServiceDefinition.W, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), UserStoreApi::class, null, ServiceDefinition.X, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), mk.d_2::class, null, ServiceDefinition.Y, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), lk.e_2::class, null, ServiceDefinition.Z, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.d_2::class, null, ServiceDefinition.a0, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), FirebaseMessaging::class, null, ServiceDefinition.b0, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), ug.d_2::class, null, ServiceDefinition.c0, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), pk.a_2::class, null, ServiceDefinition.d0, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), sl.b_2::class, null, ServiceDefinition.e0_3, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), CredentialsStore::class, null, qk.c_2.B, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), ok.d_2::class, null, qk.c_2.D, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), ck.a_2::class, e1_2.V0("snowplowTracker"), qk.c_2.E, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.r_2::class, null, qk.c_2.F, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.w_2::class, null, qk.c_2.G, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.a_2::class, null, qk.c_2.H, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.q_2::class, null, qk.c_2.I, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), HashGenerator::class, null, qk.c_2.J, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), pl.g_2::class, null, qk.c_2.K, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), wk.b_2::class, null, qk.c_2.L, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), MimeTypeResolver::class, null, qk.c_2.M, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), pl.j_2::class, null, qk.c_2.O, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), ek.g_2::class, null, qk.c_2.P, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                single = c2.h_2.r(gt.a_2(ks.a_2.r(), fk.a_2::class, e1_2.V0("transferEventSchema"), qk.c_2.Q, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), fk.a_2::class, e1_2.V0("previewEventSchema"), qk.c_2.R, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), fk.a_2::class, e1_2.V0("downloadEventSchema"), qk.c_2.S, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.e_2::class, null, qk.c_2.T, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), gk.b_2::class, null, qk.c_2.U, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.b0_2::class, null, qk.c_2.V, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), ek.b_2::class, null, qk.c_2.W, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), bl.u_2::class, null, qk.c_2.X, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), nl.m_2::class, null, qk.c_2.Z, 2), module)
                gt.c_2(module, factory)
                single = c2.h_2.r(gt.a_2(ks.a_2.r(), nl.d_2::class, null, qk.c_2.a0, 1), module)
                if (module.a()) module.c(single)
                gt.c_2(module, single)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), nl.b_2::class, null, qk.c_2.b0, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), GetPackagesUseCase::class, null, qk.c_2.c0, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), nl.r_2::class, null, qk.c_2.d0, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), nl.k_2::class, null, qk.c_2.e0_3, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), uk.a_2::class, null, qk.d_2.B, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), nl.p_2::class, null, qk.d_2.C, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), nl.v_2::class, null, qk.d_2.D, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), gk.a_2::class, null, qk.d_2.E, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), ml.p_2::class, null, qk.d_2.G, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), NotificationManager::class, null, qk.d_2.H, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), el.a_2::class, null, qk.d_2.I, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(ks.a_2.r(), v1_2::class, null, qk.d_2.J, 2), module)
                gt.c_2(module, factory)
            }
            else -> {
                // Background workers, each qualified by its own type and bound to d5.s_2
                val rootQualifier = pt.a_2.e

                var factory = ob.a_2.s(gt.a_2(rootQualifier, tl.c_2::class, null, qk.d_2.L, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, tl.d_2::class, null, qk.d_2.M, 2), module)
                gt.c_2(module, factory)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ClearTransferCacheWorker::class, ot.c_2(ClearTransferCacheWorker::class), qk.d_2.N, 2), module)
                ko.a_2.h(gt.c_2(module, factory), d5.s_2::class)

                factory = ob.a_2.s(gt.a_2(rootQualifier, ServiceStatusWorker::class, ot.c_2(ServiceStatusWorker::class), qk.d_2.O, 2), module)
                ko.a_2.h(gt.c_2(module, factory), d5.s_2::class)

                factory = ob.a_2.s(gt.a_2(rootQualifier, SendFcmTokenWorker::class, ot.c_2(SendFcmTokenWorker::class), qk.d_2.P, 2), module)
                ko.a_2.h(gt.c_2(module, factory), d5.s_2::class)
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
                invoke(arg as mt.a_2)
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
