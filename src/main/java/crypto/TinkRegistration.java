/*
 * Registers the key manager and the AEAD factory when the class is first initialized. A
 * GeneralSecurityException is rethrown as ExceptionInInitializerError, so the class fails to
 * initialize and later uses get NoClassDefFoundError.
 */
package crypto;

import java.security.GeneralSecurityException;

import logging.TinkLogger;

import primitives.KeyRegistry;

import protos.ConfigMessage;

public abstract class TinkRegistration {
    public static final int VERSION = 0;

    static {
        new TinkLogger(9);
        int configNameField = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            KeyRegistry.register(new TinkLogger(9), true);
            KeyRegistry.registerFactory(new AeadKeyManager());
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
