/*
 * Action object that does nothing when invoked, for places that require a click handler.
 */
package app.billing

object NoOpAction : () -> Unit {
  override fun invoke() {
  }

}
