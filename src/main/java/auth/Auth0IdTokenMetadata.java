/*
 * Value object for four fields read from an ID token: user id, email, picture URL and provider,
 * any of which may be null. Equality compares all four with null-safe checks, and hashCode folds
 * the same four fields, so equal objects always hash equally.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class Auth0IdTokenMetadata {
    public final String auth0UserId;
    public final String email;
    public final String pictureUrl;
    public final String provider;

    public Auth0IdTokenMetadata(String auth0UserId, String email, String pictureUrl, String provider) {
        this.auth0UserId = auth0UserId;
        this.email = email;
        this.pictureUrl = pictureUrl;
        this.provider = provider;
    }

    @Override
    public final String toString() {
        // The printed label is pictureURL, not the field name pictureUrl, so log searches must use
        // that spelling.
        StringBuilder builder = new StringBuilder("Auth0IdTokenMetadata(auth0UserId=");
        builder.append(this.auth0UserId);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", pictureURL=");
        builder.append(this.pictureUrl);
        builder.append(", provider=");
        builder.append(this.provider);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Auth0IdTokenMetadata)) {
            return false;
        }
        Auth0IdTokenMetadata other = (Auth0IdTokenMetadata) obj;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, and null against a
        // non-null value as unequal.
        return Intrinsics.areEqual(this.auth0UserId, other.auth0UserId) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.pictureUrl, other.pictureUrl) && Intrinsics.areEqual(this.provider, other.provider);
    }

    @Override
    public final int hashCode() {
        String auth0UserId = this.auth0UserId;
        // Folds each field in order with multiplier 31, null counting as 0; for example with only
        // provider set to "a" (hash 97) and the rest null, the steps give 0, 0, 0 and then 0 + 97
        // = 97.
        int hash = (auth0UserId == null ? 0 : auth0UserId.hashCode()) * 31;
        String email = this.email;
        int hash2 = (hash + (email == null ? 0 : email.hashCode())) * 31;
        String pictureUrl = this.pictureUrl;
        int hash3 = (hash2 + (pictureUrl == null ? 0 : pictureUrl.hashCode())) * 31;
        String provider = this.provider;
        return hash3 + (provider != null ? provider.hashCode() : 0);
    }
}
