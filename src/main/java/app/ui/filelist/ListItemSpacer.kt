/*
 * Ignores the scope and returns a new z.e_2 built from z.j0_2.b.
 */
package app.ui.filelist

object ListItemSpacer : (z.x_2) -> z.e_2 {
    override fun invoke(scope: z.x_2): z.e_2 {
        return z.e_2(z.j0_2.b)
    }
}
