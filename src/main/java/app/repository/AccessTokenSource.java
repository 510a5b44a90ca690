package app.repository;

/**
 * Source of the signed-in user's current access token ({@link ShareDownloadUseCase}); the
 * authentication interceptor (network.ShareAdsPresenter) takes it.
 */
public interface AccessTokenSource {
}
