/*
 * Exposes Android's built-in e-mail address pattern for callers to match.
 */
package validation

import java.util.regex.Pattern

object EmailValidator {
    @JvmField val EMAIL_PATTERN: Pattern = android.util.Patterns.EMAIL_ADDRESS
}
