/*
 * Sales event callback that ignores every event it receives.
 */
package app.billing

val NoOpEventHandler: (SalesEvent) -> Unit = { }
