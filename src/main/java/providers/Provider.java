/*
 * Single-method interface whose get returns an untyped Object.
 */
package providers;

public interface Provider {
    Object get();
}
