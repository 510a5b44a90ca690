/*
 * A zero-argument callback whose action is chosen by kind, with target cast to the type that kind
 * expects, so a mismatched pair throws ClassCastException. invoke sends kinds 0 and 5 to
 * getProgress, 3 and 4 to getCount, and 1, 26 and any kind it does not list to check. It sends 2,
 * 9 to 14, 17 to 22 and 28 to run and returns Unit for them. The remaining kinds build or fetch a
 * value from target inline.
 */
package app.ui.lambda

import android.os.SystemClock
import android.text.Layout
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import breaks.WordBoundary
import clickable.PressDefaults
import collection.ItemVector
import controls.OffsetState
import controls.SurfaceSelection
import defaults.EmptyValue
import expand.ExpandableState
import focus.Focus
import focus.FocusMode
import focus.Tree
import geometry.Bounds
import geometry.Delta
import graphics.Holder
import graphics.Invalidator
import grid.GridPosition
import grid.GridState
import input.ConnectionHost
import input.Counter
import input.Host
import interop.HostView
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.ui2.ArrangementMeasurer
import layout.SaveableHolder
import list.GroupLeaf
import list.ListPosition
import modifiers.Batch
import modifiers.ModifierKey
import node.Node
import nodes.ElementNode
import nodes.LayerCoordinator
import nodes.LayoutElement
import pointer.PointerNode
import pointer.ScopeHolder
import popup.Popup
import saveable.SaveableRegistry
import scope.TaskScope
import scroll.Pending
import scroll.Request
import scroll.ScrollController
import slots.Provider
import slots.SlotEntry
import tasks.Scheduler
import tasks.Task
import text.TextParagraph
import textlayout.LayoutInfo
import textlayout.LayoutWrapper
import util.Helpers

/**
 * Both fields are fixed at construction, and Lambda(0) declares the zero-argument arity of
 * invoke().
 */
class SwitchedLambda(target: Any?, kind: Int) : Lambda<Any?>(0), () -> Any? {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    /**
     * Kind 0 boxes the scope's context() value as a Float, and every other kind, including 5
     * through invoke, reads the ArrangementMeasurer's currentValue.
     */
    fun getProgress(): Float? {
        return when (kind) {
            0 -> Helpers.boxFloat((target as TaskScope).context())
            else -> (target as ArrangementMeasurer).currentValue()
        }
    }

    /**
     * Kind 3 reads the index of a ListPosition, and every other kind, including 4, reads the index
     * of a GridPosition. The state value must be of that position type.
     */
    fun getCount(): Int? {
        return when (kind) {
            3 -> ((target as GroupLeaf).info.state.value as ListPosition).index
            else -> ((target as GridState).info.state.value as GridPosition).index
        }
    }

    fun run() {
        when (kind) {
            2 -> {
                val pending = target as Pending
                val queue = pending.requests
                // Requests are taken from the newest end. Any request whose bounds are null or
                // need no offset is resumed with success and removed, and the loop stops at the
                // first one that still needs a non-zero offset. For example, with queue [A, B, C],
                // if C needs no offset and B does, then C resumes and A and B stay.
                while (queue.items.isNotEmpty()) {
                    val items = queue.items
                    if (items.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val last = items.size - 1
                    val bounds = (items.content[last] as Request).bounds.invoke() as Bounds?
                    if (bounds != null && !Delta.same(pending.offsetFor(pending.containerSize, bounds), Delta.NONE)) {
                        break
                    }
                    (items.removeAt(items.size - 1) as Request).continuation.resumeWith(Result.success(Unit))
                }
                // Tracking ends only once the current bounds are non-null and need no offset. Null
                // bounds leave it on.
                if (pending.tracking) {
                    val bounds = pending.currentBounds()
                    if (bounds != null && Delta.same(pending.offsetFor(pending.containerSize, bounds), Delta.NONE)) {
                        pending.tracking = false
                    }
                }
                // The status is recomputed after both the queue trim and the tracking update, so
                // it reflects both.
                pending.status.value = Pending.computeStatus(pending)
            }
            9 -> {
                val state = target as ExpandableState
                // The state must hold a Boolean, and each call flips it, so two calls restore the
                // original value.
                val expanded = !(state.expanded.value as Boolean)
                state.expanded.value = expanded
            }
            10 -> {
                // The outer loop repeats while hasChanges reports work, so items added after a
                // drain are handled by another pass.
                do {
                    val scheduler = target as Scheduler
                    synchronized(scheduler.tasks) {
                        // running is set under the tasks lock and reset in finally, so an
                        // exception from a callback cannot leave it true.
                        if (!scheduler.running) {
                            scheduler.running = true
                            try {
                                val tasks = scheduler.tasks
                                val count = tasks.size
                                if (count > 0) {
                                    val content = tasks.content
                                    var index = 0
                                    do {
                                        val task = content[index] as Task
                                        val items = task.items
                                        val size = items.length
                                        // Each task hands every item to its callback in order. It
                                        // clears the items only after all have run, so within a
                                        // pass each item is delivered once.
                                        for (i in 0 until size) {
                                            val item = items.get(i)
                                            task.callback.invoke(item)
                                        }
                                        items.clear()
                                    } while (++index < count)
                                }
                            } finally {
                                scheduler.running = false
                            }
                        }
                    }
                } while (Scheduler.hasChanges(target as Scheduler))
            }
            11 -> {
                // Works in three phases. Event nodes add the Focus targets below them to
                // targetNodes, state nodes then get a mode, and targets are finally refreshed and
                // notified. Each set is cleared after its phase.
                val tree = target as Tree
                for (next in tree.eventNodes) {
                    val node = (next as Node).node
                    if (!node.attached) {
                        throw IllegalStateException("Check failed.")
                    }
                    // This is a depth-first walk over an explicit stack with 16 initial slots.
                    // When the node has no child, c_2.h fills the stack instead of the child.
                    val vector = ItemVector(arrayOfNulls<Node>(16))
                    val child = node.child
                    if (child == null) {
                        com.bumptech.glide.c_2.h(vector, node)
                    } else {
                        vector.add(child)
                    }
                    while (vector.isNotEmpty()) {
                        val popped = vector.removeAt(vector.size - 1) as Node
                        // 0x400 marks nodes of the focus target kind
                        if ((popped.aggregateMask and 0x400) == 0) {
                            // A subtree whose aggregate mask lacks the bit is not walked down here
                            // but passed to c_2.h.
                            com.bumptech.glide.c_2.h(vector, popped)
                            continue
                        }
                        // The walk follows the child chain to the first node whose own kindMask
                        // has 0x400, and stops there whether or not that node is a Focus. For
                        // example, kindMask 0x002 moves on to the child, and 0x402 stops.
                        var current: Node? = popped
                        while (current != null) {
                            if ((current.kindMask and 0x400) != 0) {
                                if (current is Focus) {
                                    tree.targetNodes.add(current)
                                }
                                break
                            }
                            current = current.child
                        }
                    }
                }
                tree.eventNodes.clear()
                val included = LinkedHashSet<Focus>()
                // A detached state node is told Inactive and skipped, so the check just after it
                // is never reached for such a node.
                for (stateNode in tree.stateNodes) {
                    val node = (stateNode as Node).node
                    val attached = node.attached
                    var mode = FocusMode.Inactive
                    if (!attached) {
                        stateNode.onStateChanged(mode)
                        continue
                    }
                    if (!attached) {
                        throw IllegalStateException("Check failed.")
                    }
                    val vector = ItemVector(arrayOfNulls<Node>(16))
                    val child = node.child
                    if (child == null) {
                        com.bumptech.glide.c_2.h(vector, node)
                    } else {
                        vector.add(child)
                    }
                    // focus ends as the last Focus found, and multiple becomes true once a second
                    // one appears. Any found Focus that is also a target goes into included and
                    // clears noneIncluded.
                    var focus: Focus? = null
                    var multiple = false
                    var noneIncluded = true
                    while (vector.isNotEmpty()) {
                        val popped = vector.removeAt(vector.size - 1) as Node
                        if ((popped.aggregateMask and 0x400) == 0) {
                            com.bumptech.glide.c_2.h(vector, popped)
                            continue
                        }
                        var current: Node? = popped
                        while (current != null) {
                            if ((current.kindMask and 0x400) != 0) {
                                if (current is Focus) {
                                    if (focus != null) {
                                        multiple = true
                                    }
                                    if (tree.targetNodes.contains(current)) {
                                        included.add(current)
                                        noneIncluded = false
                                    }
                                    focus = current
                                }
                                break
                            }
                            current = current.child
                        }
                    }
                    // A state node is updated here only when none of its Focus nodes is a target.
                    // Two or more pass a_2.p's result, and one passes its focusState, or Inactive
                    // when that is null.
                    if (noneIncluded) {
                        if (multiple) {
                            mode = androidx.compose.ui.focus.a_2.p(stateNode)
                        } else if (focus != null) {
                            val focusMode = focus.focusState
                            if (focusMode != null) {
                                mode = focusMode
                            }
                        }
                        stateNode.onStateChanged(mode)
                    }
                }
                tree.stateNodes.clear()
                // Detached targets are skipped. An attached target reaches a_2.x only if its
                // focusState changed on refresh or some state node included it.
                for (focus in tree.targetNodes) {
                    if (focus.attached) {
                        val previous = focus.focusState
                        focus.refreshState()
                        if (previous == focus.focusState && !included.contains(focus)) {
                            continue
                        }
                        androidx.compose.ui.focus.a_2.x(focus)
                    }
                }
                tree.targetNodes.clear()
                included.clear()
                // These checks throw if any of the three sets was filled again during this pass.
                if (!tree.eventNodes.isEmpty()) {
                    throw IllegalStateException("Check failed.")
                }
                if (!tree.stateNodes.isEmpty()) {
                    throw IllegalStateException("Check failed.")
                }
                if (!tree.targetNodes.isEmpty()) {
                    throw IllegalStateException("Check failed.")
                }
            }
            12 -> (target as Focus).invalidate()
            13 -> {
                // The flag is set before onInvalidate runs, so the callback already sees
                // invalidated true.
                val invalidator = target as Invalidator
                invalidator.invalidated = true
                invalidator.onInvalidate.invoke()
            }
            14 -> (target as Holder).ready.value = true
            17 -> {
                val state = (target as Provider).state()
                // Every slot is marked dirty. The root requests an update only when its delegate
                // is not already pending, so an outstanding request is not repeated.
                for (entry in state.slots.entries) {
                    (entry.value as SlotEntry).dirty = true
                }
                val root = state.root
                if (!root.delegate.pending) {
                    root.requestUpdate(false)
                }
            }
            18 -> {
                val batch = target as Batch
                // scheduled is cleared first, so the batch counts as unscheduled while it drains.
                batch.scheduled = false
                // The set removes duplicates, so an element node reached through several entries
                // gets update() only once.
                val set = HashSet<ElementNode>()
                val layoutNodes = batch.layoutNodes
                val layoutCount = layoutNodes.size
                // layoutKeys runs in parallel with layoutNodes, so the key at index i goes with
                // the node at index i. The same holds for keys and nodes below.
                val layoutKeys = batch.layoutKeys
                if (layoutCount > 0) {
                    val content = layoutNodes.content
                    var index = 0
                    do {
                        val layoutElement = content[index] as LayoutElement
                        val key = layoutKeys.content[index] as ModifierKey
                        // Collection starts at the head of the element's node chain and is skipped
                        // for a detached head.
                        val node = layoutElement.nodeChain.head as Node
                        if (node.attached) {
                            Batch.collect(node, key, set)
                        }
                    } while (++index < layoutCount)
                }
                layoutNodes.clear()
                layoutKeys.clear()
                val nodes = batch.nodes
                val nodeCount = nodes.size
                val keys = batch.keys
                if (nodeCount > 0) {
                    val content = nodes.content
                    var index = 0
                    do {
                        val node: Node = content[index] as ElementNode
                        val key = keys.content[index] as ModifierKey
                        if (node.attached) {
                            Batch.collect(node, key, set)
                        }
                    } while (++index < nodeCount)
                }
                nodes.clear()
                keys.clear()
                // Updates run only after all four lists have been cleared.
                for (elementNode in set) {
                    elementNode.update()
                }
            }
            19 -> {
                val delegate = (target as LayoutElement).delegate
                // The measure pass is always flagged, and the lookahead pass only when one exists.
                delegate.measurePass.needsUpdate = true
                val lookaheadPass = delegate.lookaheadPass
                if (lookaheadPass != null) {
                    lookaheadPass.needsUpdate = true
                }
            }
            20 -> {
                val outer = (target as LayerCoordinator).outer
                if (outer != null) {
                    outer.refresh()
                }
            }
            21 -> {
                val view = target as AndroidComposeView
                val event: MotionEvent? = view.E0
                if (event != null) {
                    val actionMasked = event.actionMasked
                    // Per MotionEvent, 7 is ACTION_HOVER_MOVE and 9 is ACTION_HOVER_ENTER. Only
                    // for these is the uptime stored in F0 and I0 posted to the view.
                    if (actionMasked == 7 || actionMasked == 9) {
                        view.F0 = SystemClock.uptimeMillis()
                        view.post(view.I0)
                    }
                }
            }
            22 -> (target as androidx.compose.ui.platform.o0_2).b = null
            else -> {
                // This branch serves kind 28 and any other kind that reaches run. Only an attached
                // host re-observes reads with its update callback.
                val host = target as HostView
                if (host.attached) {
                    host.observer.observeReads(host, host.updateCallback, host.update)
                }
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> getProgress()
            1 -> check()
            2 -> {
                run()
                Unit
            }
            3 -> getCount()
            4 -> getCount()
            5 -> getProgress()
            // Kinds 6 and 8 build a new object on each call rather than returning a shared one.
            6 -> SaveableHolder(target as SaveableRegistry, EmptyValue.DEFAULT)
            7 -> (target as SurfaceSelection).current()
            8 -> OffsetState(target as ScrollController, 0.0f)
            9, 10, 11, 12, 13, 14 -> {
                run()
                Unit
            }
            15 -> (target as ScopeHolder).scope
            16 -> (target as PointerNode).scope()
            17, 18, 19, 20, 21, 22 -> {
                run()
                Unit
            }
            23 -> {
                val paragraph = target as TextParagraph
                val textLocale: Locale = paragraph.paragraphIntrinsics.textPaint.textLocale
                val sequence: CharSequence = paragraph.textLayout.text()
                // Each call builds a new WordBoundary from the paint's locale and the laid-out
                // text.
                WordBoundary(textLocale, sequence)
            }
            24 -> {
                val layout: Layout = (target as LayoutWrapper).layout
                LayoutInfo(layout)
            }
            // The service is looked up by its name "input_method", and the non-null cast throws if
            // the lookup returns null.
            25 -> (target as Host).view.context.getSystemService("input_method") as InputMethodManager
            26 -> check()
            // Per Android's BaseInputConnection constructor, false is the fullEditor argument.
            27 -> BaseInputConnection((target as ConnectionHost).view, false)
            28 -> {
                run()
                Unit
            }
            else -> check()
        }
    }

    fun check(): Boolean {
        return when (kind) {
            1 -> {
                val view = target as View
                val tapDelay = PressDefaults.tapDelay
                var parent: ViewParent? = view.parent
                // Walks up the ancestors while they are ViewGroups and returns true at the first
                // one that delays its children's pressed state. A non-ViewGroup parent ends the
                // walk with false.
                while (parent != null && parent is ViewGroup) {
                    if (parent.shouldDelayChildPressedState()) {
                        return true
                    }
                    parent = parent.parent
                }
                false
            }
            26 -> {
                val counter = target as Counter
                // The decrement is stored before the check, so an over-release leaves a negative
                // count and then throws. For example, count 1 becomes 0 and returns true, and
                // count 0 becomes -1 and throws.
                counter.refCountState.value = counter.refCount() - 1
                if (counter.refCount() < 0) {
                    throw IllegalStateException(
                        "AdapterWithRefCount.decrementRefCount called too many times (refCount=" + counter.refCount() + ")"
                    )
                }
                if (counter.refCount() == 0) {
                    counter.adapter.javaClass
                    true
                } else {
                    false
                }
            }
            else -> {
                val popup = target as Popup
                // This is true only when the anchor bounds and the content size are both known.
                Popup.anchorBounds(popup) != null && popup.popupContentSize != null
            }
        }
    }
}
