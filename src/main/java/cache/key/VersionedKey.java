/*
 * Pairs a j_2 key with an int version, so one key under two versions differs in equality, hash and
 * digest.
 */
package cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import q8.l_2;

import y7.j_2;

public final class VersionedKey implements j_2 {
    public final j_2 wrapped;
    public final int version;

    public VersionedKey(int i, j_2 key) {
        this.version = i;
        this.wrapped = key;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // The wrapped key is digested first and the version second; swapping them changes every
        // digest.
        this.wrapped.b(messageDigest);
        // four bytes hold the int version
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        // Version 1 and version 2 of an equal key are unequal.
        if (version != versionedKey.version || !wrapped.equals(versionedKey.wrapped)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return l_2.f(version, wrapped);
    }
}
