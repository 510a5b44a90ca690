package app.injection

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.view.View
import com.dorterel.transfer.core.utils.ContextHolder
import com.dorterel.transfer.core.utils.Marker
import com.dorterel.transfer.core.webview.models.RespondMessageEntity
import com.dorterel.transfer.core.webview.models.WebTokenRequestEntity
import e0.e1_2
import es.Interceptor
import es.OkHttpClient
import es.k0_2
import j2.LayoutDirection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.collections.LayoutNode
import qt.Scope
import s4.SavedStateRegistryOwner
import ut.Retrofit
import ut.t0_2
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGenerator
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is chosen by [kind]; each shared instance below stands for one body.
 */
class KoinModules(@JvmField val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    companion object {
        @JvmField val savedStateOwnerSetter = KoinModules(0)
        @JvmField val layoutDirectionSetter = KoinModules(1)
        @JvmField val composableNoOp = KoinModules(2)
        @JvmField val composableNoOpAlt = KoinModules(3)
        @JvmField val saverForSavable = KoinModules(4)
        @JvmField val listSaverForList = KoinModules(5)
        @JvmField val factoryForBack = KoinModules(6)
        @JvmField val factoryForForward = KoinModules(7)
        @JvmField val factoryForHome = KoinModules(8)
        @JvmField val singleNetworkConfig = KoinModules(9)
        @JvmField val singleUploadConfig = KoinModules(10)
        @JvmField val factoryForFileStore = KoinModules(11)
        @JvmField val factoryForAccount = KoinModules(12)
        @JvmField val factoryForNotification = KoinModules(13)
        @JvmField val factoryForContext = KoinModules(14)
        @JvmField val factoryForCredentialsSource = KoinModules(15)
        @JvmField val factoryForViewModel = KoinModules(16)
        @JvmField val singleNativeStorage = KoinModules(17)
        @JvmField val factoryForSession = KoinModules(18)
        @JvmField val factoryForAuthSession = KoinModules(19)
        @JvmField val factoryForUserService = KoinModules(20)
        @JvmField val factoryForAuthSessionHolder = KoinModules(21)
        @JvmField val singleVersionedApi = KoinModules(22)
        @JvmField val singleLoginHandler = KoinModules(23)
        @JvmField val factoryForUserApi = KoinModules(24)
        @JvmField val factoryForDorteRelApi = KoinModules(25)
        @JvmField val factoryForServiceStatusApi = KoinModules(26)
        @JvmField val singleFileSystem = KoinModules(27)
        @JvmField val factoryForDownloadApi = KoinModules(28)
        @JvmField val singleSaveLocation = KoinModules(29)
    }

    fun createInterceptor(scope: Scope, parametersHolder: nt.a_2): Interceptor {
        return when (kind) {
            15 -> yk.SettingsPresenter(scope.a(null, auth.SettingsStore::class, null) as auth.SettingsStore)
            else -> yk.ShareAdsPresenter(
                scope.a(null, cl.CredentialsFacade::class, null) as cl.CredentialsFacade,
                scope.a(null, app.repository.ShareAdsSource::class, null) as app.repository.ShareAdsSource,
                d5.e0_2.o0(app.di2.ScopeLambdas(scope, 0))
            )
        }
    }

    fun createAdapter(scope: Scope, parametersHolder: nt.a_2) = when (kind) {
        7 -> (scope.a(null, ii.n0_2::class, null) as ii.n0_2).a(WebTokenRequestEntity::class.java)
        else -> (scope.a(null, ii.n0_2::class, null) as ii.n0_2).a(RespondMessageEntity::class.java)
    }

    fun createOkHttpClient(scope: Scope, parametersHolder: nt.a_2): OkHttpClient {
        return when (kind) {
            21 -> {
                val builder = k0_2()
                val userAgentQualifier = e1_2.V0("CustomUserAgentInterceptor")
                builder.a(scope.a(null, Interceptor::class, userAgentQualifier) as Interceptor)
                val authenticationQualifier = e1_2.V0("DefaultAuthenticationInterceptor")
                builder.a(scope.a(null, Interceptor::class, authenticationQualifier) as Interceptor)
                val retryInterceptor = rs.RetryInterceptor()
                retryInterceptor.retries = 1
                builder.a(retryInterceptor)
                builder.a(s8.ApiHeaderInterceptor(vk.CacheConfig.DEFAULT))
                builder.e = gr.NoCookieJar()
                val unit = TimeUnit.MINUTES
                builder.z = fs.c_2.b("timeout", 1L, unit)
                builder.b(1L, unit)
                OkHttpClient(builder)
            }
            else -> {
                val builder = k0_2()
                builder.a(zk.DownloadInterceptor())
                OkHttpClient(builder)
            }
        }
    }

    fun createRetrofit(scope: Scope, parametersHolder: nt.a_2): Retrofit {
        return when (kind) {
            22 -> {
                val builder = t0_2()
                val qualifier = e1_2.V0("defaultOkHttp")
                builder.b = scope.a(null, OkHttpClient::class, qualifier) as OkHttpClient
                builder.a()
                val json = scope.a(null, ii.n0_2::class, null) as ii.n0_2
                val converterFactory = vt.a_2(json)
                builder.d.add(converterFactory)
                builder.b()
            }
            else -> {
                val builder = t0_2()
                val qualifier = e1_2.V0("downloadOkHttp")
                builder.b = scope.a(null, OkHttpClient::class, qualifier) as OkHttpClient
                builder.a()
                builder.b()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = p1 as LayoutNode
                val owner = p2 as SavedStateRegistryOwner
                gf.n0_2.e(node).setSavedStateRegistryOwner(owner)
                Unit
            }
            1 -> {
                val node = p1 as LayoutNode
                val direction = p2 as LayoutDirection
                val view: View = gf.n0_2.e(node)
                view.layoutDirection = when (direction) {
                    LayoutDirection.Ltr -> 0
                    LayoutDirection.Rtl -> 1
                }
                Unit
            }
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            3 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            4 -> (p2 as e4.g0_2).v()
            5 -> {
                val attempt = (p1 as Number).toInt()
                attempt >= s8.RetryPolicy.maxAttempts
            }
            6 -> e1_2.F0((p2 as jb.n_2).g())
            7 -> createAdapter(p1 as Scope, p2 as nt.a_2)
            8 -> createAdapter(p1 as Scope, p2 as nt.a_2)
            9 -> {
                // Encrypted credentials preferences backed by an Android keystore master key.
                val scope = p1 as Scope
                val context = scope.a(null, Context::class, null) as Context
                val keyBuilder = t4.e_2(context)
                if (keyBuilder.b != null) {
                    throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
                }
                val alias = keyBuilder.a
                val spec = KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").setKeySize(256).build()
                keyBuilder.b = spec
                if (spec == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                t4.f_2.a
                if (spec.keySize != 256) {
                    val message = "invalid key size, want 256 bits got " + spec.keySize + " bits"
                    throw IllegalArgumentException(message)
                }
                if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                    val message = "invalid block mode, want GCM got " + Arrays.toString(spec.blockModes)
                    throw IllegalArgumentException(message)
                }
                if (spec.purposes != 3) {
                    val message = "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " +
                        spec.purposes
                    throw IllegalArgumentException(message)
                }
                if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                    val message = "invalid padding mode, want NoPadding got " +
                        Arrays.toString(spec.encryptionPaddings)
                    throw IllegalArgumentException(message)
                }
                if (spec.isUserAuthenticationRequired &&
                    spec.userAuthenticationValidityDurationSeconds < 1
                ) {
                    throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                }
                val keystoreAlias = spec.keystoreAlias
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                if (!keyStore.containsAlias(keystoreAlias)) {
                    try {
                        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                        keyGenerator.init(spec)
                        keyGenerator.generateKey()
                    } catch (e: ProviderException) {
                        val message = e.message
                        throw GeneralSecurityException(message, e)
                    }
                }
                val masterKey = m5.e_2(spec.keystoreAlias, keyBuilder.b)
                val preferencesContext = scope.a(null, Context::class, null) as Context
                val keyScheme = t4.PrefKeyEncryptionScheme.AES256_SIV
                val valueScheme = t4.PrefValueEncryptionScheme.AES256_GCM
                val masterKeyAlias = masterKey.B as String
                ag.a_2.a
                xf.k_2.f(yf.f_2(9), true)
                xf.k_2.g(ag.c_2())
                yf.a_2.a()
                val applicationContext = preferencesContext.applicationContext
                val keyKeysetBuilder = bg.a_2()
                keyKeysetBuilder.e = keyScheme.A
                keyKeysetBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__")
                val keyUri = "android-keystore://$masterKeyAlias"
                if (!keyUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                keyKeysetBuilder.c = keyUri
                val keyKeysetManager = synchronized(keyKeysetBuilder) {
                    if (keyKeysetBuilder.c != null) {
                        keyKeysetBuilder.d = keyKeysetBuilder.c()
                    }
                    keyKeysetBuilder.f = keyKeysetBuilder.b()
                    bg.b_2(keyKeysetBuilder)
                }
                val keyKeysetHandle: crypto.keyset.KeysetHandle = keyKeysetManager.a()
                val valueKeysetBuilder = bg.a_2()
                valueKeysetBuilder.e = valueScheme.A
                valueKeysetBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__")
                val valueUri = "android-keystore://$masterKeyAlias"
                if (!valueUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                valueKeysetBuilder.c = valueUri
                val valueKeysetHandle: crypto.keyset.KeysetHandle = valueKeysetBuilder.a().a()
                val deterministicAead = keyKeysetHandle.getPrimitive(xf.DeterministicAead::class.java)
                val aead = valueKeysetHandle.getPrimitive(xf.Aead::class.java)
                val sharedPreferences = applicationContext.getSharedPreferences("credentials_preferences_v1", 0)
                t4.EncryptedSharedPreferences(sharedPreferences, aead, deterministicAead)
            }
            10 -> {
                val scope = p1 as Scope
                val qualifier = e1_2.V0("credentials_preferences")
                val preferences = scope.a(null, SharedPreferences::class, qualifier) as SharedPreferences
                cl.CredentialsPreferences(preferences)
            }
            11 -> {
                val scope = p1 as Scope
                val source = scope.a(null, auth.DownloadSource::class, null) as auth.DownloadSource
                billing.model.DownloadUseCase(source)
            }
            12 -> {
                val scope = p1 as Scope
                val credentials = scope.a(null, cl.CredentialsFacade::class, null) as cl.CredentialsFacade
                app.session.JobHolder(credentials)
            }
            13 -> {
                val scope = p1 as Scope
                val repository = scope.a(null, app.repository.ShareRepository::class, null) as app.repository.ShareRepository
                val tokenProvider = scope.a(null, tl.TokenProvider::class, null) as tl.TokenProvider
                app.session.ServiceStatusGuard(repository, tokenProvider)
            }
            14 -> {
                val scope = p1 as Scope
                val context = scope.a(null, Context::class, null) as Context
                auth.HAInformationProvider(context)
            }
            15 -> createInterceptor(p1 as Scope, p2 as nt.a_2)
            16 -> createInterceptor(p1 as Scope, p2 as nt.a_2)
            17 -> {
                val scope = p1 as Scope
                val application = il.a1_2.o(scope)
                ContextHolder(application)
            }
            18 -> vi.ClockProvider()
            19 -> {
                val scope = p1 as Scope
                val clock = scope.a(null, vi.ClockProvider::class, null) as vi.ClockProvider
                val credentials = scope.a(null, cl.CredentialsFacade::class, null) as cl.CredentialsFacade
                val marker = scope.a(null, Marker::class, null) as Marker
                app.repository.ShareDownloadUseCase(clock, credentials, marker)
            }
            20 -> {
                val scope = p1 as Scope
                val settings = scope.a(null, kk.AccountStore::class, null) as kk.AccountStore
                val service = scope.a(null, hk.SessionApi::class, null) as hk.SessionApi
                app.repository.ShareUploadUseCase(settings, service)
            }
            21 -> createOkHttpClient(p1 as Scope, p2 as nt.a_2)
            22 -> createRetrofit(p1 as Scope, p2 as nt.a_2)
            23 -> createOkHttpClient(p1 as Scope, p2 as nt.a_2)
            24 -> createRetrofit(p1 as Scope, p2 as nt.a_2)
            25 -> {
                val scope = p1 as Scope
                val qualifier = e1_2.V0("defaultRetrofit")
                val retrofit = scope.a(null, Retrofit::class, qualifier) as Retrofit
                retrofit.create(hk.UserApi::class.java)
            }
            26 -> {
                val scope = p1 as Scope
                val qualifier = e1_2.V0("defaultRetrofit")
                val retrofit = scope.a(null, Retrofit::class, qualifier) as Retrofit
                retrofit.create(hk.DorteRelV4Api::class.java)
            }
            27 -> {
                val scope = p1 as Scope
                val qualifier = e1_2.V0("defaultRetrofit")
                val retrofit = scope.a(null, Retrofit::class, qualifier) as Retrofit
                retrofit.create(hk.ServiceStatusApi::class.java)
            }
            28 -> {
                val scope = p1 as Scope
                val context = scope.a(null, Context::class, null) as Context
                val storage = scope.a(null, jk.NativeKeyStore::class, null) as jk.NativeKeyStore
                analytics2.CredentialsStore(context, storage)
            }
            else -> {
                val scope = p1 as Scope
                val qualifier = e1_2.V0("downloadRetrofit")
                val retrofit = scope.a(null, Retrofit::class, qualifier) as Retrofit
                retrofit.create(hk.DownloadFileApi::class.java)
            }
        }
    }

    fun invoke(composer: Composer, i: Int) {
        when (kind) {
            2 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.z()) {
                        composerImpl.U()
                    }
                }
            }
            else -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.z()) {
                        composerImpl.U()
                    }
                }
            }
        }
    }
}
