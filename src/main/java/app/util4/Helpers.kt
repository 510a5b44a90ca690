/*
 * Gathers small static adapters: modifier and layout glue, builders that insert lazy list and grid
 * items, label builders that append to a StringBuilder, iterators over single provider instances,
 * and int-to-name lookup tables. Most forward to another object with one argument fixed. Of the
 * lookup tables, three return the text "null" for an unknown code and five throw
 * NullPointerException.
 */
package app.util4

import cp.Function2
import cp.OneArgLambda
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.coroutines.Continuation
import o1.DensityScope
import o1.Measurable
import o1.MeasureResult
import qr.PrimaryProvider
import r0.ComposableNode
import ro.EmptyMap
import handler.PrimaryProviderImpl
import handler.SecondaryProviderImpl
import app.ui.lambdas.ConstantOrEqualsFunction
import td.UnusedType
import app.transfer.ui.Priority
import v.PriorityRunner
import v.Runner
import vr.SecondaryProvider
import w0.CombinedModifier
import androidx.compose.ui.Modifier
import w0.ModifierCompanion
import w0.ReadOnlyList
import x.ElementFactory
import x.LayoutModifierNode
import x.PlacementBlock
import x.WeightScope
import x.WeightScopeImpl
import x.WeightedModifiers
import y.ItemContent
import y.LazyItem
import y.LazyListScope
import app.lazygrid.GridItem
import app.lazygrid.GridScope

object Helpers {

    /**
     * Hands the list to the predicate and casts its answer to Boolean; a non-Boolean answer
     * throws.
     */
    @JvmStatic fun elementAll(trash: ReadOnlyList, input: OneArgLambda): Boolean {
        return input.invoke(trash) as Boolean
    }

    /**
     * Applies the operation once to the initial value and the list, which is a fold over a single
     * element.
     */
    @JvmStatic fun elementFoldIn(value: ReadOnlyList, initial: Any?, operation: Function2): Any? {
        return operation.invoke(initial, value)
    }

    @JvmStatic fun measureLayout(wrapper: LayoutModifierNode, scope: DensityScope, measurable: Measurable, constraints: Long): MeasureResult {
        // The child constraints from the node are merged with the incoming ones before the
        // measurable is measured.
        val childConstraints = wrapper.measureChild(scope, measurable, constraints)
        wrapper.reset()
        val placeable = measurable.measure(kotlin.jvm.internal.h_2.d0(constraints, childConstraints))
        val width = placeable.width
        val height = placeable.height
        val placement = PlacementBlock(placeable, 1)
        // The layout takes the placeable's width and height, an empty map, and a block that places
        // that placeable.
        return scope.Layout(width, height, EmptyMap, placement)
    }

    @JvmStatic fun combineModifiers(combinedModifier: Modifier, modifier: Modifier): Modifier {
        // Combining with ModifierCompanion returns the first modifier unchanged rather than
        // wrapping it.
        return if (modifier !== ModifierCompanion) CombinedModifier(combinedModifier, modifier) else combinedModifier
    }

    @JvmStatic fun withDefaultPriority(completable: Runner, transform: Function2, continuation: Continuation<Any?>): Any? {
        // Only the priority is fixed here; the transform and continuation pass straight through.
        return completable.withContext(Priority.Default, transform, continuation)
    }

    // Adds a single item to the list scope.
    @JvmStatic fun addListItem(lazyListScope: LazyListScope, composable: ComposableNode) {
        // The item is inserted at index 1 of the items list rather than appended.
        val lambda = ItemContent(composable, 0)
        val content = com.bumptech.glide.e_2.y(lambda, true, -735119482)
        lazyListScope.items.add(1, LazyItem(null, ConstantOrEqualsFunction(null, 2), content))
    }

    // Adds a single item to the grid scope.
    @JvmStatic fun addGridItem(holder: GridScope, firstMapKey: OneArgLambda?, type: String?, composable: ComposableNode) {
        // Unlike the list variant, this also builds a key lookup from firstMapKey and the type.
        val content = ElementFactory(firstMapKey, 1)
        val getKey = ConstantOrEqualsFunction(type, 4)
        val lambda = ItemContent(composable, 1)
        val itemContent = com.bumptech.glide.e_2.y(lambda, true, -1504808184)
        val item = GridItem(null, content, getKey, itemContent)
        holder.items.add(1, item)
        // The flag stays set after the first grid item; nothing here clears it.
        holder.hasCustomItems = true
    }

    @JvmStatic fun formatDoubleDamageLabel(boss: StringBuilder, clazz: Int, kJvmDefaultCompatibility: Char): String {
        // Returns the whole builder content, so text already in the builder comes before the int
        // and char.
        boss.append(clazz)
        boss.append(kJvmDefaultCompatibility)
        return boss.toString()
    }

    @JvmStatic fun formatDoubleIntLabel(i: StringBuilder, kotlinEnumEntriesInterface: Int, enumEntriesImpl: String): String {
        i.append(kotlinEnumEntriesInterface)
        i.append(enumEntriesImpl)
        return i.toString()
    }

    @JvmStatic fun formatMapLabel(`$this$map`: StringBuilder, map: Map<*, *>, other: Char): String {
        // The map is appended through its toString form.
        `$this$map`.append(map)
        `$this$map`.append(other)
        return `$this$map`.toString()
    }

    @JvmStatic fun loadPrimaryProviders(): Iterator<Any?> {
        // The iterator holds exactly one new instance; any Throwable while creating it is rethrown
        // as ServiceConfigurationError with the original as its cause.
        return try {
            Arrays.asList<PrimaryProvider>(PrimaryProviderImpl()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic fun noOp() {
    }

    // Rejects any non-null value.
    @JvmStatic fun requireAbsent(value: UnusedType?) {
        // Only null passes; any instance is rejected with ClassCastException.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic fun loadSecondaryProviders(): Iterator<Any?> {
        return try {
            // Same failure wrapping as loadPrimaryProviders, for a single SecondaryProviderImpl.
            Arrays.asList<SecondaryProvider>(SecondaryProviderImpl()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic fun doNothing() {
    }

    @JvmStatic fun runWithDefaultPriority(completable: PriorityRunner, transform: Function2, continuation: Continuation<Any?>): Any? {
        return completable.run(Priority.Default, transform, continuation)
    }

    @JvmStatic fun internal_codeToString(tag: Int): String {
        // Codes outside 1 to 4 give the four-letter string "null", not a null reference.
        return when (tag) {
            1 -> "MEMORY_CACHE"
            2 -> "MEMORY"
            3 -> "DISK"
            4 -> "NETWORK"
            else -> "null"
        }
    }

    @JvmStatic fun soleElement(value: Int): String {
        // Example: 3 gives WARN and 7 gives EMERGENCY, which comes after TRACE; 0 or 8 give
        // "null".
        return when (value) {
            1 -> "CRITICAL"
            2 -> "ERROR"
            3 -> "WARN"
            4 -> "INFO"
            5 -> "DEBUG"
            6 -> "TRACE"
            7 -> "EMERGENCY"
            else -> "null"
        }
    }

    @JvmStatic fun internal_combined(type: Int): String {
        return when (type) {
            1 -> "SOURCE"
            2 -> "TRANSFORMED"
            3 -> "NONE"
            else -> "null"
        }
    }

    @JvmStatic fun regions(modifier: Modifier, fraction: Float): Modifier {
        // Passes the fraction with the boolean argument fixed to true.
        return WeightedModifiers.weight(modifier, fraction, true)
    }

    @JvmStatic fun scopeWeight(compilation: WeightScope, length: Modifier, offset: Float): Modifier {
        // The scope must be a WeightScopeImpl or the cast throws.
        return (compilation as WeightScopeImpl).weight(length, offset, true)
    }

    @JvmStatic fun featureName(currentSegment: Int): String {
        // Unknown codes throw NullPointerException instead of returning a marker string.
        return when (currentSegment) {
            1 -> "Logging"
            2 -> "Crash Reporting"
            3 -> "Tracing"
            4 -> "RUM"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic fun internal_nameFromOrdinal(attr: Int): String {
        // Same code order as soleElement but lower case, and an unknown code throws instead of
        // returning "null".
        return when (attr) {
            1 -> "critical"
            2 -> "error"
            3 -> "warn"
            4 -> "info"
            5 -> "debug"
            6 -> "trace"
            7 -> "emergency"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic fun trackName(j: Int): String {
        // Codes 1 to 3 only; 0 or 4 throw NullPointerException.
        return when (j) {
            1 -> "logs"
            2 -> "rum"
            3 -> "spans"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic fun entryPointName(currentEntry: Int): String {
        // Six codes from 1 to 6; any other value throws.
        return when (currentEntry) {
            1 -> "Onboarding"
            2 -> "WePlans"
            3 -> "Send: Size Limit"
            4 -> "Send: Password"
            5 -> "Send: Expiry"
            6 -> "Transfer Details: Expiry"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic fun getPurchaseStepName(position: Int): String {
        // Example: 4 gives Purchase Failed, and 6 throws NullPointerException.
        return when (position) {
            1 -> "Plan"
            2 -> "Sales Page"
            3 -> "Subscribe"
            4 -> "Purchase Failed"
            5 -> "Purchase Cancelled"
            else -> throw NullPointerException()
        }
    }
}
