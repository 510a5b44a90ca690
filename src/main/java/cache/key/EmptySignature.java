/*
 * Singleton j_2 whose b leaves the digest unchanged; toString returns a fixed name.
 */
package cache.key;

import java.security.MessageDigest;

import y7.j_2;

public final class EmptySignature implements j_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    public EmptySignature() {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
