/*
 * Passes each semantics receiver to u1.q_2.c and returns Unit.
 */
package app.ui.filelist

import kotlin.jvm.internal.Lambda

object SemanticsLambda2 : Lambda<Unit>(1), Function1<u1.s_2, Unit> {
    override fun invoke(semantics: u1.s_2) {
        u1.q_2.c(semantics)
    }
}
