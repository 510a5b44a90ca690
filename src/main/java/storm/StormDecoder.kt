package storm

import app.auth.JwtClaims

/** Reads the upload service's URLs from the claims of the upload token. */
class StormDecoder {
    fun getClaim(token: String, claim: String): String = JwtClaims.getJwtClaim(token, claim)
}
