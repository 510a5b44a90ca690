/*
 * Tag for providers that already cache; DoubleCheckProvider.asMarked returns such providers
 * unwrapped.
 */
package app.playcore;

public interface SingletonMarker {
}
