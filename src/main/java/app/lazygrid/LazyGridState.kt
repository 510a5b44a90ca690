/*
 * Holds the scroll and layout state of a lazy grid and implements Scrollable by forwarding to a
 * DefaultScrollable whose delta callback points back to this object. Layout info, measure pass
 * count, density, orientation, remeasurement, placement, pending measure and the two scroll-edge
 * flags each live in a MutableValue cell. scroll first waits on firstLayoutAwaiter and then hands
 * the block to the scrollable. canScrollForward and canScrollBackward only read their flags.
 * updatePosition re-resolves the stored index from lastKey using a new item provider, keeping the
 * offset.
 */
package app.lazygrid

import animation.AnimationValues
import callbacks.DeltaCallback
import callbacks.SaveCallback
import com.bumptech.glide.e_2
import common.StateBinding
import config.IntPair
import gestures.DefaultScrollable
import gestures.Scrollable
import grid.FloatSpringSpec
import grid.PinnedItemList
import grid.SpringAnimation
import interaction.InteractionTracker
import mutation.MutationPriority
import prefetch.PinnedList
import prefetch.PrefetchHandle
import prefetch.Prefetcher
import runtime.MutableValue
import saving.StateSaver
import snapshot.StateSnapshot
import state.SnapshotSupport
import support.LayoutFunctions
import unit.ScaleFactors
import vectors.ObjectVector

class LazyGridState(initialIndex: Int, initialOffset: Int) : Scrollable {
    var pendingScrollDelta: Float = 0.0f

    companion object {
        @JvmField
        val defaultEntry = IntPair(12, 0)

        @JvmField
        val saver: StateSaver = LayoutFunctions.saverOf(SaveCallback.INSTANCE, AnimationValues.restoreCallback)
    }

    var remeasureRequested: Boolean = false

    /**
     * Seeded from the constructor's initial index and offset; updatePosition later rewrites it.
     */
    val scrollPosition: PinnedItemList = PinnedItemList(initialIndex, initialOffset, 1)

    val layoutInfoState: MutableValue = e_2.v0(GridLayoutInfo.EMPTY)

    val interactionSource = InteractionTracker()

    val measurePassCount: MutableValue = e_2.v0(0)

    val densityState: MutableValue = e_2.v0(ScaleFactors(1.0f, 1.0f))

    val verticalState: MutableValue = e_2.v0(true)

    val scrollableState: DefaultScrollable =
        DefaultScrollable(DeltaCallback(this, 16))

    /**
     * A val with a constant initializer, so it is true for the life of the object.
     */
    val prefetchEnabled: Boolean = true

    var prefetchIndex: Int = -1

    /**
     * Preallocated with 16 null slots.
     */
    val prefetchHandles: ObjectVector<PrefetchHandle?> = ObjectVector(arrayOfNulls<PrefetchHandle>(16))

    val remeasurementState: MutableValue = e_2.v0(null)

    val measureModifier: SpringAnimation = SpringAnimation(this, 1)

    val firstLayoutAwaiter: FloatSpringSpec = FloatSpringSpec()

    val placementState: MutableValue = e_2.v0(AnimationValues.defaultPlacement)

    val pendingMeasureState: MutableValue = e_2.v0(null)

    /**
     * Kotlin runs this block in declaration order, so StateBinding receives this object with the
     * fields above already set and prefetcher, the scroll-edge flags and pinnedList still unset.
     */
    init {
        StateBinding(this)
    }

    val prefetcher: Prefetcher = Prefetcher()

    val canScrollForwardState: MutableValue = e_2.v0(false)

    val canScrollBackwardState: MutableValue = e_2.v0(false)

    val pinnedList: PinnedList = PinnedList()

    override fun canScrollForward(): Boolean {
        return canScrollForwardState.value as Boolean
    }

    override fun canScrollBackward(): Boolean {
        return canScrollBackwardState.value as Boolean
    }

    override suspend fun scroll(priority: MutationPriority, block: suspend (Any?) -> Unit) {
        // Scrolling waits until the first layout has happened.
        firstLayoutAwaiter.awaitReady()
        scrollableState.scroll(priority, block)
    }

    override fun isScrollInProgress(): Boolean {
        return scrollableState.isScrollInProgress()
    }

    override fun dispatchRawDelta(f: Float): Float {
        return scrollableState.dispatchRawDelta(f)
    }

    fun isVertical(): Boolean = verticalState.value as Boolean

    fun updatePosition(itemProvider: ItemProvider) {
        val position: PinnedItemList = this.scrollPosition

        // enter makes the snapshot current and returns the previous one. The nested finally blocks
        // restore that previous snapshot and dispose this one, even when resolveIndex or update
        // throws.
        val snapshot: StateSnapshot = SnapshotSupport.takeSnapshot()

        try {
            val previous = snapshot.enter()
            try {
                // The index is resolved from lastKey and the current index value, while the
                // current offset is carried over as is.
                position.update(
                    LayoutFunctions.resolveIndex(
                        itemProvider,
                        position.lastKey,
                        (position.indexState.value as ItemIndex).value
                    ),
                    position.offset()
                )
            } finally {
                StateSnapshot.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
    }
}
