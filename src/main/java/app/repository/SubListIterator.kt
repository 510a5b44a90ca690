package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body SessionRevoker.revoke runs on its dispatcher. The backend call that revokes a refresh
 * token is not in the tree (hk.UserApi has none and nothing calls revoke), so it fails instead of
 * pretending the token was revoked.
 */
class SubListIterator(
    val owner: SessionRevoker,
    val refreshToken: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("No backend call revokes a refresh token")
    }
}
