/*
 * Provides a function object that prefixes a string, turning "x" into "(raw) x".
 */
package formatting

object RawPrefixer : (String) -> String {
    override fun invoke(value: String) = "(raw) $value"
}
