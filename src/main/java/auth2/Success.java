/*
 * Successful AuthResult wrapping AuthorizationData, with equality and hashing taken from that
 * value.
 */
package auth2;

import auth.session.AuthorizationData;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends AuthResult {
    public final AuthorizationData authorizationData;

    public Success(AuthorizationData authorizationData) {
        this.authorizationData = authorizationData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorizationData, ((Success) obj).authorizationData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null authorizationData: with null this throws NullPointerException, while
        // equals handles null.
        return this.authorizationData.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(authorizationData=" + this.authorizationData + ")";
    }
}
