/*
 * Interceptor that marks every request with X-Requested-With and adds a Bearer Authorization
 * header when stored credentials hold a non-empty access token. The header value comes from
 * tokenProvider, and a failed fetch still sends the request with an empty bearer value. An
 * AuthenticationException whose code signals lost authorization also launches
 * RefreshTokenContinuation on GlobalScope, which works from errorReporter; the interceptor does
 * not wait for it.
 */
package network;

import app.repository.ShareDownloadUseCase;
import app.repository.AccessTokenSource;

import com.auth0.android.authentication.AuthenticationException;

import auth.tokens.CredentialsPreferences;
import auth.tokens.CredentialsRepository;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import kotlin.jvm.internal.Intrinsics;


/**
 * Add the required Authorization header.
 */
public final class ShareAdsPresenter implements Interceptor {
    /**
     * At runtime credentialsStore must be a CredentialsPreferences and tokenProvider a
     * ShareDownloadUseCase, or the casts in intercept throw ClassCastException.
     */
    public final CredentialsRepository credentialsStore;
    public final AccessTokenSource tokenProvider;
    public final Lazy errorReporter;

    public ShareAdsPresenter(CredentialsRepository credentialsStore, AccessTokenSource tokenProvider, Lazy errorReporter) {
        this.credentialsStore = credentialsStore;
        this.tokenProvider = tokenProvider;
        this.errorReporter = errorReporter;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("X-Requested-With", "XMLHttpRequest");

        // credentialsStore only decides whether a header is added; the token that is sent comes
        // from tokenProvider.
        if (!android.text.TextUtils.isEmpty(((CredentialsPreferences) credentialsStore).getAccessToken())) {
            // fetch the current access token; an empty one is sent on failure
            String accessToken;
            try {
                accessToken = ((ShareDownloadUseCase) tokenProvider).getAccessToken();
            } catch (Exception e) {
                boolean refreshTokenNeeded = false;
                if (e instanceof AuthenticationException) {
                    AuthenticationException authException = (AuthenticationException) e;

                    String error = authException.getCode();
                    // A refresh starts for the codes login_required, unauthorized or
                    // access_denied, or for invalid_grant with status 403; invalid_grant with 400
                    // does not start one. A null code is replaced by a fixed placeholder, which
                    // matches none of these.
                    refreshTokenNeeded = Intrinsics.areEqual("login_required", error) ||
                            Intrinsics.areEqual("unauthorized", error) ||
                            Intrinsics.areEqual("access_denied", error) ||
                            (e instanceof AuthenticationException && Intrinsics.areEqual(error != null ? error : "a0.sdk.internal_error.unknown", "invalid_grant") && authException.getStatusCode() == 403);
                }
                if (refreshTokenNeeded) {
                    // start the session refresh
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTokenContinuation(this, null));
                } else if (e instanceof AuthenticationException) {
                    AuthenticationException authException = (AuthenticationException) e;
                }
                accessToken = "";
            } catch (Throwable e) {
                accessToken = "";
            }

            String token = accessToken;
            requestBuilder.header("Authorization", ("Bearer " + token));
        }
        return chain.proceed(requestBuilder.build());
    }
}
