/*
 * Handles each collected value according to kind. Kind 0 moves a stored packed offset, either
 * animating or jumping. Kind 1 tracks press, hover, focus and drag events on an indication
 * controller and fades its highlight layer in or out. Kind 2 emits whether a transfer id list
 * holds the id in arg. Kind 3 emits metadata parsed by the token reader in arg. Any other kind
 * treats the value as a count that triggers one START. The meaning of delegate and arg changes
 * with kind, so callers must pair them as each branch casts them. Highlight state persists between
 * emits on the controller's layer, in its interaction list and its current entry.
 */
package app.interaction

import app.account.TransferIdList
import app.collections.ListUtils
import app.flow.Emitter
import app.flow.ShareCommand
import app.geometry.PackedOffset
import app.indication.HideLayerLambda
import app.indication.IndicationAlphas
import app.indication.IndicationController
import app.indication.IndicationTweens
import app.indication.ShowLayerLambda
import app.input.DragAbort
import app.input.DragBegin
import app.input.DragEnd
import app.input.FocusGain
import app.input.FocusLoss
import app.input.HoverEnd
import app.input.HoverStart
import app.input.InputEvent
import app.input.PressAbort
import app.input.PressEnd
import app.input.PressStart
import app.launch.Launcher
import app.runtime.StateRef
import app.scope.LaunchScope
import app.ui.lambda.EasingDefaults
import app.ui.lambda.StateHolder
import app.ui.lambda.TweenConfig
import app.util.OffsetUtils
import auth.Auth0IdTokenReader

// Collector whose behaviour is selected by [kind].
class InteractionCollector(
    val delegate: Any?,
    val kind: Int,
    val arg: Any?,
) : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the Y parts of the stored and incoming packed offsets are compared.
                val offset = (value as PackedOffset).packedValue
                val owner = delegate as StateHolder
                val currentOffset = (owner.current() as PackedOffset).packedValue
                // Animate only when the vertical position changes; otherwise jump directly.
                if (OffsetUtils.isValid(currentOffset) && OffsetUtils.isValid(offset) && PackedOffset.unpackY(currentOffset) != PackedOffset.unpackY(offset)) {
                    // Both offsets are valid and Y differs, e.g. current Y 10 and new Y 40. The
                    // offset is not written here; AnimateOffsetLambda receives the owner and the
                    // target.
                    Launcher.launch(arg as LaunchScope, null, 0, AnimateOffsetLambda(owner, offset, null), 3)
                } else {
                    // Reached when Y is the same or either offset is invalid; the value is stored
                    // at once, so a change in X alone never animates.
                    owner.update(PackedOffset(offset))
                }
            }
            1 -> {
                val interaction = value as InputEvent
                // Presses go through the controller's own add and remove methods. Release and
                // cancel both remove the origin press that they carry.
                when (interaction) {
                    is PressStart -> {
                        (delegate as IndicationController).addPress(interaction, arg as LaunchScope)
                    }
                    is PressEnd -> {
                        (delegate as IndicationController).removePress(interaction.origin)
                    }
                    is PressAbort -> {
                        (delegate as IndicationController).removePress(interaction.origin)
                    }
                    else -> {
                        // All other events edit the highlight layer's interaction list: start
                        // events are appended, and end events remove their origin start event.
                        val indicator = delegate as IndicationController
                        val scope = arg as LaunchScope
                        val layer = indicator.highlightLayer
                        val interactions = layer.interactions
                        // Event types not listed here return before the layer is touched.
                        when (interaction) {
                            is HoverStart -> interactions.add(interaction)
                            is HoverEnd -> interactions.remove(interaction.origin)
                            is FocusGain -> interactions.add(interaction)
                            is FocusLoss -> interactions.remove(interaction.origin)
                            is DragBegin -> interactions.add(interaction)
                            is DragEnd -> interactions.remove(interaction.origin)
                            is DragAbort -> interactions.remove(interaction.origin)
                            else -> return
                        }
                        // The newest remaining entry becomes the layer's target. E.g. after hover,
                        // then focus, then focus lost, the hover is last again, so the layer
                        // switches back to it.
                        val interactionAsNullable = ListUtils.lastElementOrNull(interactions) as InputEvent?
                        if (layer.current != interactionAsNullable) {
                            if (interactionAsNullable != null) {
                                // Alpha is chosen by the event just received, not by the list's
                                // last entry. Events other than these three give 0f.
                                val pressFraction = if (interaction is HoverStart) {
                                    ((layer.alphaState as StateRef).value as IndicationAlphas).hovered
                                } else if (interaction is FocusGain) {
                                    ((layer.alphaState as StateRef).value as IndicationAlphas).focused
                                } else {
                                    if (interaction is DragBegin) {
                                        ((layer.alphaState as StateRef).value as IndicationAlphas).dragged
                                    } else {
                                        0.0f
                                    }
                                }
                                // The entry tween follows the new target: TweenConfig(45, ...) for
                                // focus and drag, and the standard tween for hover and anything
                                // else.
                                val animation = if (interactionAsNullable is HoverStart) {
                                    IndicationTweens.standard
                                } else if (interactionAsNullable is FocusGain) {
                                    TweenConfig(45, EasingDefaults.defaultEasing, 2)
                                } else if (interactionAsNullable is DragBegin) {
                                    TweenConfig(45, EasingDefaults.defaultEasing, 2)
                                } else {
                                    IndicationTweens.standard
                                }
                                Launcher.launch(scope, null, 0, ShowLayerLambda(layer, pressFraction, animation, null), 3)
                            } else {
                                // The list is now empty, so the layer fades out. current is
                                // non-null here because it differed from the null target.
                                val prev = layer.current as InputEvent
                                // This condition is true for every prev except a DragBegin, so
                                // only a drag ending uses TweenConfig(150, ...).
                                val animation = if (prev is HoverStart || prev is FocusGain || prev !is DragBegin) {
                                    IndicationTweens.standard
                                } else {
                                    TweenConfig(150, EasingDefaults.defaultEasing, 2)
                                }
                                Launcher.launch(scope, null, 0, HideLayerLambda(layer, animation, null), 3)
                            }
                            // Recording the target means that repeat emits with the same top entry
                            // fail the check above and launch nothing.
                            layer.current = interactionAsNullable
                        }
                    }
                }
            }
            2 -> {
                // value must be a TransferIdList and arg a String; the Boolean goes to delegate.
                // E.g. ids [a, b] with arg b emit true.
                val hasId = (value as TransferIdList).transferIdsList.contains(arg as String)
                (delegate as Emitter<Any?>).emit(hasId)
            }
            3 -> {
                // Whatever parseMetadata returns for the String value is passed downstream
                // unchanged.
                val ret = (arg as Auth0IdTokenReader).parseMetadata(value as String)
                (delegate as Emitter<Any?>).emit(ret)
            }
            else -> {
                // Any other kind reads value as a Number truncated to Int, e.g. 2.7 becomes 2.
                emitStart((value as Number).toInt())
            }
        }
    }

    suspend fun emitStart(count: Int) {
        // START is emitted only for a positive count while the delegate's A flag is false. The
        // flag is set before the emit, so later counts, e.g. 3 then 5, emit nothing more, and 0
        // never emits.
        if (count > 0 && !(delegate as kotlin.jvm.internal.q_2).A) {
            (delegate as kotlin.jvm.internal.q_2).A = true
            (arg as Emitter<Any?>).emit(ShareCommand.START)
        }
    }
}
