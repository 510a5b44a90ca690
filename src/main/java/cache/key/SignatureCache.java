/*
 * Holds one concurrent map shared through a static field.
 */
package cache.key;

import j$.util.concurrent.ConcurrentHashMap;

public abstract class SignatureCache {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
}
