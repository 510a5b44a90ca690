package app.auth;

import com.auth0.android.jwt.c_2;

public final class JwtClaims
{
	/**
	 * Returns the claim as a string, or an empty string when it is missing.
	 */
	public static String getJwtClaim(String jwtToken_, String key_)
	{
		ko.a_2.q("jwtToken", jwtToken_);
		com.auth0.android.jwt.a_2 claim_ = (com.auth0.android.jwt.a_2) new c_2(jwtToken_).B.a.get(key_);
		String value_ = (claim_ == null ? new com.auth0.android.jwt.a_2() : claim_).a();
		return value_ == null ? "" : value_;
	}
}
