/*
 * Gives the same result for every item: the scope and the transfer model are both ignored, and
 * each call returns a new z.e_2 wrapping z.j0_2.b.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.BaseTransferUIModel
import kotlin.jvm.internal.Lambda

object ItemsKeyLambda : Lambda<z.e_2>(2), Function2<z.x_2, BaseTransferUIModel, z.e_2> {
    override fun invoke(scope: z.x_2, model: BaseTransferUIModel): z.e_2 {
        val span = z.j0_2.b
        return z.e_2(span)
    }
}
