/*
 * Holds four user-profile strings as an immutable value with structural equals, hashCode and
 * toString. equals compares deviceId, authId, email and planTier in that order. hashCode folds the
 * same fields in the same order, so instances with equal fields hash alike.
 */
package analytics.events2;

import format.StringFormatter;
import app.callbacks.MeasurePolicies;
import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeUserProperties {

  public final String deviceId;

  public final String authId;

  public final String email;

  public final String planTier;

  public AmplitudeUserProperties(String deviceId, String authId, String email, String planTier) {
    Intrinsics.checkNotNullParameter("email", email);
    Intrinsics.checkNotNullParameter("planTier", planTier);
    this.deviceId = deviceId;
    this.authId = authId;
    this.email = email;
    this.planTier = planTier;
  }

  @Override
  public final int hashCode() {
    // deviceId is dereferenced directly, so hashCode needs it non-null. authId below contributes 0
    // when null.
    int hashValue = this.deviceId.hashCode() * 31;
    String T = this.authId;
    int withAuthId = (hashValue + (T == null ? 0 : T.hashCode())) * 31;
    // email is folded in through MeasurePolicies.combineHash with multiplier 31. planTier's hash
    // is then added with no further multiply.
    int withEmail = MeasurePolicies.combineHash(this.email, withAuthId, 31);
    return this.planTier.hashCode() + withEmail;
  }

  @Override
  public final String toString() {
    StringBuilder deviceIdBuilder = new StringBuilder("AmplitudeUserProperties(deviceId=");
    deviceIdBuilder.append(this.deviceId);
    deviceIdBuilder.append(", authId=");
    deviceIdBuilder.append(this.authId);
    deviceIdBuilder.append(", email=");
    deviceIdBuilder.append(this.email);
    deviceIdBuilder.append(", planTier=");
    // The builder, planTier and the closing parenthesis go to StringFormatter.appendAndClose,
    // whose result is returned.
    return StringFormatter.appendAndClose(deviceIdBuilder, this.planTier, ")");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AmplitudeUserProperties)) return false;
    AmplitudeUserProperties properties = (AmplitudeUserProperties) obj;
    String deviceId = properties.deviceId;
    // Intrinsics.areEqual is null-safe, so a null deviceId or authId on both sides counts as
    // equal.
    if (!Intrinsics.areEqual(this.deviceId,deviceId)) return false;
    if (!Intrinsics.areEqual(this.authId,properties.authId)) return false;
    if (!Intrinsics.areEqual(this.email,properties.email)) return false;
    return Intrinsics.areEqual(this.planTier,properties.planTier);
  }
}
