/*
 * Supplies the bodies of many small two-argument lambdas through one class. Each shared instance
 * carries a fixed kind, and invoke switches on that kind. Most kinds take a Koin Scope and
 * ParametersHolder, resolve their dependencies from the scope and return a new object: encrypted
 * preferences, repositories, interceptors, OkHttp clients, Retrofit instances or Retrofit service
 * proxies. The network kinds form a chain resolved by qualifier name: a named OkHttp client feeds
 * a named Retrofit, and that Retrofit creates the API interfaces, so every name these lambdas ask
 * for must be registered in the scope before they run. Two kinds take a Composer and an int
 * instead, and they only skip.
 */
package app.injection

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import com.dorterel.transfer.core.utils.ContextHolder
import com.dorterel.transfer.core.utils.Marker
import com.dorterel.transfer.core.webview.models.RespondMessageEntity
import com.dorterel.transfer.core.webview.models.WebTokenRequestEntity
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import androidx.compose.runtime.Composer
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import auth.tokens.CredentialsRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import com.dorterel.stormsdk.api.adapter.StormResponseAdapterFactory
import com.squareup.moshi.Moshi
import network.BaseUrls
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is chosen by [kind]; each shared instance below stands for one body.
 */
class KoinModules(@JvmField val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Match a field to its behaviour by its number in the when branches, not by its name. For
     * example, singleSaveLocation (29) has no branch of its own, so it lands in invoke's else
     * branch, which creates DownloadFileApi.
     */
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

    /**
     * Only kinds 15 and 16 reach this from invoke. Kind 15 builds a SettingsPresenter from
     * ThemeProvider, and any other kind builds a ShareAdsPresenter. TransferFlowProvider is
     * wrapped in a Kotlin lazy, so the scope lookup waits until the presenter first reads that
     * value rather than happening here. parametersHolder is not read.
     */
    fun createInterceptor(scope: Scope, parametersHolder: ParametersHolder): Interceptor {
        return when (kind) {
            15 -> network.SettingsPresenter(scope.get<auth.ThemeProvider>(auth.ThemeProvider::class))
            else -> network.ShareAdsPresenter(
                scope.get<CredentialsRepository>(CredentialsRepository::class),
                scope.get<app.repository.AccessTokenSource>(app.repository.AccessTokenSource::class),
                lazy { scope.get<app.session.TransferFlowProvider>(app.session.TransferFlowProvider::class) }
            )
        }
    }

    /**
     * Kind 7 gets a Moshi adapter for WebTokenRequestEntity, and kind 8, or any other kind, gets
     * one for RespondMessageEntity. Both use the scope's Moshi, so any adapters registered on it
     * apply to nested types.
     */
    fun createAdapter(scope: Scope, parametersHolder: ParametersHolder) = when (kind) {
        7 -> scope.get<Moshi>(Moshi::class).adapter(WebTokenRequestEntity::class.java)
        else -> scope.get<Moshi>(Moshi::class).adapter(RespondMessageEntity::class.java)
    }

    /**
     * Kind 21 gets the fully configured client, and kind 23, or any other kind, gets a client
     * whose only interceptor is app.transfer2.LoggingInterceptor.
     */
    fun createOkHttpClient(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        return when (kind) {
            21 -> {
                val builder = OkHttpClient.Builder()
                val userAgentQualifier = named("CustomUserAgentInterceptor")
                // Application interceptors run in the order they are added. Each request passes
                // the user-agent interceptor, then the authentication one, then retry, timeout and
                // logging, and logging, being last, sees the request after every earlier change.
                builder.addInterceptor(scope.get<Interceptor>(Interceptor::class, userAgentQualifier))
                val authenticationQualifier = named("DefaultAuthenticationInterceptor")
                builder.addInterceptor(scope.get<Interceptor>(Interceptor::class, authenticationQualifier))
                val retryInterceptor = network.RetryInterceptor()
                // The retry count is set on this new instance only, and each call of this factory
                // creates its own RetryInterceptor.
                retryInterceptor.retries = 1
                builder.addInterceptor(retryInterceptor)
                builder.addInterceptor(network.TimeoutInterceptor())
                builder.addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT))
                // NO_COOKIES neither stores cookies from responses nor attaches any to requests,
                // so no state travels on cookies.
                builder.cookieJar(CookieJar.NO_COOKIES)
                val unit = TimeUnit.MINUTES
                // Connect and read timeouts are one minute each, while the write timeout keeps
                // OkHttp's default.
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

    /**
     * Kind 22 pairs the defaultOkHttp client with BaseUrls.api. Kind 30 pairs downloadOkHttp with
     * BaseUrls.upload. Kind 24, or any other kind, pairs downloadOkHttp with BaseUrls.api.
     * Retrofit's build rejects a base URL whose path does not end in a slash.
     */
    fun createRetrofit(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        return when (kind) {
            22 -> {
                val builder = Retrofit.Builder()
                val qualifier = named("defaultOkHttp")
                builder.client(scope.get<OkHttpClient>(OkHttpClient::class, qualifier))
                builder.baseUrl(BaseUrls.api)
                val json = scope.get<Moshi>(Moshi::class)
                // The Moshi converter turns request and response bodies to and from JSON using the
                // scope's Moshi instance.
                val converterFactory = MoshiConverterFactory.create(json)
                builder.addConverterFactory(converterFactory)
                // Added call adapter factories are consulted before Retrofit's built-in ones, so
                // service methods here may return the types this factory handles.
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
                // No converter or call adapter is added, so services on this instance are limited
                // to Retrofit's built-in body types, such as ResponseBody, and to the plain Call
                // return type.
                val builder = Retrofit.Builder()
                val qualifier = named("downloadOkHttp")
                builder.client(scope.get<OkHttpClient>(OkHttpClient::class, qualifier))
                builder.baseUrl(BaseUrls.api)
                builder.build()
            }
        }
    }

    /**
     * Each branch casts p1 and p2 to the types its kind expects, and a caller passing anything
     * else gets a ClassCastException. Where p2 is passed to a helper, the helper ignores it too.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1, 4, 5 and 6 were Compose lambdas that share this class (AndroidView's setters on
            // its LayoutNode, savers); their bodies are Compose internals that no app code calls.
            0, 1, 4, 5, 6 -> throw UnsupportedOperationException("Compose lambda $kind")
            // Kinds 2 and 3 unpack the Composer and int, run the Composer overload below, and
            // return Unit to satisfy the Any? result.
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            3 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            7 -> createAdapter(p1 as Scope, p2 as ParametersHolder)
            8 -> createAdapter(p1 as Scope, p2 as ParametersHolder)
            // The master key spec is built explicitly, with GCM block mode, no padding and a
            // 256-bit key under the library's default alias. MasterKey.Builder creates that key in
            // the Android keystore on first use and reuses it by alias afterwards.
            9 -> {
                // Encrypted credentials preferences backed by an Android keystore master key.
                val scope = p1 as Scope
                val context = scope.get<Context>(Context::class)
                val keyBuilder = MasterKey.Builder(context)
                val alias = MasterKey.DEFAULT_MASTER_KEY_ALIAS
                val spec = KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").setKeySize(256).build()
                keyBuilder.setKeyGenParameterSpec(spec)
                val masterKey = keyBuilder.build()
                val preferencesContext = scope.get<Context>(Context::class)
                // Preference names use deterministic AES256-SIV, so the same name always maps to
                // the same stored entry and lookups work, while values use AES256-GCM.
                val keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
                val valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                val applicationContext = preferencesContext.applicationContext
                // Renaming the file starts an empty store, and changing the alias or key spec
                // leaves existing entries under a key this code no longer builds.
                EncryptedSharedPreferences.create(applicationContext, "credentials_preferences_v1", masterKey, keyScheme, valueScheme)
            }
            10 -> {
                val scope = p1 as Scope
                // Only a SharedPreferences registered under exactly this name satisfies the
                // lookup.
                val qualifier = named("credentials_preferences")
                val preferences = scope.get<SharedPreferences>(SharedPreferences::class, qualifier)
                auth.tokens.CredentialsPreferences(preferences)
            }
            11 -> {
                val scope = p1 as Scope
                val source = scope.get<auth.Auth0IdTokenReader>(auth.Auth0IdTokenReader::class)
                billing.model.DownloadUseCase(source)
            }
            12 -> {
                val scope = p1 as Scope
                val credentials = scope.get<CredentialsRepository>(CredentialsRepository::class)
                app.session.JobHolder(credentials)
            }
            13 -> {
                val scope = p1 as Scope
                val repository = scope.get<app.repository.ServiceStatusRepository>(app.repository.ServiceStatusRepository::class)
                val tokenProvider = scope.get<work.TokenProvider>(work.TokenProvider::class)
                app.session.ServiceStatusGuard(repository, tokenProvider)
            }
            14 -> {
                val scope = p1 as Scope
                val context = scope.get<Context>(Context::class)
                auth.AndroidContextProvider(context)
            }
            15 -> createInterceptor(p1 as Scope, p2 as ParametersHolder)
            16 -> createInterceptor(p1 as Scope, p2 as ParametersHolder)
            17 -> {
                val scope = p1 as Scope
                // androidApplication returns the Application, which lives as long as the process,
                // rather than a shorter-lived Context.
                val application = scope.androidApplication()
                ContextHolder(application)
            }
            // Reads nothing from the scope, ignores both arguments and returns a new ClockProvider
            // on every call.
            18 -> session.ClockProvider()
            19 -> {
                val scope = p1 as Scope
                val clock = scope.get<session.ClockProvider>(session.ClockProvider::class)
                val credentials = scope.get<CredentialsRepository>(CredentialsRepository::class)
                val marker = scope.get<Marker>(Marker::class)
                app.repository.ShareDownloadUseCase(clock, credentials, marker)
            }
            20 -> {
                val scope = p1 as Scope
                // The device repository over the backend's device API (AppModules kind 0).
                val service = scope.get<network.DeviceApi>(network.DeviceApi::class)
                app.repository.DeviceRepository(service)
            }
            // Kinds 21 and 23 share createOkHttpClient, and kinds 22, 24 and 30 share
            // createRetrofit. Each helper switches on kind again to pick its variant.
            21 -> createOkHttpClient(p1 as Scope, p2 as ParametersHolder)
            22 -> createRetrofit(p1 as Scope, p2 as ParametersHolder)
            23 -> createOkHttpClient(p1 as Scope, p2 as ParametersHolder)
            24 -> createRetrofit(p1 as Scope, p2 as ParametersHolder)
            // Kinds 25, 26, 27 and 31 all build proxies from the Retrofit named defaultRetrofit,
            // so they share its client, base URL and converters. retrofit.create checks that the
            // type is an interface and parses each method when it is first called.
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
            // Because when matches by value, listing 30 to 32 before 28 does not change which
            // branch runs.
            30 -> createRetrofit(p1 as Scope, p2 as ParametersHolder)
            31 -> {
                val scope = p1 as Scope
                val retrofit = scope.get<Retrofit>(Retrofit::class, named("defaultRetrofit"))
                retrofit.create(stormapi.StormAuthApi::class.java)
            }
            32 -> {
                val scope = p1 as Scope
                // Kind 32 is the only one here that builds on the Retrofit named uploadRetrofit.
                val retrofit = scope.get<Retrofit>(Retrofit::class, named("uploadRetrofit"))
                retrofit.create(network.StormUploadApi::class.java)
            }
            28 -> {
                val scope = p1 as Scope
                val context = scope.get<Context>(Context::class)
                val storage = scope.get<device.NativeKeyStore>(device.NativeKeyStore::class)
                analytics2.FetchSource(context, storage)
            }
            else -> {
                // This branch is reached by kind 29 and by any number without a branch, including
                // negative or out-of-range values.
                val scope = p1 as Scope
                val qualifier = named("downloadRetrofit")
                val retrofit = scope.get<Retrofit>(Retrofit::class, qualifier)
                retrofit.create(hk.DownloadFileApi::class.java)
            }
        }
    }

    /**
     * Kinds 2 and 3 have the same body. When i and 0xb equals 2 and the Composer reports it may
     * skip, the call jumps to the end of the current group. For example, i = 2 or 6 masks to 2 and
     * may skip, while i = 3 masks to 3 and does nothing. Neither branch emits content, so a call
     * that does not skip also does nothing.
     */
    fun invoke(composer: Composer, i: Int) {
        when (kind) {
            2 -> {
                if ((i and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            else -> {
                if ((i and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
        }
    }
}
