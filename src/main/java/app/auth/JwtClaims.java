package app.auth;

import com.auth0.android.jwt.JWT;
import kotlin.jvm.internal.Intrinsics;

public final class JwtClaims
{
	/**
	 * Returns the claim as a string, or an empty string when it is missing.
	 */
	public static String getJwtClaim(String jwtToken_, String key_)
	{
		Intrinsics.checkNotNullParameter(jwtToken_, "jwtToken");
		String value_ = new JWT(jwtToken_).getClaim(key_).asString();
		return value_ == null ? "" : value_;
	}
}
