/*
 * Caches the first result of a wrapped provider so that every later get returns that same object,
 * using double-checked locking on a volatile field. The UNINITIALIZED sentinel marks the empty
 * state, which lets null be cached as a real result. wrap and asMarked avoid wrapping a provider
 * twice, and after the first successful get the delegate is dropped.
 */
package app.playcore;

import java.util.Objects;

public final class DoubleCheckProvider implements Provider2, SingletonMarker {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider2 delegate;

    public DoubleCheckProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    public static SingletonMarker asMarked(Provider2 provider) {
        if (provider instanceof SingletonMarker) {
            return (SingletonMarker) provider;
        }
        // Any provider not already marked gets wrapped, and a null provider fails here instead of
        // at the first get.
        return new DoubleCheckProvider((Provider2) Objects.requireNonNull(provider));
    }

    public static Provider2 wrap(Provider2 provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Fast path: the lock is taken only while the sentinel is still present.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    Object existing = this.instance;
                    // The delegate may call back into this get during its own work and store a
                    // value first; the same object is accepted, while a different one is an error.
                    if (existing != uninitialized && existing != result) {
                        String existingString = String.valueOf(existing);
                        String resultString = String.valueOf(result);
                        StringBuilder errorMessage = new StringBuilder(existingString.length() + 118 + resultString.length());
                        errorMessage.append("Scoped provider was invoked recursively returning different results: ");
                        errorMessage.append(existingString);
                        errorMessage.append(" & ");
                        errorMessage.append(resultString);
                        errorMessage.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(errorMessage.toString());
                    }
                    this.instance = result;
                    // Clearing the delegate lets it be garbage-collected, and it is not called
                    // again because instance no longer holds the sentinel.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
