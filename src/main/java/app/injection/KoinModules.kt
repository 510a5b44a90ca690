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
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import j2.LayoutDirection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.collections.LayoutNode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import s4.SavedStateRegistryOwner
import com.dorterel.stormsdk.api.adapter.StormResponseAdapterFactory
import com.squareup.moshi.Moshi
import network.BaseUrls
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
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
        @JvmField val singleUploadRetrofit = KoinModules(30)
        @JvmField val factoryForStormAuthApi = KoinModules(31)
        @JvmField val factoryForStormUploadApi = KoinModules(32)
    }

    fun createInterceptor(scope: Scope, parametersHolder: ParametersHolder): Interceptor {
        return when (kind) {
            15 -> network.SettingsPresenter(scope.get<auth.SettingsStore>(auth.SettingsStore::class))
            else -> network.ShareAdsPresenter(
                scope.get<cl.CredentialsFacade>(cl.CredentialsFacade::class),
                scope.get<app.repository.ShareAdsSource>(app.repository.ShareAdsSource::class),
                d5.e0_2.o0(app.di2.ScopeLambdas(scope, 0))
            )
        }
    }

    fun createAdapter(scope: Scope, parametersHolder: ParametersHolder) = when (kind) {
        7 -> scope.get<Moshi>(Moshi::class).adapter(WebTokenRequestEntity::class.java)
        else -> scope.get<Moshi>(Moshi::class).adapter(RespondMessageEntity::class.java)
    }

    fun createOkHttpClient(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        return when (kind) {
            21 -> {
                val builder = OkHttpClient.Builder()
                val userAgentQualifier = named("CustomUserAgentInterceptor")
                builder.addInterceptor(scope.get<Interceptor>(Interceptor::class, userAgentQualifier))
                val authenticationQualifier = named("DefaultAuthenticationInterceptor")
                builder.addInterceptor(scope.get<Interceptor>(Interceptor::class, authenticationQualifier))
                val retryInterceptor = network.RetryInterceptor()
                retryInterceptor.retries = 1
                builder.addInterceptor(retryInterceptor)
                builder.addInterceptor(network.TimeoutInterceptor())
                builder.addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT))
                builder.cookieJar(CookieJar.NO_COOKIES)
                val unit = TimeUnit.MINUTES
                builder.connectTimeout(1L, unit)
                builder.readTimeout(1L, unit)
                builder.build()
            }
            else -> {
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(app.transfer2.LoggingInterceptor())
                builder.build()
            }
        }
    }

    fun createRetrofit(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        return when (kind) {
            22 -> {
                val builder = Retrofit.Builder()
                val qualifier = named("defaultOkHttp")
                builder.client(scope.get<OkHttpClient>(OkHttpClient::class, qualifier))
                builder.baseUrl(BaseUrls.api)
                val json = scope.get<Moshi>(Moshi::class)
                val converterFactory = MoshiConverterFactory.create(json)
                builder.addConverterFactory(converterFactory)
                builder.addCallAdapterFactory(StormResponseAdapterFactory())
                builder.build()
            }
            30 -> {
                // Upload calls carry the upload token, so they go out on the download client,
                // which adds no user authorization.
                val builder = Retrofit.Builder()
                val qualifier = named("downloadOkHttp")
                builder.client(scope.get<OkHttpClient>(OkHttpClient::class, qualifier))
                builder.baseUrl(BaseUrls.upload)
                val json = scope.get<Moshi>(Moshi::class)
                builder.addConverterFactory(MoshiConverterFactory.create(json))
                builder.addCallAdapterFactory(StormResponseAdapterFactory())
                builder.build()
            }
            else -> {
                val builder = Retrofit.Builder()
                val qualifier = named("downloadOkHttp")
                builder.client(scope.get<OkHttpClient>(OkHttpClient::class, qualifier))
                builder.baseUrl(BaseUrls.api)
                builder.build()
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
            7 -> createAdapter(p1 as Scope, p2 as ParametersHolder)
            8 -> createAdapter(p1 as Scope, p2 as ParametersHolder)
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
                val qualifier = named("credentials_preferences")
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
            15 -> createInterceptor(p1 as Scope, p2 as ParametersHolder)
            16 -> createInterceptor(p1 as Scope, p2 as ParametersHolder)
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
            21 -> createOkHttpClient(p1 as Scope, p2 as ParametersHolder)
            22 -> createRetrofit(p1 as Scope, p2 as ParametersHolder)
            23 -> createOkHttpClient(p1 as Scope, p2 as ParametersHolder)
            24 -> createRetrofit(p1 as Scope, p2 as ParametersHolder)
            25 -> {
                val scope = p1 as Scope
                val qualifier = named("defaultRetrofit")
                val retrofit = scope.get<Retrofit>(Retrofit::class, qualifier)
                retrofit.create(hk.UserApi::class.java)
            }
            26 -> {
                val scope = p1 as Scope
                val qualifier = named("defaultRetrofit")
                val retrofit = scope.get<Retrofit>(Retrofit::class, qualifier)
                retrofit.create(hk.DorteRelV4Api::class.java)
            }
            27 -> {
                val scope = p1 as Scope
                val qualifier = named("defaultRetrofit")
                val retrofit = scope.get<Retrofit>(Retrofit::class, qualifier)
                retrofit.create(hk.ServiceStatusApi::class.java)
            }
            30 -> createRetrofit(p1 as Scope, p2 as ParametersHolder)
            31 -> {
                val scope = p1 as Scope
                val retrofit = scope.get<Retrofit>(Retrofit::class, named("defaultRetrofit"))
                retrofit.create(stormapi.StormAuthApi::class.java)
            }
            32 -> {
                val scope = p1 as Scope
                val retrofit = scope.get<Retrofit>(Retrofit::class, named("uploadRetrofit"))
                retrofit.create(network.StormUploadApi::class.java)
            }
            28 -> {
                val scope = p1 as Scope
                val context = scope.a(null, Context::class, null) as Context
                val storage = scope.a(null, jk.NativeKeyStore::class, null) as jk.NativeKeyStore
                analytics2.CredentialsStore(context, storage)
            }
            else -> {
                val scope = p1 as Scope
                val qualifier = named("downloadRetrofit")
                val retrofit = scope.get<Retrofit>(Retrofit::class, qualifier)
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
