package network;

import app.repository.ShareDownloadUseCase;
import app.repository.TokenProvider;

import app.typography.Launcher;

import auth.client.AuthException;

import auth.tokens.CredentialsPreferences;
import auth.tokens.CredentialsRepository;

import base.ErrorReporter;
import base.ErrorReporterImpl;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import kotlin.jvm.internal.Intrinsics;


/**
 * Add the required Authorization header.
 */
public final class ShareAdsPresenter implements Interceptor {
    public final CredentialsRepository credentialsStore;
    public final TokenProvider tokenProvider;
    public final ErrorReporter errorReporter;

    public ShareAdsPresenter(CredentialsRepository credentialsStore, TokenProvider tokenProvider, ErrorReporterImpl errorReporter) {
        this.credentialsStore = credentialsStore;
        this.tokenProvider = tokenProvider;
        this.errorReporter = errorReporter;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // Added to every request, whether or not a token is stored.
        requestBuilder.header("X-Requested-With", "XMLHttpRequest");

        // Authorization is only attached when a non-empty access token is already stored.
        if (!android.text.TextUtils.isEmpty(((CredentialsPreferences) credentialsStore).getAccessToken())) {
            // fetch the current access token; an empty one is sent on failure
            String accessToken;
            try {
                accessToken = ((ShareDownloadUseCase) tokenProvider).getAccessToken();
            } catch (Exception e) {
                boolean refreshTokenNeeded = false;
                if (e instanceof AuthException) {
                    AuthException authException = (AuthException) e;

                    String error = authException.errorCode;
                    // A refresh starts for login_required, unauthorized and access_denied, and for
                    // invalid_grant only with status 403. A null code becomes the fallback string,
                    // which never matches invalid_grant.
                    refreshTokenNeeded = Intrinsics.areEqual("login_required", error) ||
                            Intrinsics.areEqual("unauthorized", error) ||
                            Intrinsics.areEqual("access_denied", error) ||
                            (e instanceof AuthException && Intrinsics.areEqual(error != null ? error : "a0.sdk.internal_error.unknown", "invalid_grant") && authException.statusCode == 403);
                }
                // The refresh runs on its own. This request still goes out with the empty token.
                if (refreshTokenNeeded) {
                    // start the session refresh
                    Launcher.launch(new RefreshTokenContinuation(this, null));
                } else if (e instanceof AuthException) {
                    AuthException authException = (AuthException) e;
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
