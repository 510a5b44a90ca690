package app.repository

/** Revokes a session's refresh token (SessionRevoker). */
interface Revoker {
    suspend fun revoke(refreshToken: String)
}
