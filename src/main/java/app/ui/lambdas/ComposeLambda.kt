/*
 * Runs one of seven composable bodies, chosen by kind. The four Any? slots target, key, value and
 * block mean something different for each kind. The Function2 invoke casts its arguments and
 * passes them to the typed invoke, which switches on kind. Kind 0 builds a layout node itself: it
 * animates an alpha from the transition and value, caches a graphics-layer lambda, and emits
 * content that receives value. The other kinds pass the slots on to another composable with
 * reshaped flags, and kinds 0, 1 and 3 may return early after testing changed.
 */
package app.ui.lambdas

import androidx.compose.ui.platform.l2_2
import app.transfer.e4_2
import app.transfer.i3_2
import app.transfer.k2_2
import kotlin.jvm.internal.Lambda
import app.ui.lambda.l1_2
import app.ui.lambda.p1_2
import app.ui.lambda.s1_2
import app.ui.lambda.u1_2

/**
 * Composable lambdas that share one class; [kind] selects which body runs.
 */
class ComposeLambda private constructor(
    val kind: Int,
    val target: Any?,
    val key: Any?,
    val value: Any?,
    val block: Any?,
    val flags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Takes flags first and allows any kind. block must be a Function, but the typed invoke still
     * casts it per kind.
     */
    constructor(flags: Int, kind: Int, target: Any?, key: Any?, value: Any?, block: Function<*>) :
        this(kind, target, key, value, block, flags)

    /**
     * Fixes kind 2, whose branch calls b on target directly with value, key and block in that
     * order.
     */
    constructor(target: r0.b_2, value: Any?, key: Any?, block: Any?, flags: Int) :
        this(2, target, key, value, block, flags)

    /**
     * Fixes kind 0: target is the transition, key is the argument to the spec lambda, value is the
     * state whose visibility is animated, and block is the content.
     */
    constructor(target: p1_2, flags: Int, key: t.b0_2, value: Any?, block: Function3<*, *, *, *>) :
        this(0, target, key, value, block, flags)

    /**
     * Bridges the erased Function2 call. p1 must be a k0.j_2 and p2 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as k0.j_2, (p2 as Number).toInt())
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: k0.j_2, changed: Int) {
        // The base modifier that kinds 0 and 3 build their own modifiers on.
        val emptyModifier = w0.i_2.A
        when (kind) {
            0 -> {
                // z() is consulted only when changed and 0xb equals 2. For example, changed = 2
                // qualifies, while changed = 3 gives 3 and the full body runs.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as k0.a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                // Fades the content for [value] in or out depending on whether it is the shown state.
                val transition = target as p1_2
                // Its invoke result is cast to t.b0_2 and used as the animation spec passed to Z
                // below.
                val specLambda = AnimationSpecLambda(key as t.b0_2, 1)
                val contentChanged = flags and 0xe
                val composerImpl = composer as k0.a0_2
                composerImpl.a0(-1338768149)
                val converter: s1_2 = u1_2.a
                val shifted = contentChanged shl 3
                // contentChanged is at most 0xe, so shifted is at most 0x70, and the three upper
                // masks add nothing. For flags = 0xe this yields 0xe. The shr 3 and 0x70 passed to
                // the spec lambda is therefore 0.
                val animationChanged =
                    (shifted and 0xe000) or ((contentChanged and 0xe) or (shifted and 0x380) or (shifted and 0x1c00))
                composerImpl.a0(-142660079)
                val currentState = transition.b()
                composerImpl.a0(-438678252)
                // Alpha is 1 when the transition's current state equals value and 0 otherwise.
                // With states A and B, value A, current A and target B, the content fades from 1
                // to 0.
                val initialAlpha = if (currentState == value) 1.0f else 0.0f
                composerImpl.s(false)
                val targetState = transition.d()
                composerImpl.a0(-438678252)
                val targetAlpha = if (targetState == value) 1.0f else 0.0f
                composerImpl.s(false)
                // Receives both end values, the spec and the converter, and returns the l1_2 that
                // the layer lambda reads.
                val alpha: l1_2 = gg.b_2.Z(
                    transition,
                    initialAlpha,
                    targetAlpha,
                    specLambda.invoke(transition.c(), composer, animationChanged shr 3 and 0x70) as t.b0_2,
                    converter,
                    "FloatAnimation",
                    composer
                )
                composerImpl.s(false)
                composerImpl.s(false)
                composerImpl.a0(1157296644)
                val alphaChanged = composerImpl.f(alpha)
                var layerBlock = composerImpl.C()
                // A new GraphicsLayerLambda is built and passed to l0 only when f reports that
                // alpha changed, or when C() returns the gr.a1_2.F marker. Otherwise the
                // previously stored lambda is reused.
                if (alphaChanged || layerBlock === gr.a1_2.F) {
                    layerBlock = GraphicsLayerLambda(alpha, 0)
                    composerImpl.l0(layerBlock)
                }
                composerImpl.s(false)
                val modifier = androidx.compose.ui.graphics.a_2.j(emptyModifier, layerBlock as Function1<Any?, Any?>)
                val content = block as Function3<Any?, Any?, Any?, Any?>
                composerImpl.a0(733328855)
                val measurePolicy = x.t_2.c(tp.c_2.H, false, composer)
                composerImpl.a0(-1323940314)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2
                val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2
                val viewConfiguration = composerImpl.l(androidx.compose.ui.platform.f1_2.p) as l2_2
                val nodeFactory = q1.h_2.b
                val materializer = androidx.compose.ui.layout.a_2.k(modifier)
                // The node can only be emitted when composerImpl.a is a k0.d_2. Otherwise p0()
                // runs and a NullPointerException ends the call.
                if (composerImpl.a !is k0.d_2) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // When L is set, a new node is created from nodeFactory; otherwise n0() is called
                // instead.
                if (composerImpl.L) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                composerImpl.x = false
                // Each of measurePolicy, density and layoutDirection is paired with its own q1.h_2
                // member. Changing the pairing would attach a value to the wrong property.
                com.bumptech.glide.e_2.E0(composer, measurePolicy, q1.h_2.e)
                com.bumptech.glide.e_2.E0(composer, density, q1.h_2.d)
                com.bumptech.glide.e_2.E0(composer, layoutDirection, q1.h_2.f)
                ob.a_2.v(
                    0,
                    materializer,
                    ob.a_2.q(composer, viewConfiguration, q1.h_2.g, composerImpl, composer),
                    composer,
                    composerImpl,
                    2058660585
                )
                composerImpl.a0(-2137368960)
                // Bits 12 to 14 of flags become bits 4 to 6 for the content. For example, flags =
                // 0xe000 gives 0x70, while flags = 0x1c00 gives 0.
                content.invoke(value, composer, flags shr 9 and 0x70)
                composerImpl.s(false)
                ob.a_2.z(composerImpl, false, true, false, false)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as k0.a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                k2_2.a(
                    target as t.s0_2?,
                    key as k0.g1_2?,
                    value as w0.l_2?,
                    block as Function3<Any?, Any?, Any?, Any?>?,
                    composer,
                    (flags shr 6 and 0x1c00) or ((flags and 0x380) or 0x30),
                    0
                )
                return
            }
            2 -> {
                (target as r0.b_2).b(value, key, block, composer, flags or 1)
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as k0.a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                // target may be null, because the cast is nullable, and is combined with
                // emptyModifier by P.
                val modifier = gf.n0_2.P(emptyModifier, target as x.x0_2?)
                val first = key as Function2<Any?, Any?, Any?>?
                val second = value as Function2<Any?, Any?, Any?>?
                val content = block as Function3<Any?, Any?, Any?, Any?>?
                val shifted = flags shr 3
                gg.b_2.n(
                    first,
                    modifier,
                    second,
                    content,
                    composer,
                    (shifted and 0x1c00) or ((flags and 0xe) or (shifted and 0x380)),
                    0
                )
                return
            }
            4 -> {
                // Kinds 4, 5 and the default branch pass the four slots through unchanged with bit
                // 0 of flags set. They do not reshape the bits.
                il.a1_2.a(
                    target as List<*>?,
                    key as i3_2?,
                    value as Function1<Any?, Any?>?,
                    block as Function2<Any?, Any?, Any?>?,
                    composer,
                    flags or 1
                )
                return
            }
            5 -> {
                il.a1_2.l(
                    target as dl.t_2?,
                    key as e4_2?,
                    value as Function0<Any?>?,
                    block as Function0<Any?>?,
                    composer,
                    flags or 1
                )
                return
            }
            else -> {
                kotlin.jvm.internal.h_2.M(
                    target as ll.d0_2?,
                    key as ll.c0_2?,
                    value as Function1<Any?, Any?>?,
                    block as Function2<Any?, Any?, Any?>?,
                    composer,
                    flags or 1
                )
                return
            }
        }
    }
}
