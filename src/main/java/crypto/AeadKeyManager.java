/*
 * Factory registered with the key registry that wraps an entry set of keyed primitives in a
 * PrefixedAead. Key and primitive class both report KeysetHandleProvider, and LOGGER is shared
 * with PrefixedAead for decryption failures.
 */
package crypto;

import java.util.logging.Logger;

import keysets.EntrySet;

import primitives.KeysetHandleProvider;
import primitives.PrimitiveFactory;

public final class AeadKeyManager implements PrimitiveFactory {
    public static final Logger LOGGER = Logger.getLogger(AeadKeyManager.class.getName());

    @Override
    public final Class getKeyClass() {
        return KeysetHandleProvider.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return KeysetHandleProvider.class;
    }

    @Override
    public final Object getPrimitive(EntrySet primitiveSet) {
        return new PrefixedAead(primitiveSet);
    }
}
