/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.billing

val NoOpAction2: () -> Unit = {}
