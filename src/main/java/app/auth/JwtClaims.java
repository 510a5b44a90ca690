package app.auth;

import com.auth0.android.jwt.Claim;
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
		// getClaim answers a missing claim with an empty claim, whose value is null.
		Claim claim_ = new JWT(jwtToken_).getClaim(key_);
		String value_ = claim_.asString();
		return value_ == null ? "" : value_;
	}
}
