/*
 * Packs many unrelated zero-argument callbacks into one class. The tag chosen at construction
 * fixes which body runs, and receiver and payload are cast to whatever that body needs, so a value
 * of the wrong type fails with ClassCastException when invoked. invoke dispatches on the tag: it
 * sends tags 0 and 5 to invokeBoolean, and tags 3, 7 to 14 and 16 to 25 to invokeUnit, returning
 * Unit for the latter, while all other tags compute their value in place. The bodies span focus
 * and drawer control, scroll values, bring-into-view rectangles, text magnifier placement, Compose
 * runtime upkeep, RUM configuration edits, app callbacks and reflective descriptor lookup.
 */
package app.transfer.ui

import android.content.Context
import app.billing.OnSubscribeClicked
import app.billing.SimpleSalesEvent
import builtins.CloneableClassProvider
import builtins.CloneableMemberScope
import canvas.Canvas
import charsequences.CharSequenceFunctions
import classes.ClassDescriptorImpl
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.transfercontent.TransferInfoExpiryData
import com.dorterel.transfer.core.utils.ReflectionFormatters
import configuration.ConfigurationBuilder
import configuration.RumConfig
import core.ResolutionError
import kotlinx.coroutines.CoroutineScope
import coroutines.GlobalScope
import datastore.DataStoreDelegate
import debug.DebugOption
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality
import dimension.IntSize
import dispatchers.MainDispatcherLoader
import draw.CacheDrawNode
import eventdata.Event
import events.EventChannel
import feedback.FeedbackOption
import focus.FocusNode
import focus.FocusRequester
import geometry.Offset
import geometry.Rect
import graphics.OffsetFactory
import handlers.HandlerDispatcher
import handles.SelectionPositions
import identity.IdentityArraySet
import input.TextFieldValue
import intervals.FloatingRange
import iterables.CollectionSizes
import iterables.EmptyList
import iterables.EmptySet
import iterables.IterableFunctions
import iterables.MutableListFunctions
import kotlin.jvm.internal.Lambda
import launching.CoroutineBuilders
import lazylayout.LazyItemsInfo
import lazylayout.LazyScrollState
import links.ExternalLinks
import mappers.EventMapper
import material.CloseDrawerTask
import material.DrawerState
import material.DrawerValue
import material.FadeInFadeOutState
import material.KeyMatcher
import material.SnackbarData
import names.Name
import nodes.BuildDrawCacheParams
import nodes.NodeCoordinator
import noop.NoOpEventMapper
import numbers.NumberFunctions
import observation.ObserverNode
import reflection.ArgumentTypeComputer
import reflection.ReflectedFunction
import reflection.ReflectedType
import reflection.RuntimeSignatures
import reflection.TypeInitializer
import relocation.BringIntoViewNode
import rummappers.RumEventMapper
import androidx.compose.runtime.ComposerImpl
import runtime.CompositionImpl
import runtime.ContentReference
import androidx.compose.runtime.MutableState
import runtime.RecomposeScopeImpl
import selection.TextFieldSelectionManager
import snapshots.SnapshotReads
import storage.StorageManager
import textfield.ListSupport
import textfield.SelectionHandle
import textfield.TextLambdas
import textlayout.TextRange
import tracking.TrackingStrategy
import typeargs.TypeArgument
import types.TypeProjection

// Several lambda bodies share this class; [tag] selects the one that runs.
class SwitchLambda(
    val receiver: Any?,
    val tag: Int,
    val payload: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds the tag 14 body, which cycles an index held in the state through the positions of the
     * array.
     */
    constructor(payload: MutableState<Any?>, receiver: Array<Any?>) : this(receiver, 14, payload)

    /**
     * Runs the bodies whose result is a Boolean; invoke reaches it for tags 0 and 5, so the else
     * branch serves tag 5 and any other tag passed in directly.
     */
    fun invokeBoolean(): Boolean {
        return when (tag) {
            // Requests focus first, then returns the focused flag read from the payload state.
            0 -> {
                (receiver as FocusRequester).requestFocus(TextLambdas.focusRequest)
                FocusableFunctions.isFocused(payload as MutableState<Any?>)
            }
            else -> {
                val drawerState = receiver as DrawerState
                // The close only starts when the swipeable state confirms a change to Closed; a
                // refusal leaves the drawer alone, yet the method still returns true.
                if (drawerState.swipeableState.confirmStateChange(DrawerValue.Closed) as Boolean) {
                    // The CloseDrawerTask is launched as a coroutine in the payload scope, so this
                    // call returns without waiting for it to finish.
                    CoroutineBuilders.launch(payload as CoroutineScope, null, 0, CloseDrawerTask(drawerState, null), 3)
                }
                true
            }
        }
    }

    /**
     * Dispatches on tag; Boolean, Float, Offset, Rect, descriptor, list and string results are all
     * returned as Any?, and tags routed to invokeUnit return Unit.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> invokeBoolean()
            1 -> {
                val scrollState = receiver as LazyScrollState
                // While the list can still scroll forward the value is the item count plus one,
                // otherwise the current scroll position; for example 10 items with room to scroll
                // give 11.0.
                if (scrollState.canScrollForward()) (payload as LazyItemsInfo).itemCount() + 1.0f else scrollState.scrollPosition()
            }
            2 -> {
                // An explicit rect in the receiver wins; only a null receiver falls back to the
                // node's layout coordinates.
                var rect = receiver as Rect?
                if (rect == null) {
                    val coordinates = (payload as BringIntoViewNode).layoutCoordinates()
                    // A node without layout coordinates yields null rather than a rectangle.
                    rect = if (coordinates != null) {
                        val size = com.bumptech.glide.c_2.k0(coordinates.size())
                        kotlin.jvm.internal.h_2.D(Offset.Zero, size)
                    } else {
                        null
                    }
                }
                rect
            }
            4 -> {
                val manager = receiver as TextFieldSelectionManager
                // The magnifier size is packed; its upper 32 bits hold the width that the hide
                // test below halves with integer division, so a width of 101 gives 50.
                val magnifierSize = ((payload as MutableState<Any?>).value as IntSize).packedValue
                // Starts unspecified and stays so when the text is empty, no handle is being
                // dragged, or any layout, coordinate or drag value is missing.
                var position = Offset.Unspecified
                if (manager.value.annotatedString.text.length != 0) {
                    val handle = manager.draggingHandle.value as SelectionHandle?
                    if (handle != null) {
                        val rawOffset = when (handle) {
                            // The start comes from the upper 32 bits of the packed selection, the
                            // counterpart of TextRange.end used for the end handle.
                            SelectionHandle.Cursor, SelectionHandle.SelectionStart -> (manager.value.selection shr 32).toInt()
                            SelectionHandle.SelectionEnd -> TextRange.end(manager.value.selection)
                        }
                        // The offset refers to the original text and is mapped into the displayed
                        // text before any layout lookup.
                        var transformed = manager.offsetMapping.originalToTransformed(rawOffset)
                        val layoutResult = manager.state?.layoutResult()?.value
                        if (layoutResult != null) {
                            val text = manager.state?.textDelegate?.text
                            if (text != null) {
                                // The mapped offset is clamped into the displayed text's index
                                // range; with a range of 0..9, 12 becomes 9 and -1 becomes 0.
                                val range = CharSequenceFunctions.indices(text)
                                if (range is FloatingRange) {
                                    transformed = (NumberFunctions.coerceInRange(transformed, range) as Number).toInt()
                                } else {
                                    // An empty index range cannot clamp anything, so empty
                                    // displayed text throws IllegalArgumentException with this
                                    // message.
                                    if (range.isEmpty()) {
                                        val message = "Cannot coerce value to an empty range: " + range + "."
                                        throw IllegalArgumentException(message)
                                    }
                                    if (transformed < (range.start() as Number).toInt()) {
                                        transformed = (range.start() as Number).toInt()
                                    } else if (transformed > (range.endInclusive() as Number).toInt()) {
                                        transformed = (range.endInclusive() as Number).toInt()
                                    }
                                }
                                // The cursor rectangle's center supplies the vertical coordinate
                                // of the magnifier.
                                val cursorCenter = layoutResult.getCursorRect(transformed).getCenter()
                                val state = manager.state
                                if (state != null) {
                                    val decorationCoordinates = state.layoutCoordinates
                                    if (decorationCoordinates != null) {
                                        val innerCoordinates = state.layoutResult()?.innerTextFieldCoordinates
                                        if (innerCoordinates != null) {
                                            val dragPosition = manager.currentDragPosition.value as Offset?
                                            if (dragPosition != null) {
                                                // The drag position is held in decoration
                                                // coordinates and is converted into inner text field
                                                // coordinates, where only its x is used.
                                                val dragX = Offset.getX(
                                                    innerCoordinates.localPositionOf(decorationCoordinates, dragPosition.packedValue)
                                                )
                                                val line = layoutResult.getLineForOffset(transformed)
                                                val lineStart = layoutResult.getLineStart(line)
                                                val lineEnd = layoutResult.getLineEnd(line, true)
                                                // Handles count as crossed when the selection start
                                                // lies after its end; both line edge positions take
                                                // this into account.
                                                val handlesCrossed =
                                                    (manager.value.selection shr 32).toInt() > TextRange.end(manager.value.selection)
                                                val lineStartX = SelectionPositions.horizontalPosition(layoutResult, lineStart, true, handlesCrossed)
                                                val lineEndX = SelectionPositions.horizontalPosition(layoutResult, lineEnd, false, handlesCrossed)
                                                // Clamping the drag x between the line's edges keeps
                                                // the magnifier over the line; min and max are
                                                // needed because the start edge can lie right of the
                                                // end edge. For example, edges 0 and 200 with a drag
                                                // x of 260 give 200, and with a magnifier 100 wide
                                                // the gap of 60 exceeds 50, which hides it.
                                                val centerX = NumberFunctions.coerceFloat(
                                                    dragX,
                                                    Math.min(lineStartX, lineEndX),
                                                    Math.max(lineStartX, lineEndX)
                                                )
                                                // Hide the magnifier once the drag moves more than half its width away from the text.
                                                position = if (Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                                                    Offset.Unspecified
                                                } else {
                                                    // The shown position is the clamped x and the cursor
                                                    // center y, converted back from inner coordinates
                                                    // into decoration coordinates.
                                                    decorationCoordinates.localPositionOf(
                                                        innerCoordinates,
                                                        OffsetFactory.offset(centerX, Offset.getY(cursorCenter))
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The packed position is boxed into an Offset; Offset.Unspecified means no
                // magnifier is shown.
                Offset(position)
            }
            5 -> invokeBoolean()
            // Creates a drawer state from the initial value in the receiver and the confirmation
            // callback in the payload.
            6 -> DrawerState(receiver as DrawerValue, payload as (DrawerValue) -> Boolean)
            15 -> {
                val context = receiver as Context
                // Resolves the data store file within the context from the delegate's name.
                OffsetFactory.dataStoreFile(context, (payload as DataStoreDelegate).name)
            }
            // These tags run for side effects only, after which invoke returns Unit.
            3, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25 ->
                invokeUnit()
            26 -> {
                val function = receiver as ReflectedFunction
                val container = function.container
                val name = payload as String
                val signature = function.signature
                // The name <init> selects the container's constructors; any other name looks up
                // functions by that identifier.
                val members: Iterable<Any?> = if (name == "<init>") {
                    IterableFunctions.toList(container.getConstructorDescriptors())
                } else {
                    container.getFunctions(Name.identifier(name))
                }
                val matching = ArrayList<Any?>()
                // A member matches only when its mapped JVM signature string equals the requested
                // signature exactly.
                for (member in members) {
                    if (RuntimeSignatures.mapSignature(member as FunctionDescriptor).asString() == signature) {
                        matching.add(member)
                    }
                }
                // Exactly one match is required: none or several raise ResolutionError, whose
                // message lists every candidate one per line, or reports no members found when
                // there are none.
                if (matching.size != 1) {
                    val allMembers = IterableFunctions.joinToString(members, "\n", null, null, ReflectionFormatters.DESCRIPTOR_RENDERER, 30)
                    val message = TextBuilders.concat("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container).append(':')
                        .append(if (allMembers.length == 0) " no members found" else "\n" + allMembers)
                        .toString()
                    throw ResolutionError(message, 1)
                }
                IterableFunctions.single(matching) as FunctionDescriptor
            }
            27 -> {
                val type = receiver as ReflectedType
                val typeArguments = type.kotlinType.getArguments()
                val result: Any?
                if (typeArguments.isEmpty()) {
                    // A type without arguments yields the shared empty list.
                    result = EmptyList.INSTANCE
                } else {
                    // The parameterized types are created once here and shared by every argument's
                    // type computer.
                    val parameterizedTypes = NumberFunctions.createLazy(2, TypeInitializer(type, 0))
                    val computeJavaType = payload as (() -> Any?)?
                    val arguments = ArrayList<Any?>(CollectionSizes.sizeOrDefault(typeArguments))
                    var index = 0
                    for (element in typeArguments) {
                        val nextIndex = index + 1
                        // The index turns negative only after integer overflow, which the list
                        // support reports as an index overflow.
                        if (index < 0) {
                            ListSupport.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val projection = element as TypeProjection
                        val argument: TypeArgument
                        // A star projection has no type, so it maps to the shared star argument.
                        if (projection.isStarProjection()) {
                            argument = TypeArgument.star
                        } else {
                            val projectionType = projection.getType()
                            // A per-argument type computer is attached only when the payload
                            // supplied a Java type computation; otherwise the argument type has
                            // none.
                            val computeArgumentType =
                                if (computeJavaType == null) null else ArgumentTypeComputer(type, index, parameterizedTypes, 0)
                            val argumentType = ReflectedType(projectionType, computeArgumentType)
                            // The projection kind's ordinal picks the variance code of the argument.
                            argument = when (projection.getProjectionKind().ordinal) {
                                0 -> TypeArgument(1, argumentType)
                                1 -> TypeArgument(2, argumentType)
                                2 -> TypeArgument(3, argumentType)
                                else -> throw androidx.fragment.app.y_2()
                            }
                        }
                        arguments.add(argument)
                        index = nextIndex
                    }
                    result = arguments
                }
                result
            }
            28 -> {
                val annotationClass = receiver as Class<*>
                val values = payload as Map<*, *>
                val builder = StringBuilder()
                // Renders the annotation as @, the canonical class name and the entries in
                // parentheses separated by commas; an empty map still gives empty parentheses,
                // because joinTo always writes its prefix and postfix.
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                IterableFunctions.joinTo(values.entries, builder, ", ", "(", ")", ReflectionFormatters.ENTRY_FORMATTER, 48)
                builder.toString()
            }
            else -> {
                // Every tag from 0 to 28 is handled above, so this branch serves tags of 29 or
                // more and negative tags, building the Cloneable class descriptor.
                val provider = receiver as CloneableClassProvider
                val computeContainingDeclaration = provider.computeContainingDeclaration
                val moduleDescriptor = provider.moduleDescriptor
                // The containing declaration is computed from the module, and the class gets the
                // module's Any type as its only supertype.
                val containingDeclaration = computeContainingDeclaration(moduleDescriptor) as DeclarationDescriptor
                val name = CloneableClassProvider.CLONEABLE_NAME
                val modality = Modality.ABSTRACT
                val supertypes = ListSupport.listOf(moduleDescriptor.getBuiltIns().getAnyType())
                val storageManager = payload as StorageManager
                val classDescriptor = ClassDescriptorImpl(containingDeclaration, name, modality, 2, supertypes, storageManager)
                // The descriptor is initialized with a Cloneable member scope over the same
                // storage manager before it is returned.
                classDescriptor.initialize(CloneableMemberScope(storageManager, classDescriptor), EmptySet.INSTANCE, null)
                classDescriptor
            }
        }
    }

    /**
     * Runs the bodies that return nothing; invoke reaches it for tags 3, 7 to 14 and 16 to 25. Its
     * last branch serves tag 25 and any other tag passed in directly, sending a false event to the
     * channel before calling the payload.
     */
    fun invokeUnit() {
        when (tag) {
            3 -> {
                val newValue = receiver as TextFieldValue
                val state = payload as MutableState<Any?>
                // Only selection and composition are compared: when both match the stored value
                // the method returns without writing, so readers of the state see no change.
                if (TextRange.areEqual(newValue.selection, (state.value as TextFieldValue).selection)) {
                    val composition = (state.value as TextFieldValue).composition
                    if (newValue.composition == composition) {
                        return
                    }
                }
                state.value = newValue
            }
            7 -> {
                val data = receiver as SnackbarData
                val state = payload as FadeInFadeOutState
                // Nothing happens while the snackbar data is still the current key; otherwise its
                // items are removed and the recompose scope, when it has a composition, is
                // invalidated to redraw.
                if (data != state.currentKey) {
                    MutableListFunctions.removeMatching(state.items, KeyMatcher(data, 1))
                    val scope = state.scope
                    if (scope != null) {
                        val scopeImpl = scope as RecomposeScopeImpl
                        val composition = scopeImpl.composition
                        if (composition != null) {
                            composition.invalidate(scopeImpl, null)
                        }
                    }
                }
            }
            8 -> {
                val composer = receiver as ComposerImpl
                payload as ContentReference
                ComposerImpl.update(composer, null, null)
            }
            9 -> {
                val values = receiver as IdentityArraySet
                val composition = payload as CompositionImpl
                // Each value in the identity set is recorded as written by the composition, in set
                // order.
                for (i in 0 until values.size) {
                    composition.recordWriteOf(values.get(i))
                }
            }
            10 -> {
                val observer = (receiver as ObserverNode).observer
                // Runs the payload function under the node's observer, so the reads it makes are
                // tracked for that observer.
                SnapshotReads.observe(payload as () -> Any?, observer)
            }
            11 -> (receiver as kotlin.jvm.internal.u_2).A = (payload as FocusNode).properties()
            12 -> {
                val node = receiver as CacheDrawNode
                val params = payload as BuildDrawCacheParams
                val scope = node.cacheDrawScope
                // The draw result is cleared before building, so only a result set during this
                // build passes the check below.
                scope.cacheParams = params
                scope.drawResult = null
                node.onBuildDrawCache(scope)
                // onBuildDrawCache must leave a draw result; otherwise IllegalStateException is
                // thrown.
                if (scope.drawResult == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }
            13 -> (receiver as NodeCoordinator).draw(payload as Canvas)
            // Advances the index by one and wraps at the array size, for example from 2 to 0 with
            // three entries; an empty array makes the remainder throw ArithmeticException.
            14 -> (payload as MutableState<Int>).value = ((payload as MutableState<Int>).value + 1) % (receiver as Array<*>).size
            16 -> {
                // GlobalScope ties the coroutine to no caller's lifetime, and the main
                // dispatcher's immediate variant runs it without a redispatch when already on the
                // main thread.
                CoroutineBuilders.launch(
                    GlobalScope.INSTANCE,
                    (MainDispatcherLoader.dispatcher as HandlerDispatcher).immediate,
                    0,
                    androidx.lifecycle.j_2(receiver as androidx.lifecycle.d0_2, payload as androidx.lifecycle.i0_2, null),
                    2
                )
            }
            17 -> {
                val builder = receiver as ConfigurationBuilder
                val config = builder.rumConfig as RumConfig
                val currentMapper = config.eventMapper
                // An existing RUM event mapper is reused; without one, every other mapper slot
                // defaults to a no-op mapper.
                val rumEventMapper = if (currentMapper is RumEventMapper) {
                    currentMapper
                } else {
                    RumEventMapper(NoOpEventMapper(), NoOpEventMapper(), NoOpEventMapper(), NoOpEventMapper(), NoOpEventMapper())
                }
                val resourceEventMapper = payload as EventMapper
                // Only the resource slot is replaced with the payload mapper; the view, error,
                // action and long task mappers carry over from the current mapper.
                builder.rumConfig = RumConfig.copy(
                    config,
                    null,
                    0.0f,
                    null,
                    RumEventMapper(
                        rumEventMapper.viewEventMapper,
                        rumEventMapper.errorEventMapper,
                        resourceEventMapper,
                        rumEventMapper.actionEventMapper,
                        rumEventMapper.longTaskEventMapper
                    ),
                    191
                )
            }
            18 -> {
                val builder = receiver as ConfigurationBuilder
                // Copies the RUM configuration with the payload tracking strategy swapped in.
                builder.rumConfig = RumConfig.copy(builder.rumConfig as RumConfig, null, 0.0f, payload as TrackingStrategy, null, 239)
            }
            19 -> (receiver as (FeedbackOption) -> Any?).invoke(payload as FeedbackOption)
            20 -> (receiver as (DebugOption) -> Any?).invoke(payload as DebugOption)
            21 -> {
                // Both callbacks receive true, the receiver's callback first.
                val onFirst = receiver as (Boolean) -> Any?
                val value = true
                onFirst(value)
                (payload as (Boolean) -> Any?).invoke(value)
            }
            // Forwards only the expiration-unlocked flag from the expiry data.
            22 -> (receiver as (Any?) -> Any?).invoke((payload as TransferInfoExpiryData).expirationUnlocked)
            // The manage-subscriptions event is reported before the subscriptions page is opened
            // with the payload context.
            23 -> {
                (receiver as (Any?) -> Any?).invoke(SimpleSalesEvent.MANAGE_SUBSCRIPTIONS)
                ExternalLinks.openUrl(
                    R.string.subscriptions_error_open_play_store_message,
                    payload as Context,
                    "https://play.google.com/store/account/subscriptions?package=com.example.app"
                )
            }
            // The payload callback is wrapped in a subscribe-click event before being forwarded.
            24 -> (receiver as (Any?) -> Any?).invoke(OnSubscribeClicked(payload as (Any?, Any?) -> Any?))
            else -> {
                (receiver as EventChannel).send(Event(false))
                (payload as () -> Any?).invoke()
            }
        }
    }
}
