/*
 * Renders one of two Compose bodies from a single restartable lambda. The first is a password
 * prompt with a title, a message, a password field and two actions in a row. The second is a
 * subscriptions screen: it adds optional loading and confirmation content, then picks what to show
 * from the subscription source. Ten generic fields hold the arguments of whichever public
 * constructor was used, and invoke casts them back according to variant. Callbacks handed to child
 * composables are cached with rememberedValue, and every group or node opened in invoke is closed
 * in reverse order so the composer's slot table stays balanced.
 */
package app.ui.filelist

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import app.ui.actions.ContextEventCallback
import app.ui.billing.ExistingSubscription
import app.ui.billing.NoSubscription
import app.ui.billing.SubscriptionSource
import app.ui.callbacks.EventCallback
import app.ui.components.DialogMessage
import app.ui.components.DialogTitle
import app.ui.components.PasswordField
import app.ui.input.PasswordInputCallback
import app.ui.plan.CurrentPlanContent
import app.ui.subscriptions.SubscriptionsState
import com.revenuecat.purchases.Store
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.user.User
import kotlin.jvm.internal.Lambda

// Shared by two call sites; variant 0 is the password dialog, variant 1 the subscriptions content.
class ConfirmDialogContent private constructor(
    val variant: Int,
    val titleOrState: Any?,
    val changedFlags: Int,
    val messageOrSource: Any?,
    val passwordOrModifier: Any?,
    val handler: (Any?) -> Unit,
    val errorOrContent: Any?,
    val controllerOrContext: Any?,
    val submitOrTier: Any?,
    val onClose: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Builds variant 0. The password state, change handler, error flag, controller and submit
     * callback land in the shared slots passwordOrModifier, handler, errorOrContent,
     * controllerOrContext and submitOrTier, where the first branch of invoke casts them back.
     */
    constructor(
        title: String,
        changedFlags: Int,
        message: String,
        password: MutableState<CharArray>,
        onPasswordChange: (Any?) -> Unit,
        error: MutableState<Boolean>,
        controller: androidx.compose.ui.platform.g2_2,
        onSubmit: (Any?) -> Unit,
        onCancel: () -> Unit,
    ) : this(0, title, changedFlags, message, password, onPasswordChange, error, controller, onSubmit, onCancel)

    /**
     * Builds variant 1. The argument order differs from the parameter order: content goes to
     * errorOrContent, context to controllerOrContext and tier to submitOrTier, which is where the
     * second branch of invoke reads them.
     */
    constructor(
        state: SubscriptionsState,
        handler: (Any?) -> Unit,
        changedFlags: Int,
        source: SubscriptionSource,
        modifier: Modifier,
        onClose: () -> Unit,
        content: (Any?, Any?) -> Unit,
        tier: User.PlanTier,
        context: Context,
    ) : this(1, state, changedFlags, source, modifier, handler, content, context, tier, onClose)

    /**
     * The casts are unchecked, but the private constructor is only reached through the two public
     * ones, and each fixes variant together with the field types, so a branch only reads values of
     * the types it expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Composer.Empty is what rememberedValue returns when nothing has been stored in the slot
        // yet; every remember block below compares against it so the first composition always
        // builds its callback.
        val empty = Composer.Empty
        // Only 0 selects the password dialog; any other value, not just 1, runs the subscriptions
        // branch.
        when (variant) {
            0 -> {
                // If changed and 0xb equals 2 (for example changed = 6 gives 6 and 0xb = 2) and
                // the composer is in skipping mode, skipToGroupEnd jumps past this group and
                // invoke returns without emitting anything.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The column fills the width and is inset 24 dp on every side; children stack from
                // the top and align to the start unless they override alignment, as the title
                // does.
                val columnModifier = Modifier.fillMaxWidth().padding(24.dp)
                val title = titleOrState as String
                val message = messageOrSource as String
                val password = passwordOrModifier as MutableState<CharArray>
                val error = errorOrContent as MutableState<Boolean>
                val controller = controllerOrContext as androidx.compose.ui.platform.g2_2
                val onSubmit = submitOrTier as (Any?) -> Unit
                val impl = composer as ComposerImpl
                // Opens the column's outer group; it and the layout group, node and content group
                // opened after it are closed by the last four calls of this branch.
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals here and written onto the node below, so the node follows its surrounding
                // environment.
                val density = impl.consume(LocalDensity)
                val layoutDirection = impl.consume(LocalLayoutDirection)
                val viewConfiguration = impl.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val columnMaterializer = materializerOf(columnModifier)
                // The applier check is computed once here and reused for the row node further
                // down.
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    com.bumptech.glide.e_2.p0()
                }
                // On first composition (inserting) a new layout node is built from the factory; on
                // recomposition the existing node is reused, so what it holds survives.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Reusing is switched off while the measure policy and environment values are
                // handed to e_2.E0 with their setters, then switched back on before the modifier
                // is materialized.
                impl.disableReusing()
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                com.bumptech.glide.e_2.E0(impl, columnPolicy, setMeasurePolicy)
                val setDensity = ComposeUiNode.SetDensity
                com.bumptech.glide.e_2.E0(impl, density, setDensity)
                val setLayoutDirection = ComposeUiNode.SetLayoutDirection
                com.bumptech.glide.e_2.E0(impl, layoutDirection, setLayoutDirection)
                val setViewConfiguration = ComposeUiNode.SetViewConfiguration
                com.bumptech.glide.e_2.E0(impl, viewConfiguration, setViewConfiguration)
                impl.enableReusing()
                columnMaterializer(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                // The title is centered through ColumnScopeInstance.align, overriding the column's
                // start alignment; it gets changedFlags and 0xE, e.g. 0x16 gives 0x6.
                DialogTitle(
                    title,
                    with(ColumnScopeInstance) { Modifier.align(Alignment.CenterHorizontally) },
                    0L,
                    0,
                    null,
                    impl,
                    changedFlags and 0xE,
                    28,
                )
                val spacing = 8.dp
                // The message sits 8 dp below the title; its flags are built from changedFlags,
                // e.g. 0x50 gives ((0x50 shr 3) and 0xE) or 0x30 = 0xA or 0x30 = 0x3A.
                DialogMessage(
                    message,
                    Modifier.padding(top = spacing),
                    0L,
                    0,
                    null,
                    impl,
                    ((changedFlags shr 3) and 0xE) or 0x30,
                    28,
                )
                // h_2.L receives an 8 dp height modifier between the message and the password
                // field.
                kotlin.jvm.internal.h_2.L(Modifier.height(spacing), impl, 6)
                // Reading both state values during composition subscribes this lambda to them, so
                // a new password array or error flag recomposes it.
                val passwordValue = password.value
                val hasError = error.value
                impl.startReplaceableGroup(1618982084)
                // In this variant handler holds onPasswordChange; the change callback is rebuilt
                // only when the password state, that handler or the error state differs from the
                // last composition, or when the slot is still empty.
                val inputChanged = impl.changed(password) or impl.changed(handler) or impl.changed(error)
                var onValueChange = impl.rememberedValue()
                if (inputChanged || onValueChange === empty) {
                    onValueChange = PasswordInputCallback(handler, password, error, 1)
                    impl.updateRememberedValue(onValueChange)
                }
                impl.endReplaceableGroup()
                val onPasswordChange = onValueChange as (Any?) -> Unit
                impl.startReplaceableGroup(1618982084)
                // A second remembered slot holds the callback PasswordField receives as its fifth
                // argument, keyed on controller, onSubmit and password and built as
                // SubmitPasswordAction variant 0.
                val doneChanged = impl.changed(controller) or impl.changed(onSubmit) or impl.changed(password)
                var onDone = impl.rememberedValue()
                if (doneChanged || onDone === empty) {
                    onDone = SubmitPasswordAction(controller, onSubmit, password, 0)
                    impl.updateRememberedValue(onDone)
                }
                impl.endReplaceableGroup()
                // PasswordField receives the CharArray and error flag read above plus the two
                // cached callbacks.
                PasswordField(
                    null,
                    passwordValue,
                    hasError,
                    onPasswordChange,
                    onDone as () -> Unit,
                    impl,
                    64,
                    1,
                )
                // The action row fills the width, sits 8 dp below the field and packs its children
                // toward the end edge.
                val rowModifier = Modifier.fillMaxWidth().padding(top = spacing)
                val horizontalArrangement = Arrangement.End
                // The row repeats the column's sequence: outer group, layout group, node creation
                // or reuse, environment setters, materializer and content group.
                impl.startReplaceableGroup(693286680)
                val rowPolicy = rowMeasurePolicy(horizontalArrangement, Alignment.Top, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowDensity = impl.consume(LocalDensity)
                val rowLayoutDirection = impl.consume(LocalLayoutDirection)
                val rowViewConfiguration = impl.consume(LocalViewConfiguration)
                val rowMaterializer = materializerOf(rowModifier)
                // Uses the applier check made for the column instead of testing again.
                if (!validApplier) {
                    com.bumptech.glide.e_2.p0()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.disableReusing()
                com.bumptech.glide.e_2.E0(impl, rowPolicy, setMeasurePolicy)
                com.bumptech.glide.e_2.E0(impl, rowDensity, setDensity)
                com.bumptech.glide.e_2.E0(impl, rowLayoutDirection, setLayoutDirection)
                com.bumptech.glide.e_2.E0(impl, rowViewConfiguration, setViewConfiguration)
                impl.enableReusing()
                rowMaterializer(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                val cancelText = com.bumptech.glide.d_2.b1(
                    R.string.core_transfer_protected_dialog_negative_button,
                    impl,
                )
                // The two row children are told apart by the strings "cancel" and "continue", each
                // passed with Modifier to c_2.j0.
                val cancelModifier = com.bumptech.glide.c_2.j0(Modifier, "cancel")
                // The cancel callback is cached on controller and onClose and rebuilt as
                // CancelAction variant 0 when either changes.
                impl.startReplaceableGroup(511388516)
                val controllerChanged = impl.changed(controller)
                val onCancel = onClose
                val cancelChanged = controllerChanged or impl.changed(onCancel)
                var cancelAction = impl.rememberedValue()
                if (cancelChanged || cancelAction === empty) {
                    cancelAction = CancelAction(controller, onCancel, 0)
                    impl.updateRememberedValue(cancelAction)
                }
                impl.endReplaceableGroup()
                kotlin.jvm.internal.h_2.w(cancelText, cancelModifier, cancelAction as () -> Unit, impl, 48, 0)
                // h_2.L receives an 8 dp width modifier between the two row children.
                kotlin.jvm.internal.h_2.L(Modifier.width(spacing), impl, 6)
                val continueText = com.bumptech.glide.d_2.b1(
                    R.string.core_transfer_protected_dialog_positive_button,
                    impl,
                )
                val continueModifier = com.bumptech.glide.c_2.j0(Modifier, "continue")
                // This uses the same keys as the remembered callback for PasswordField but a
                // separate remember group, so it stores its own value; here SubmitPasswordAction
                // variant 1 is built.
                impl.startReplaceableGroup(1618982084)
                val continueChanged = impl.changed(controller) or impl.changed(onSubmit) or impl.changed(password)
                var continueAction = impl.rememberedValue()
                if (continueChanged || continueAction === empty) {
                    continueAction = SubmitPasswordAction(controller, onSubmit, password, 1)
                    impl.updateRememberedValue(continueAction)
                }
                impl.endReplaceableGroup()
                kotlin.jvm.internal.h_2.A(
                    continueText,
                    continueModifier,
                    0L,
                    0L,
                    continueAction as () -> Unit,
                    impl,
                    48,
                    12,
                )
                // Closes the row: content group, node, layout group, row group.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                // Closes the column the same way.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
            }

            else -> {
                // Same skip test as the password branch: changed = 2 gives 2 and 0xb = 2, so a
                // skipping composer jumps to the group end.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                // The loading call sits inside its own replaceable group, so the group structure
                // is the same whether or not state.isLoading is true.
                impl.startReplaceableGroup(1722610728)
                val state = titleOrState as SubscriptionsState
                if (state.isLoading) {
                    kotlin.jvm.internal.h_2.t(null, null, impl, 0, 3)
                }
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(1722610803)
                // The confirmation dialog appears only when status is 5 and awaitingConfirmation
                // is set; its message is formatted from the resource with confirmationArgument as
                // the single format argument.
                if (state.status == 5 && state.awaitingConfirmation) {
                    val message = com.bumptech.glide.d_2.c1(
                        R.string.subscriptions_confirm_dialog_message,
                        arrayOf<Any?>(state.confirmationArgument),
                        impl,
                    )
                    // The confirm callback is cached on handler alone and built as
                    // EventCallback(5, handler), so it is rebuilt only when handler changes.
                    impl.startReplaceableGroup(1157296644)
                    val handlerChanged = impl.changed(handler)
                    var confirmAction = impl.rememberedValue()
                    if (handlerChanged || confirmAction === empty) {
                        confirmAction = EventCallback(5, handler)
                        impl.updateRememberedValue(confirmAction)
                    }
                    impl.endReplaceableGroup()
                    ConfirmationDialog(confirmAction as () -> Unit, null, message, null, impl, 0, 10)
                }
                impl.endReplaceableGroup()
                // h_2.U receives the state on every composition, after the optional loading and
                // confirmation content.
                kotlin.jvm.internal.h_2.U(state, impl, 8)
                val source = messageOrSource as SubscriptionSource
                // NoSubscription is matched by equality first and ExistingSubscription by type
                // second; any other SubscriptionSource ends in the empty group.
                if (source == NoSubscription) {
                    // Each source branch opens a group with its own key, so switching source
                    // replaces the previous branch's content instead of reusing its slots.
                    impl.startReplaceableGroup(1722611363)
                    // Modifier and content are cast only here, because only the NoSubscription
                    // path reads them.
                    val modifier = passwordOrModifier as Modifier
                    val content = errorOrContent as (Any?, Any?) -> Unit
                    // The flags keep the low bits, add 0x1040 and take two ranges of changedFlags
                    // shifted by 6; e.g. 0x2006 gives 0x6 or 0x1040 or 0x80 or 0x0 = 0x10C6.
                    val shifted = changedFlags shr 6
                    kotlin.jvm.internal.h_2.W(
                        modifier,
                        state,
                        onClose,
                        content,
                        handler,
                        impl,
                        (changedFlags and 0xE) or 0x1040 or (shifted and 0x380) or (shifted and 0xE000),
                        0,
                    )
                    impl.endReplaceableGroup()
                } else if (source is ExistingSubscription) {
                    impl.startReplaceableGroup(1722611654)
                    // CurrentPlanContent gets the stored tier, whether the subscription's store is
                    // the Play Store, and a ContextEventCallback carrying handler, 23 and the
                    // stored Context; its flags are (changedFlags shr 3) and 0x70, e.g. 0x380
                    // gives 0x70.
                    CurrentPlanContent(
                        null,
                        submitOrTier as User.PlanTier,
                        source.store == Store.PLAY_STORE,
                        ContextEventCallback(handler, 23, controllerOrContext as Context),
                        impl,
                        (changedFlags shr 3) and 0x70,
                        1,
                    )
                    impl.endReplaceableGroup()
                } else {
                    // An empty group keeps the group structure consistent when the source is
                    // neither case.
                    impl.startReplaceableGroup(1722612054)
                    impl.endReplaceableGroup()
                }
            }
        }
    }
}
