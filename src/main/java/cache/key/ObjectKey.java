/*
 * Wraps one object as a j_2 key: equals and hashCode follow the wrapped object, and b feeds the
 * bytes of its toString to the digest, so objects whose strings match give the same digest.
 */
package cache.key;

import java.security.MessageDigest;

import y7.j_2;

public final class ObjectKey implements j_2 {
    public final Object object;

    public ObjectKey(Object obj) {
        ko.a_2.o(obj);
        this.object = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(j_2.a));
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + object + "}";
    }
}
