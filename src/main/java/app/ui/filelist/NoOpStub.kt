/*
 * Placeholder () -> Unit whose invocation performs no work at all.
 */
package app.ui.filelist

object NoOpStub : () -> Unit {
    override fun invoke() = Unit
}
