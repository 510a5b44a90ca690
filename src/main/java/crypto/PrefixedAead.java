/*
 * Combines several AEAD primitives from an entry set into one. encrypt uses the primary entry and
 * puts its identifier in front of the inner ciphertext. decrypt first treats the first five bytes
 * as a prefix and tries every entry filed under it on the remainder, then falls back to the
 * entries filed under Prefixes.NONE with the whole ciphertext.
 */
package crypto;

import com.bumptech.glide.MapUtils;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import keysets.EntrySet;

import prefixes.Prefixes;

import primitives.KeysetHandleProvider;
import primitives.PrimitiveEntry;

public final class PrefixedAead implements KeysetHandleProvider {
    public final EntrySet primitiveSet;

    public PrefixedAead(EntrySet primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Input of five bytes or fewer cannot hold a prefix plus payload, so only the unprefixed
        // entries are tried; a 20-byte input splits into a 5-byte prefix and a 15-byte payload.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) this.primitiveSet.getEntries(prefix)) {
                try {
                    return ((KeysetHandleProvider) entry.primitive).decrypt(payload, associatedData);
                } catch (GeneralSecurityException e) {
                    Logger logger = AeadKeyManager.LOGGER;
                    StringBuilder message = new StringBuilder("ciphertext prefix matches a key, but cannot decrypt: ");
                    message.append(e.toString());
                    logger.info(message.toString());
                }
            }
        }
        // Reached when no prefixed entry succeeded; these entries get the full ciphertext since
        // nothing is stripped for them.
        List entries = (List) this.primitiveSet.getEntries(Prefixes.NONE);
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            try {
                return ((KeysetHandleProvider) ((PrimitiveEntry) it.next()).primitive).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException ignored) {
            }
        }
        // Thrown only after every candidate has failed, and the message does not say which keys
        // were tried.
        throw new GeneralSecurityException("decryption failed");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[][] parts = new byte[2][];
        parts[0] = ((PrimitiveEntry) this.primitiveSet.primary).getIdentifier();
        parts[1] = ((KeysetHandleProvider) ((PrimitiveEntry) this.primitiveSet.primary).primitive).encrypt(plaintext, associatedData);
        // decrypt takes the first five bytes as the prefix, so this output round-trips through the
        // prefixed path only when the identifier is five bytes long.
        return MapUtils.concat(parts);
    }
}
