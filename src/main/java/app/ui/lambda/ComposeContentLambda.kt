/*
 * Runs one of several composable bodies chosen by group, and casts content to the type that group
 * expects. The untyped invoke(p1, p2) is the entry point: groups 0 to 13 pass the composer and p2,
 * as changed flags, to the typed invoke and return Unit, while any other group returns a localized
 * label or null. The typed invoke reads changed only in groups 1 and 2, where it may skip the
 * group. Elsewhere it passes value as the flags, mostly with its low bit set.
 */
package app.ui.lambda

import cards.DetailsCard
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.transfercontent.TransferMessageUIModel
import com.dorterel.transfer.core.models.transfercontent.TransferOwnerUIModel
import com.dorterel.transfer.core.models.transfercontent.TransferSingleRecipientUIModel
import grid.GridItem
import grid.ItemScope
import app.ui.filelist.LabeledItem
import kotlin.jvm.internal.Lambda
import layout.ItemContent
import layout.ItemProvider
import popup.Popup
import popup.PopupWrapper
import runtime.UiComposer
import runtime.UiComposerImpl
import styling.StyleSpec
import app.billing.BillingCycle
import subscription.PlanOption
import app.billing.SaleContentColors
import util.Helpers

/**
 * All three fields are fixed at construction, and Lambda(2) declares the two-argument arity that
 * matches invoke(p1, p2).
 */
class ComposeContentLambda(value: Int, group: Int, content: Any?) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @JvmField
    val group: Int = group

    @JvmField
    val content: Any? = content

    @JvmField
    val value: Int = value

    /**
     * In every group p1 must be a UiComposer and p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (group) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                invoke(p1 as UiComposer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                val composerImpl = composer as UiComposerImpl
                // This fixed group key opens a group that endGroup(false) closes on both the label
                // path and the null path, so the two calls stay paired.
                composerImpl.startGroup(-498600266)
                // content must be a BillingCycle here. With YEARLY and value 20, the string gets
                // 20 as its only format argument.
                val label = if (content as BillingCycle == BillingCycle.YEARLY) {
                    com.bumptech.glide.d_2.c1(R.string.subscriptions_save_amount_label, arrayOf<Any>(value), composerImpl)
                } else {
                    null
                }
                composerImpl.endGroup(false)
                return label
            }
        }
    }

    fun invoke(composer: UiComposer, changed: Int) {
        when (group) {
            // value or 1 sets the low bit, so 4 becomes 5 and 5 stays 5.
            0 -> (content as ScaledContent).Content(composer, value or 1)
            1 -> {
                // Skipping is considered only when changed masked with 0xb equals 2. Changed 2 or
                // 6 gives 2 and may skip, while changed 3 gives 3 and always renders.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ((content as ItemContent).item as GridItem).content.invoke(ItemScope.DEFAULT, value, composer, 6)
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (content as ItemProvider).Item(value, composer, 0)
            }
            3 -> com.bumptech.glide.c_2.e(content as StyleSpec, composer, com.bumptech.glide.e_2.H0(value or 1))
            4 -> (content as androidx.compose.ui.platform.e1_2).a(composer, com.bumptech.glide.e_2.H0(value or 1))
            5 -> (content as PopupWrapper).Content(composer, com.bumptech.glide.e_2.H0(value or 1))
            6 -> (content as Popup).Content(composer, com.bumptech.glide.e_2.H0(value or 1))
            7 -> (content as DetailsCard).Content(composer, value or 1)
            8 -> com.bumptech.glide.d_2.B(content as TransferMessageUIModel, composer, value or 1)
            9 -> com.bumptech.glide.d_2.D(content as TransferOwnerUIModel, composer, value or 1)
            10 -> com.bumptech.glide.d_2.E(content as TransferSingleRecipientUIModel, composer, value or 1)
            11 -> Helpers.LabeledItemRow(content as LabeledItem, composer, value or 1)
            // The else branch handles group 13, and also any group outside 0 to 12 when this
            // method is called directly.
            12 -> kotlin.jvm.internal.h_2.U(content as PlanOption, composer, value or 1)
            else -> kotlin.jvm.internal.h_2.u(content as SaleContentColors, composer, value or 1)
        }
    }
}
