package work;

/**
 * Declares no methods. Callers cast it to ScopedClientFactory, so any other implementation makes
 * those casts throw ClassCastException.
 */
public interface WorkManagerProvider {
}
