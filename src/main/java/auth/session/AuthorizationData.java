/*
 * Immutable token bundle with an expiry time, compared and hashed on all four fields. The
 * constructor throws if idToken or accessToken is null, while refreshToken may be null. Its
 * parameters take expiresAt third and refreshToken last, which differs from the field order, so
 * callers must match arguments by position with care.
 */
package auth.session;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationData {

  public final String idToken;

  public final String accessToken;

  public final String refreshToken;

  public final long expiresAt;

  public AuthorizationData(String idToken, String accessToken, long expiresAt, String refreshToken) {
    Intrinsics.checkNotNullParameter(idToken, "idToken");
    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
    this.idToken = idToken;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.expiresAt = expiresAt;
  }

  @Override
  public final int hashCode() {
    int for_hash = this.idToken.hashCode() * 31;
    // Objects.hashCode yields 0 for null, so a missing refreshToken still hashes.
    int hash = (for_hash + Objects.hashCode(this.accessToken)) * 31;
    int hash2 = (hash + Objects.hashCode(this.refreshToken)) * 31;
    long l11 = this.expiresAt;
    // expiresAt is folded high half into low half, as Long.hashCode does. A small value such as 5
    // contributes 5 unchanged.
    return hash2 + (int) (l11 ^ (l11 >>> 32));
  }

  @Override
  public final String toString() {
    StringBuilder for_to = new StringBuilder("AuthorizationData(idToken=");
    for_to.append(this.idToken);
    for_to.append(", accessToken=");
    for_to.append(this.accessToken);
    for_to.append(", refreshToken=");
    for_to.append(this.refreshToken);
    for_to.append(", expiresAt=");
    for_to.append(this.expiresAt);
    for_to.append(')');
    return for_to.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AuthorizationData)) return false;
    AuthorizationData data = (AuthorizationData) obj;
    String ExpectedToken = data.idToken;
    if (!Intrinsics.areEqual(this.idToken,ExpectedToken)) return false;
    if (!Intrinsics.areEqual(this.accessToken,data.accessToken)) return false;
    // areEqual is null-safe, so two null refresh tokens compare equal.
    if (!Intrinsics.areEqual(this.refreshToken,data.refreshToken)) return false;
    return this.expiresAt == data.expiresAt;
  }
}
