/*
 * Ignores its scope argument and on every call returns a new z.e_2 built from z.j0_2.b.
 */
package app.ui.filelist

import kotlin.jvm.internal.Lambda

object ItemKeyLambda : Lambda<z.e_2>(1), Function1<z.x_2, z.e_2> {
    override fun invoke(scope: z.x_2): z.e_2 {
        val span = z.j0_2.b
        return z.e_2(span)
    }
}
