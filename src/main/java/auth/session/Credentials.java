/*
 * Immutable credential set of access, refresh and id tokens with an expiry. It is compared and
 * hashed over all four fields in field order, starting from accessToken. The constructor takes
 * expiresAt third and idToken last, unlike the field order.
 */
package auth.session;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Credentials {

  public final String accessToken;

  public final String refreshToken;

  public final String idToken;

  public final long expiresAt;

  public Credentials(String accessToken, String refreshToken, long expiresAt, String idToken) {
    Intrinsics.checkNotNullParameter("accessToken", accessToken);
    Intrinsics.checkNotNullParameter("idToken", idToken);
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.idToken = idToken;
    this.expiresAt = expiresAt;
  }

  @Override
  public final int hashCode() {
    int i = this.accessToken.hashCode() * 31;
    // refreshToken and idToken go through Objects.hashCode, which returns 0 for null, so only
    // accessToken must be non-null for hashing.
    int g = (i + Objects.hashCode(this.refreshToken)) * 31;
    int g2 = (g + Objects.hashCode(this.idToken)) * 31;
    long l11 = this.expiresAt;
    // Folds the 64-bit expiry to 32 bits by xoring its halves. For expiresAt 1L << 32 the fold
    // yields 1.
    return g2 + (int) (l11 ^ (l11 >>> 32));
  }

  @Override
  public final String toString() {
    StringBuilder l11 = new StringBuilder("Credentials(accessToken=");
    l11.append(this.accessToken);
    l11.append(", refreshToken=");
    l11.append(this.refreshToken);
    l11.append(", idToken=");
    l11.append(this.idToken);
    l11.append(", expiresAt=");
    l11.append(this.expiresAt);
    l11.append(')');
    return l11.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Credentials)) return false;
    Credentials T = (Credentials) obj;
    String expectedString = T.accessToken;
    if (!Intrinsics.areEqual(this.accessToken,expectedString)) return false;
    // areEqual treats two null refresh tokens as equal.
    if (!Intrinsics.areEqual(this.refreshToken,T.refreshToken)) return false;
    if (!Intrinsics.areEqual(this.idToken,T.idToken)) return false;
    return this.expiresAt == T.expiresAt;
  }
}
