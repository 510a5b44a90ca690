/*
 * One function object stands in for several single-argument callbacks, chosen by kind and fed from
 * five stored slots. Kinds 0 and 2 build DisposableEffect results: kind 0 registers an
 * activity-result launcher into a holder, and kind 2 attaches a popup view to its window. Kind 1
 * draws a text cursor over the content, kind 3 hands a navigation entry to the controller together
 * with the entries before it, kind 4 copies configuration into a tracker, and any other kind
 * places three placeables. What each slot holds depends on the kind, so every cast must match the
 * constructor that built the instance.
 */
package app.compose

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// Merged lambda implementations; the kind selects which one runs
internal class ComposeLambda private constructor(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?
) : (Any?) -> Any? {

  // Shared constructor for every kind except the popup effect
  constructor(
      thisRef: Any?,
      registry: Any?,
      key: Any?,
      contract: Any?,
      holder: Any?,
      kind: Int
  ) : this(
      kind = kind,
      arg0 = thisRef,
      arg1 = registry,
      arg2 = key,
      arg3 = contract,
      arg4 = holder
  )

  // Popup DisposableEffect
  constructor(
      parent: PopupLayout,
      lambda: (() -> Unit)?,
      factory: PopupProperties,
      layout: String,
      container: LayoutDirection
  ) : this(
      kind = 2,
      arg0 = parent,
      arg1 = lambda,
      arg2 = layout,
      arg3 = factory,
      arg4 = container
  )

  /**
   * Kinds 0 and 2 share createEffect, which tells them apart only by checking kind == 0; every
   * other kind goes through invokeOther.
   */
  @SuppressWarnings("LongMethod")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> createEffect(scope = p1 as DisposableEffectScope)
      @Suppress("KotlinConstantConditions")
      2 -> createEffect(scope = p1 as DisposableEffectScope)
      else -> invokeOther(p1)
    }
  }

  fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {

    // Any kind other than 0 that reaches this point is handled as the popup case, so createEffect
    // must only be called for kinds 0 and 2.
    if (kind == 0) {
      val holder = arg0 as AnyHolder
      // The launcher is registered under the arg2 key with the given contract and a Callback
      // wrapping the arg4 state, and it is kept on the holder so the returned disposal result can
      // reach it.
      holder.launcher =
          (arg1 as ActivityResultRegistry).register(
              arg2 as String,
              arg3 as ActivityResultContract<Any?, Any?>,
              Callback(arg4 as State<*>)
          )

      return DisposeResult(holder, 0)
    } else {
      val view = arg0 as PopupLayout

      val layoutParams: WindowManager.LayoutParams = view.params
      // The view is attached with its current params first; updateParameters runs only once the
      // view is in the window.
      view.windowManager.addView(view, layoutParams)

      // The popup constructor put the String in arg2 and the properties in arg3, so the slots are
      // read back out of order here to match updateParameters.
      view.updateParameters(
          arg1 as (() -> Unit)?,
          arg3 as PopupProperties,
          arg2 as String,
          arg4 as LayoutDirection
      )
      return DisposeResult(view, 12)
    }
  }

  @Suppress("CyclomaticComplexMethod", "LongMethod")
  @SuppressWarnings("LongMethod")
  private fun invokeOther(p1: Any?): Any? {
    when (kind) {
      1 -> {

        val drawScope = p1 as ContentDrawScope
        // The content is drawn first so the cursor line lands on top of it.
        drawScope.drawContent()

        // The animated value is clamped to 0..1 so it can serve directly as the line alpha, and a
        // fully transparent cursor skips the rest of the work.
        val alpha =
            ((arg0 as Animatable<*, *>).value as Number).toFloat().coerceIn(
                minimumValue = 0f,
                maximumValue = 1f
            )
        if (alpha == 0f) return Unit

        val mapping = arg1 as OffsetMapping
        val selection = (arg2 as TextFieldValue).selection

        // The selection start is an offset in the original text, so it is mapped into the
        // transformed text before the layout is asked for a cursor rectangle; without a layout
        // result an empty rectangle at the origin is used.
        val cx = mapping.originalToTransformed(selection.start)
        val pos = (arg3 as TextFieldState).layoutResult
        val bounds = pos?.value?.getCursorRect(cx) ?: Rect(0f, 0f, 0f, 0f)

        val thickness = with(drawScope) { DefaultCursorThickness.toPx() }

        // Adding half the stroke width puts the line's left edge on the rectangle's left edge, and
        // x is capped so the stroke stays inside the width. Example: width 100 and thickness 2
        // give r 1 and max 99, so a left edge of 99.5 gives 100.5, which is capped to 99.
        val r = thickness / 2

        var x = bounds.left + r
        val max = drawScope.size.width - r
        if (x > max) x = max

        val start = Offset(x, bounds.top)
        val end = Offset(x, bounds.bottom)

        drawScope.drawLine(
            brush = arg4 as Brush,
            start = start,
            end = end,
            strokeWidth = thickness,
            alpha = alpha
        )
        return Unit
      }
      3 -> {

        // The shared flag is set, then the entries from the last consumed index up to and
        // including this entry are collected, and the shared index moves past the entry. Example:
        // a last index of 1 and an entry at index 3 give entries 1 to 3 and move the index to 4.
        // An entry missing from the list gives an empty list and leaves the index unchanged.
        // Entries must arrive in list order, or subList gets a start beyond its end.
        val entry = p1 as NavBackStackEntry
        (arg0 as Ref.BooleanRef).element = true

        val backstack = arg1 as List<NavBackStackEntry>
        val index = backstack.indexOf(entry)
        val layerList =
            if (index == -1) emptyList()
            else {
              val lastIndex = arg2 as Ref.IntRef
              val nextIndex = index + 1
              val restored = backstack.subList(lastIndex.element, nextIndex)
              lastIndex.element = nextIndex
              restored
            }
        (arg3 as NavController).addEntryToBackStack(entry.destination, arg4 as Bundle?, entry, layerList)
        return Unit
      }
      4 -> {
        // Most fields are copied only while tracker.c is false, so once it is set they keep their
        // earlier values. H, x, the tracker.b or tracker.e.e calls driven by d() and o(), B and
        // the plugin loop run regardless.
        val tracker = p1 as vh.p_2
        tracker.j = arg0 as vh.m_2

        val config = arg1 as vh.q_2
        val provider = arg2 as vh.k_2

        config.r().let { if (!tracker.c) tracker.v = it }
        config.c().let { if (!tracker.c) tracker.l = it }
        tracker.H = config.e()
        config.k().let { if (!tracker.c) tracker.I = it }
        config.l().let { if (!tracker.c) j1.c_2.i = it ?: s5.d_2() }

        val sessionEnabled = config.q()
        // The tracker lock makes x and k change together. Turning the feature off calls c(true) on
        // an existing k, passes the pause message to j1.c_2.J and clears k. Turning it on with no
        // k creates one from d, m, n, o, a and the callbacks. Because m and n are assigned only
        // further down, a k created here uses their previous values.
        synchronized(tracker) {
          tracker.x = sessionEnabled
          val session = tracker.k
          if (session != null && !sessionEnabled) {
            session.c(true)
            j1.c_2.J(vh.p_2.J, "Session checking has been paused.")
            tracker.k = null
          } else if (session == null && sessionEnabled) {
            val fallback = arrayOfNulls<Runnable>(4)
            val callbacks = tracker.w
            // Only a full set of four callbacks is passed on
            val sessionCallbacks = if (callbacks.size == 4) callbacks else fallback
            tracker.k = th.a_2.r.h(tracker.d, tracker.m, tracker.n, tracker.o, tracker.a, sessionCallbacks)
          }
        }

        config.b().let { if (!tracker.c) tracker.A = it }
        config.m().let { if (!tracker.c) tracker.z = it }
        config.h().let { if (!tracker.c) tracker.y = it }

        if (config.d()) {
          tracker.b(uh.b_2())
        } else {
          tracker.e.e("DeepLinkContext")
        }
        if (config.o()) {
          tracker.b(vh.j_2())
        } else {
          tracker.e.e(vh.j_2.a.g())
        }

        config.p().let { if (!tracker.c) tracker.t = it }
        config.j().let { if (!tracker.c) tracker.r = it }
        provider.b().i().let { if (!tracker.c) tracker.s = it }
        config.g().let { if (!tracker.c) tracker.p = it }
        config.f().let { if (!tracker.c) tracker.q = it }

        // Unlike the other fields, u can still change after tracker.c is set: a different value is
        // stored and, when k exists, its h flag is set to true; an equal value does nothing.
        config.s().let {
          val finished = tracker.c
          if (!finished) {
            tracker.u = it
          } else if (tracker.u != it && finished) {
            tracker.u = it
            val session = tracker.k
            if (session != null) session.h.set(true)
          }
        }

        config.r().let { if (!tracker.c) tracker.v = it }

        val gdpr = arg3 as rh.a_2
        // B is replaced only when gdpr.A is non-null; otherwise its previous value stays.
        if (gdpr.A != null) {
          tracker.B = m5.i_2(gdpr.a(), gdpr.c(), gdpr.d(), gdpr.b())
        }

        val sessionConfig = arg4 as th.b_2
        val unit = TimeUnit.SECONDS
        // Both sessionConfig values are read through a(TimeUnit.SECONDS) before they are stored in
        // n and m.
        sessionConfig.a().a(unit).let { if (!tracker.c) tracker.n = it }
        sessionConfig.b().a(unit).let { if (!tracker.c) tracker.m = it }

        // Each plugin is added through tracker.b, built from its a field and its converted b
        // field.
        for (plugin in provider.k as ArrayList<sh.b_2>) {
          tracker.b(uh.e_2(plugin.a, m5.c_2(sh.a_2(plugin.b))))
        }

        return Unit
      }
      else -> {

        // The arg1 list must not be empty, because its size divides t0's width. The division is
        // integer division, and the state value scales the result to an x offset. Example: width
        // 300 and 3 items give div 100, and a value of 1.5 places t1 at x 150.
        val scope = p1 as Placeable.PlacementScope

        val t0 = (arg0 as Placeable)
        val div = t0.width / (arg1 as List<*>).size

        val t1 = (arg2 as Placeable)

        val nextFloat = ((arg4 as State<*>).value as Number).toFloat()

        val i = (nextFloat * div).toInt()

        val t2 = (arg3 as Placeable)

        val b = IntOffset.Zero

        // t1 is placed first and t0 last; placement order sets draw order, so t0 ends up above t1
        // and t2.
        with(scope) {
          t1.placeRelative(x = i, y = 0)

          t2.placeRelative(b)

          t0.placeRelative(b)
        }

        return Unit
      }
    }
  }
}
