package crypto.keyset;

import java.security.GeneralSecurityException;

import keys.KeyMaterial;
import keys.KeyMaterialManager;

import shared.KeysetSink;

/**
 * Gives synchronized access to the key material kept by a {@link KeyMaterialManager}.
 */
public final class KeysetSource {
  public static final int DEFAULT_ID = 0;
  public final KeyMaterialManager or;

  public KeysetSource(KeysetManagerBuilder builder) {
    KeyMaterialManager or = builder.manager;
    KeysetSink ir = builder.sink;
    this.or = or;
  }

  /** @return the current key material of the manager */
  public final synchronized KeyMaterial getHandle() throws GeneralSecurityException {
    return or.current();
  }
}
