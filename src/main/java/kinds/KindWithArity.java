/*
 * Value pair of a ClassKind and an arity. Two instances are equal only when both fields match, and
 * hashCode agrees with that.
 */
package kinds;

import app.util4.Helpers;

public final class KindWithArity {
    public final ClassKind kind;
    public final int arity;

    public final String toString() {
        return Helpers.formatIntAndChar(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
    }

    public KindWithArity(ClassKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KindWithArity)) {
            return false;
        }
        KindWithArity other2 = (KindWithArity) other;
        if (this.kind != other2.kind) {
            return false;
        }
        if (this.arity != other2.arity) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines both fields the same way equals compares them. Enum hashCode is identity-based,
        // so the value can differ between runs.
        return (this.kind.hashCode() * 31) + this.arity;
    }
}
