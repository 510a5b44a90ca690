/*
 * Final class implementing ValueSource and declaring no members of its own.
 */
package wrappers;

public final class EmptyProvider implements ValueSource {
}
