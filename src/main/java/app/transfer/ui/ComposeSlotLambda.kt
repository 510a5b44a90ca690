/*
 * Bundles many small composable bodies behind one two-argument function type. Each instance holds
 * a kind code, two untyped payloads and an int, and the methods cast the payloads back to what
 * that kind needs. The generic invoke handles kind 2 itself: it builds a kind-1 instance around
 * contentFactory, hands it to the scope's a call, then delegates to content.e. Every other kind
 * goes to the composer-taking invoke, which switches on kind. Several branches test flags first
 * and may call U() and return early. The flag words passed on are cut from changed by shifts and
 * masks.
 */
package app.transfer.ui

import androidx.compose.ui.platform.AndroidComposeView

import com.dorterel.transfer.core.models.SnackbarMessage
import com.dorterel.transfer.core.models.transfercontent.TransferInfoExpiryData
import com.dorterel.transfer.core.models.transfercontent.TransferInfoUIModel
import com.dorterel.transfer.core.models.transfercontent.TransferMultipleRecipientsUIModel

import app.transfer.c4_2
import app.transfer.e4_2
import app.transfer.o4_2
import app.transfer.q4_2
import app.transfer.v7_2
import app.transfer.x7_2

import java.util.Arrays

import kotlin.jvm.internal.Lambda

// kind selects which composable body this instance runs
class ComposeSlotLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Fixed at construction: 7 from the first constructor, 9 from the Float-state constructor, and
     * any value from the four-argument one. Values not listed in the composer method, 29 and up
     * included, fall to its else branch.
     */
    val kind: Int
    /**
     * Second payload, whose type depends on kind. For example, it is a nullable body for kind 7, a
     * state read as a Float for kind 9, and the x.w_2 argument for kind 1.
     */
    val contentFactory: Any?
    val content: Any?
    val changed: Int

    /**
     * Builds kind 7. A null contentFactory makes that branch call e0.c_2.b with content instead of
     * the factory.
     */
    constructor(
        contentFactory: ((k0.j_2, Int) -> Unit)?,
        content: w0.l_2,
        changed: Int
    ) : super(2) {
        kind = 7
        this.contentFactory = contentFactory
        this.content = content
        this.changed = changed
    }

    /**
     * Only kind 2 returns a value other than Unit, namely the result of content.e.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        when (kind) {
            2 -> {
                val scope = first as o1.w_2
                val constraints = (second as j2.a_2).a
                // The kind-1 child built below gets contentFactory as its body and this x.w_2 as
                // its argument. This matches how kind 1 calls content with contentFactory.
                val boxScope = x.w_2(scope, constraints)
                val measurables = scope.a(
                    unit,
                    com.bumptech.glide.e_2.y(
                        ComposeSlotLambda(contentFactory as Function3<*, *, *, *>, boxScope, changed, 1),
                        true,
                        -1945019079
                    )
                )
                // content.e receives the scope, whatever scope.a returned and the same value read
                // from second.a, so all three come from this call's arguments.
                return (content as o1.d0_2).e(scope, measurables, constraints)
            }

            else -> {
                // Every kind other than 2 comes here. second must be a Number, and it is narrowed
                // to Int as the flags.
                invoke(first as k0.j_2, (second as Number).toInt())
                return unit
            }
        }
    }

    /**
     * Stores the state in contentFactory, where kind 9 reads its value as a Number and converts it
     * to Float.
     */
    constructor(content: Function3<*, *, *, *>, changed: Int, state: k0.w2_2) : super(2) {
        kind = 9
        this.content = content
        this.changed = changed
        this.contentFactory = state
    }

    /**
     * General constructor for all other kinds, including the kind-1 child built in kind 2.
     */
    constructor(content: Any?, contentFactory: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.content = content
        this.contentFactory = contentFactory
        this.changed = changed
    }

    /**
     * flags is used only by the early-return checks. The flags handed to each body are derived
     * from changed instead.
     */
    fun invoke(composer: k0.j_2, flags: Int) {
        // C() results are compared to this value by identity to decide whether a callback must be
        // built and stored.
        val empty = gr.a1_2.F
        when (kind) {
            // Forwarding kinds pass changed or 1, which sets bit 0: 6 becomes 7, and 7 stays 7.
            0 -> ae.a_2.d(
                content as w0.l_2, contentFactory as Function1<*, *>, composer,
                com.bumptech.glide.e_2.H0(changed or 1)
            )

            // Runs the child made by kind 2, where content is the three-argument body. For
            // example, changed 0x1C00 gives (0x1C00 shr 6) and 0x70 = 0x70.
            1 -> {
                // The 0xb mask keeps bits 0, 1 and 3. Flags 2 or 6 pass the test, and U() replaces
                // the body when z() is true, while flags 3 always runs the body.
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                (content as (x.w_2, k0.j_2, Int) -> Unit).invoke(
                    contentFactory as x.w_2, composer, (changed shr 6) and 0x70
                )
            }

            // Passes changed unmodified as the second argument and a literal 0 last, instead of a
            // derived flag word.
            3 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                ((content as a0.f_2).c as y.l_2).c.invoke(contentFactory as y.g_2, changed, composer, 0)
            }

            4 -> ae.a_2.m(
                content as y.s_2, contentFactory as y.n0_2, composer,
                com.bumptech.glide.e_2.H0(changed or 1)
            )

            5 -> qr.z_2.j(
                content as z.p_2, contentFactory as z.n0_2, composer,
                com.bumptech.glide.e_2.H0(changed or 1)
            )

            6 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                // Creates a t0.h_2 through il.a1_2.w0 between a0 and s(false), and sets its c from
                // impl.l(t0.n_2.a).
                val holder = content as a0.e0_2
                val impl = composer as k0.a0_2
                impl.a0(15454635)
                val saveableHolder = il.a1_2.w0(arrayOfNulls<Any>(0), t0.h_2.d.t(), t0.i_2.A, impl, 4) as t0.h_2
                saveableHolder.c = impl.l(t0.n_2.a) as t0.k_2
                impl.s(false)
                // Published before the body runs, so the body sees the new value through holder.
                // The body's flags are ((changed shl 3) and 0x70) or 8, so 0xE gives 0x78.
                holder.b.value = saveableHolder
                (contentFactory as (a0.e0_2, k0.j_2, Int) -> Unit).invoke(
                    holder, composer, ((changed shl 3) and 0x70) or 8
                )
            }

            7 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                // A null factory selects e0.c_2.b under key 1275643833; otherwise the factory runs
                // under key 1275643903. Changed 0x70 gives the first path 0xE and the second path
                // 0.
                val factory = contentFactory as ((k0.j_2, Int) -> Unit)?
                if (factory == null) {
                    val impl = composer as k0.a0_2
                    impl.a0(1275643833)
                    e0.c_2.b(content as w0.l_2, composer, (changed shr 3) and 0xe)
                    impl.s(false)
                } else {
                    val impl = composer as k0.a0_2
                    impl.a0(1275643903)
                    factory.invoke(composer, (changed shr 6) and 0xe)
                    impl.s(false)
                }
            }

            8 -> j1.c_2.g(
                content as f0.y_2, contentFactory as Function2<*, *, *>, composer,
                com.bumptech.glide.e_2.H0(changed or 1)
            )

            9 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                // The state value must be a Number, and it is converted to Float before the call,
                // so an Int 3 becomes 3.0f.
                val block = content as (Float, k0.j_2, Int) -> Unit
                val state = contentFactory as k0.w2_2
                val spec: t.r1_2 = g0.v_2.a
                block.invoke((state.value as Number).toFloat(), composer, (changed shr 6) and 0x70)
            }

            10 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                // Wraps contentFactory with g0.b_2 and changed inside e_2.x under key 181426554,
                // and gives v7_2.a the fixed flags 48.
                v7_2.a(
                    (content as x7_2).i,
                    com.bumptech.glide.e_2.x(
                        composer, 181426554,
                        g0.b_2(contentFactory as Function2<*, *, *>, changed, 8)
                    ),
                    composer,
                    48
                )
            }

            11 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                val modifier = gf.n0_2.S(content as w0.l_2, 0.0f, g0.k2_2.d, 1)
                val scrollModifier = com.bumptech.glide.d_2.j1(
                    modifier.D(x.r0_2.A),
                    com.bumptech.glide.d_2.R0(composer)
                )
                val block = contentFactory as (x.b0_2, k0.j_2, Int) -> Unit
                // Keeps only bits 0x1c00 of changed, so changed 0x1c0f gives 0x1c00. The block
                // then gets ((0x1c00 shr 6) and 0x70) or 6 = 0x76.
                val columnFlags = changed and 0x1c00
                val impl = composer as k0.a0_2
                impl.a0(-483455358)
                val measurePolicy = x.z_2.a(x.n_2.c, tp.c_2.S, composer)
                impl.a0(-1323940314)
                val density = impl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2
                val layoutDirection = impl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2
                val viewConfiguration =
                    impl.l(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.l2_2
                val nodeFactory: q1.k_2 = q1.h_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.k(scrollModifier)
                // columnFlags bits sit at 0x1c00, so after shl 3 they lie above 0x70 and the mask
                // clears them. layoutFlags is therefore always 6, and ob.a_2.v receives 0 as its
                // first argument.
                val layoutFlags = ((((columnFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // Unless impl.a is a k0.d_2, p0 runs and a NullPointerException is thrown, so
                // nothing below runs with any other impl.a.
                if (impl.a !is k0.d_2) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                impl.d0()
                // impl.L chooses between m(nodeFactory) and n0(), and x is set to false on both
                // paths.
                if (impl.L) {
                    impl.m(nodeFactory)
                } else {
                    impl.n0()
                }
                impl.x = false
                // measurePolicy, density and layoutDirection are each paired with a different
                // q1.h_2 field before ob.a_2.v runs and block is invoked.
                com.bumptech.glide.e_2.E0(composer, measurePolicy, q1.h_2.e)
                com.bumptech.glide.e_2.E0(composer, density, q1.h_2.d)
                com.bumptech.glide.e_2.E0(composer, layoutDirection, q1.h_2.f)
                ob.a_2.v(
                    (layoutFlags shr 3) and 0x70,
                    skippableContent,
                    ob.a_2.q(composer, viewConfiguration, q1.h_2.g, impl, composer),
                    composer,
                    impl,
                    2058660585
                )
                block.invoke(x.b0_2.a, composer, ((columnFlags shr 6) and 0x70) or 6)
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
            }

            // Passes the b field of the e4_2 in contentFactory to content. For example, changed
            // 0x3800 gives (0x3800 shr 9) and 0x70 = 0x10.
            12 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                (content as (Any?, k0.j_2, Int) -> Unit).invoke(
                    (contentFactory as e4_2).b, composer, (changed shr 9) and 0x70
                )
            }

            13 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                // Wraps c4_2.a.b(content) in a one-element array. The flags are ((changed shr 15)
                // and 0x70) or 8, so changed 0x380000 gives 0x78.
                com.bumptech.glide.e_2.b(
                    arrayOf<k0.s1_2>(c4_2.a.b(content as g0.o1_2)),
                    contentFactory as Function2<*, *, *>,
                    composer,
                    ((changed shr 15) and 0x70) or 8
                )
            }

            14 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                val block = content as (o4_2, k0.j_2, Int) -> Unit
                // The type allows null, but the !! below throws a NullPointerException in that
                // case instead of calling block.
                val data = contentFactory as o4_2?
                block.invoke(data!!, composer, (changed shr 3) and 0x70)
            }

            15 -> v7_2.a(
                content as w1.a0_2, contentFactory as Function2<*, *, *>, composer,
                com.bumptech.glide.e_2.H0(changed or 1)
            )

            16 -> {
                val locals = content as Array<k0.s1_2>
                // Arrays.copyOf gives e_2.b its own array of the same length, so replacing
                // elements in it does not alter content.
                com.bumptech.glide.e_2.b(
                    Arrays.copyOf(locals, locals.size), contentFactory as Function2<*, *, *>, composer,
                    com.bumptech.glide.e_2.H0(changed or 1)
                )
            }

            // Unlike kinds 0, 4, 5, 8, 15, 16 and 18, this kind and kinds 19 to 28 pass changed or
            // 1 without H0.
            17 -> (content as r0.b_2).e(contentFactory, composer, changed or 1)

            18 -> androidx.compose.ui.platform.n0_2.a(
                content as AndroidComposeView, contentFactory as Function2<*, *, *>, composer,
                com.bumptech.glide.e_2.H0(changed or 1)
            )

            19 -> (content as gl.e_2).j(contentFactory as Function2<*, *, *>, composer, changed or 1)

            20 -> il.a1_2.h(content as fl.b_2, contentFactory as Function1<*, *>, composer, changed or 1)

            21 -> kotlin.jvm.internal.h_2.e(content as String, contentFactory as String, composer, changed or 1)

            22 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                // A null b emits nothing for kind 22, not even the remembered callback.
                val label: String? = (content as o4_2).b
                if (label != null) {
                    val onClick = contentFactory as Function0<*>
                    val impl = composer as k0.a0_2
                    impl.a0(1157296644)
                    // A new CallbackLambda(onClick, 13) is built and stored with l0 only when
                    // f(onClick) is true or C() returned empty. Otherwise the object from C() is
                    // used as it is.
                    val callbackChanged = impl.f(onClick)
                    var remembered: Any? = impl.C()
                    if (callbackChanged || remembered === empty) {
                        remembered = CallbackLambda(onClick, 13)
                        impl.l0(remembered)
                    }
                    impl.s(false)
                    // The label reaches ae.a_2.q through il.k0_2 under key 2092766850, with fixed
                    // flags 805306368 and 510.
                    ae.a_2.q(
                        remembered as Function0<*>, null, null,
                        com.bumptech.glide.e_2.x(impl, 2092766850, il.k0_2(label, 0)),
                        impl, 805306368, 510
                    )
                }
            }

            23 -> m5.f_2.a(content as q4_2, contentFactory as SnackbarMessage, composer, changed or 1)

            24 -> com.bumptech.glide.d_2.i(
                content as TransferInfoExpiryData, contentFactory as Function1<*, *>, composer, changed or 1
            )

            25 -> com.bumptech.glide.d_2.A(
                content as TransferInfoUIModel, contentFactory as Function1<*, *>, composer, changed or 1
            )

            26 -> com.bumptech.glide.d_2.C(
                content as TransferMultipleRecipientsUIModel, contentFactory as Function0<*>, composer, changed or 1
            )

            27 -> kotlin.jvm.internal.h_2.k(content as ll.c0_2, contentFactory as Function1<*, *>, composer, changed or 1)

            28 -> e0.e1_2.j(content as io.h_2, contentFactory as Function0<*>, composer, changed or 1)

            else -> {
                // Covers every kind not matched above, 2 included.
                if ((flags and 0xb) == 2) {
                    val impl = composer as k0.a0_2
                    if (impl.z()) {
                        impl.U()
                        return
                    }
                }
                val platformHandle = content as androidx.compose.ui.platform.g2_2
                val onClick = contentFactory as Function0<*>
                val impl = composer as k0.a0_2
                impl.a0(511388516)
                // Unlike ||, or always evaluates both f calls, so each input is checked on every
                // pass. Either one reporting true rebuilds the il.n1_2 callback.
                val inputsChanged = impl.f(platformHandle) or impl.f(onClick)
                var remembered: Any? = impl.C()
                if (inputsChanged || remembered === empty) {
                    remembered = il.n1_2(platformHandle, onClick, 1)
                    impl.l0(remembered)
                }
                impl.s(false)
                g0.z1_2.a(remembered as Function0<*>, null, false, null, co.a_2.b, impl, 24576, 14)
            }
        }
    }
}
