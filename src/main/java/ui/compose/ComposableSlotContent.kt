/*
 * Adapts a three-argument content lambda to the two-argument function type, with behavior chosen
 * by kind. Kind 0 passes content straight to c_2.d. Every other kind casts j to k0.a0_2 and may
 * return early through z and U. It then runs one fixed sequence: two a0 calls, three l reads, m or
 * n0, three E0 stores, v, content with a scope, and four s calls. Kind 1 differs in measure
 * policy, modifier and scope, while kind 2 and the default differ only in modifier and flags.
 */
package ui.compose

import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.l2_2
import kotlin.jvm.internal.Lambda

import x.e1_2
import x.g1_2
import x.k1_2

/**
 * kind is fixed at construction and picks the branch in invoke, and changed feeds the flag words
 * derived in each branch.
 */
internal class ComposableSlotContent(private val content: Function3<Any?, Any?, Any?, Any?>, private val changed: Int, private val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?>  {
    /**
     * p1 must be a k0.j_2 and p2 a Number, or a ClassCastException is thrown before any branch
     * runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as k0.j_2, (p2 as Number).toInt())
        return Unit
    }

    // Kinds 1, 2 and the default each emit a layout node and run the content inside it.
    fun invoke(j: k0.j_2, i: Int) {
        val columnScope = x.b0_2.a
        val horizontalAlignment = tp.c_2.S
        val modifierCompanion = w0.i_2.A
        when (kind) {
        // Setting bit 0 means an even changed such as 4 reaches H0 as 5, while an odd value passes
        // unchanged.
        0 -> com.bumptech.glide.c_2.d(content, j, com.bumptech.glide.e_2.H0(changed or 1))
        1 -> {
            // Bits 0, 1 and 3 of i must read exactly 0b010, with bit 2 ignored: i = 2 or 6 reach
            // z, but i = 3 or 10 do not.
            if ((i and 0xb) == 2) {
                val skipping = j as k0.a0_2
                // If z is true, U runs and the branch returns without invoking content.
                if (skipping.z()) {
                    skipping.U()
                    return
                }
            }
            val modifier = k1_2.f(modifierCompanion)
            val horizontalArrangement = x.n_2.b
            val verticalAlignment = tp.c_2.Q
            // Keeps bits 10 to 12 of changed and adds 0x1b6, so changed = 0x400 gives 0x5b6, and
            // content later receives (0x5b6 shr 6 and 0x70) or 6 = 0x16.
            val contentFlags = changed and 0x1c00 or 0x1b6
            val composer = j as k0.a0_2
            composer.a0(693286680)
            val measurePolicy = e1_2.a(horizontalArrangement, verticalAlignment, j)
            composer.a0(-1323940314)
            val density = composer.l(f1_2.e) as j2.b_2
            val layoutDirection = composer.l(f1_2.k) as j2.j_2
            val viewConfiguration = composer.l(f1_2.p) as l2_2
            val nodeFactory = q1.h_2.b
            val materialized = androidx.compose.ui.layout.a_2.k(modifier)
            // Bits kept by 0x70 land in bits 13 to 15 after shl 9, and the 0x1c00 mask clears
            // them. This value is therefore always 6 in kinds 1, 2 and the default, and the first
            // argument to v is always 0.
            val materializedFlags = (contentFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
            // If composer.a is not a k0.d_2, p0 runs and a NullPointerException is thrown before m
            // or n0.
            if (composer.a !is k0.d_2) {
                com.bumptech.glide.e_2.p0()
                throw NullPointerException()
            }
            composer.d0()
            // L picks either m with nodeFactory or n0, and x is reset to false in both cases.
            if (composer.L) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            composer.x = false
            com.bumptech.glide.e_2.E0(j, measurePolicy, q1.h_2.e)
            com.bumptech.glide.e_2.E0(j, density, q1.h_2.d)
            com.bumptech.glide.e_2.E0(j, layoutDirection, q1.h_2.f)
            ob.a_2.v(materializedFlags shr 3 and 0x70, materialized, ob.a_2.q(j, viewConfiguration, q1.h_2.g, composer, j), j, composer, 2058660585)
            content.invoke(g1_2.a, j, contentFlags shr 6 and 0x70 or 6)
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
        }
        2 -> {
            if ((i and 0xb) == 2) {
                val skipping = j as k0.a0_2
                if (skipping.z()) {
                    skipping.U()
                    return
                }
            }
            // Kind 2 applies k1_2.g, kind 1 applies k1_2.f, and the default passes
            // modifierCompanion to k unchanged.
            val modifier = k1_2.g(modifierCompanion)
            // Moves bits 1 to 3 of changed into bits 10 to 12: changed = 2 gives 0x406 and content
            // receives 0x16, while changed = 1 gives 6.
            val contentFlags = changed shl 9 and 0x1c00 or 6
            val composer = j as k0.a0_2
            composer.a0(-483455358)
            val measurePolicy = x.z_2.a(x.n_2.c, horizontalAlignment, j)
            composer.a0(-1323940314)
            val density = composer.l(f1_2.e) as j2.b_2
            val layoutDirection = composer.l(f1_2.k) as j2.j_2
            val viewConfiguration = composer.l(f1_2.p) as l2_2
            val nodeFactory = q1.h_2.b
            val materialized = androidx.compose.ui.layout.a_2.k(modifier)
            val materializedFlags = (contentFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
            if (composer.a !is k0.d_2) {
                com.bumptech.glide.e_2.p0()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.L) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            composer.x = false
            com.bumptech.glide.e_2.E0(j, measurePolicy, q1.h_2.e)
            com.bumptech.glide.e_2.E0(j, density, q1.h_2.d)
            com.bumptech.glide.e_2.E0(j, layoutDirection, q1.h_2.f)
            ob.a_2.v(materializedFlags shr 3 and 0x70, materialized, ob.a_2.q(j, viewConfiguration, q1.h_2.g, composer, j), j, composer, 2058660585)
            content.invoke(columnScope, j, contentFlags shr 6 and 0x70 or 6)
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
        }
        else -> {
            if ((i and 0xb) == 2) {
                val skipping = j as k0.a0_2
                if (skipping.z()) {
                    skipping.U()
                    return
                }
            }
            // Unlike kind 2 there is no or 6 here, yet content still gets at least 6 because the
            // call ORs it in.
            val contentFlags = changed shl 9 and 0x1c00
            val composer = j as k0.a0_2
            composer.a0(-483455358)
            val measurePolicy = x.z_2.a(x.n_2.c, horizontalAlignment, j)
            composer.a0(-1323940314)
            val density = composer.l(f1_2.e) as j2.b_2
            val layoutDirection = composer.l(f1_2.k) as j2.j_2
            val viewConfiguration = composer.l(f1_2.p) as l2_2
            val nodeFactory = q1.h_2.b
            val materialized = androidx.compose.ui.layout.a_2.k(modifierCompanion)
            val materializedFlags = (contentFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
            if (composer.a !is k0.d_2) {
                com.bumptech.glide.e_2.p0()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.L) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            composer.x = false
            com.bumptech.glide.e_2.E0(j, measurePolicy, q1.h_2.e)
            com.bumptech.glide.e_2.E0(j, density, q1.h_2.d)
            com.bumptech.glide.e_2.E0(j, layoutDirection, q1.h_2.f)
            ob.a_2.v(materializedFlags shr 3 and 0x70, materialized, ob.a_2.q(j, viewConfiguration, q1.h_2.g, composer, j), j, composer, 2058660585)
            content.invoke(columnScope, j, contentFlags shr 6 and 0x70 or 6)
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
        }
        }
    }
}
