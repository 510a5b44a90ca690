/*
 * Builds one of several layouts from a title, a subtitle, a label and a click callback, with mode
 * choosing which one. Modes 0 and 3 emit nodes directly. Mode 0 gives a column with a header,
 * title, subtitle and a row holding the label action. Mode 3 gives a column with a large
 * indicator, the two texts and a padded label action. Mode 1 and every mode outside 0–3 each build
 * a fresh copy in mode 0 or mode 3 as the content of an outer call, and mode 2 forwards everything
 * to h_2.P.
 */
package app.ui.filelist

import app.ui.components.IndicatorSize
import app.ui.theme.appColorScheme
import app.transfer.v7_2

internal class TitledSection2 : kotlin.jvm.internal.j_2, cp.n_2 {
    /**
     * Packs 3-bit groups of call flags; mode 0 takes title bits from flags and 0xe, subtitle bits
     * from (flags shr 3) and 0xe and label bits from (flags shr 6) and 0xe, so flags 0x92 gives 2
     * for each.
     */
    val flags: Int
    val label: String
    /**
     * Selects the branch in invoke; 0, 1, 2 and 3 have their own branches and every other value,
     * negatives included, takes the last one.
     */
    val mode: Int
    /**
     * Passed on unchanged by modes 1, 2 and 3 and by the last branch; only mode 0 wraps it in a
     * remembered u.j0_2 before use.
     */
    val onClick: cp.a_2
    val subtitle: String
    val title: String

    /**
     * Takes the mode explicitly; invoke uses it to build the mode 0 and mode 3 copies that serve
     * as nested content.
     */
    constructor(title: String, flags: Int, subtitle: String, label: String, onClick: cp.a_2, mode: Int) : super(2) {
        this.mode = mode
        this.title = title
        this.flags = flags
        this.subtitle = subtitle
        this.label = label
        this.onClick = onClick
    }

    /**
     * Always sets mode 2, so an instance built this way only forwards its fields to h_2.P.
     */
    constructor(title: String, subtitle: String, label: String, onClick: cp.a_2, flags: Int) : super(2) {
        this.mode = 2
        this.title = title
        this.subtitle = subtitle
        this.label = label
        this.onClick = onClick
        this.flags = flags
    }

    /**
     * Casts composer to k0.j_2 and changedFlags to Number before calling the typed overload; a
     * second argument that is not a Number fails with ClassCastException, and the result is always
     * qo.o_2.a.
     */
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        invoke(composer as k0.j_2, (changedFlags as Number).toInt())
        return qo.o_2.a
    }

    /**
     * tp.c_2.T is the horizontal argument of both column policies, and w0.i_2.A is the base of
     * every modifier built below.
     */
    fun invoke(composer: k0.j_2, changedFlags: Int) {
        val centerHorizontally: w0.d_2 = tp.c_2.T
        val modifier: w0.i_2 = w0.i_2.A
        val zero: Int = 0
        when (this.mode) {
            0 -> {
                // Skip test: changedFlags 2 gives 2 and 0xb = 2, so when composerImpl.z() is true
                // U() runs and nothing is emitted; changedFlags 3 gives 3, fails the test and
                // always runs the body. Modes 1 and 3 and the last branch open with the same test.
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as k0.a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                // This modifier is handed to a_2.k for the column content, and x.k1_2.h is applied
                // again to the header, title, subtitle and row modifiers.
                val fillWidth: w0.l_2 = x.k1_2.h(modifier)
                val verticalArrangement: x.f_2 = x.n_2.c
                val titleText = title
                val subtitleText = subtitle
                val labelText = label
                val composerImpl = composer as k0.a0_2
                composerImpl.a0(-483455358)
                // Column measure policy from x.n_2.c and tp.c_2.T; after node creation it is
                // stored through E0 with q1.h_2.e.
                val columnPolicy: o1.d0_2 = x.z_2.a(verticalArrangement, centerHorizontally, composerImpl)
                composerImpl.a0(-1323940314)
                val localDensity: k0.x2_2 = androidx.compose.ui.platform.f1_2.e
                // The values read with l from f1_2.e, f1_2.k and f1_2.p are stored on the node
                // after creation, each through its own q1.h_2 setter.
                val density = composerImpl.l(localDensity) as j2.b_2
                val localLayoutDirection: k0.x2_2 = androidx.compose.ui.platform.f1_2.k
                val layoutDirection = composerImpl.l(localLayoutDirection) as j2.j_2
                val localViewConfiguration: k0.x2_2 = androidx.compose.ui.platform.f1_2.p
                val viewConfiguration = composerImpl.l(localViewConfiguration) as androidx.compose.ui.platform.l2_2
                val nodeFactory: q1.k_2 = q1.h_2.b
                val columnContent: r0.b_2 = androidx.compose.ui.layout.a_2.k(fillWidth)
                // Checked once here and reused for the nested row below, with no second read of
                // composerImpl.a.
                val hasApplier = composerImpl.a is k0.d_2
                // If composerImpl.a is not a k0.d_2, e_2.p0() runs and a NullPointerException is
                // thrown, so no node is emitted.
                if (!hasApplier) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // L chooses between creating the node from q1.h_2.b through m and calling n0; x is
                // cleared and the setters run in both cases.
                if (composerImpl.L) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                composerImpl.x = false
                val setMeasurePolicy: g0.h3_2 = q1.h_2.e
                // The four E0 calls store the measure policy and then the three values read above,
                // each with its matching setter; the row repeats this order.
                com.bumptech.glide.e_2.E0(composerImpl, columnPolicy, setMeasurePolicy)
                val setDensity: g0.h3_2 = q1.h_2.d
                com.bumptech.glide.e_2.E0(composerImpl, density, setDensity)
                val setLayoutDirection: g0.h3_2 = q1.h_2.f
                com.bumptech.glide.e_2.E0(composerImpl, layoutDirection, setLayoutDirection)
                val setViewConfiguration: g0.h3_2 = q1.h_2.g
                com.bumptech.glide.e_2.E0(composerImpl, viewConfiguration, setViewConfiguration)
                composerImpl.r()
                // The content from a_2.k is invoked with a k0.h2_2 built on the composer, and with
                // 0, before any children are emitted.
                columnContent.invoke(k0.h2_2(composerImpl), composerImpl, zero)
                composerImpl.a0(2058660585)
                // The header modifier joins z0(-8f) with the x.l1_2 value through D and then
                // applies k1_2.h; HeaderContent is drawn into it with 54 and 4.
                val offsetModifier: w0.l_2 = ae.a_2.z0(-8f)
                val minHeight = x.l1_2(0.0f, 244f, 0.0f, Float.NaN, 5)
                val headerModifier: w0.l_2 = x.k1_2.h((offsetModifier as x.s0_2).D(minHeight))
                gf.n0_2.a(HeaderContent, headerModifier, null, composerImpl, 54, 4)
                val spacing = 24f
                // 24f is the spacer argument here and the side argument of S and Q below, so
                // changing it moves the title, subtitle and row together.
                kotlin.jvm.internal.h_2.L(x.k1_2.i(modifier, spacing), composerImpl, 6)
                // The title style is n0(composerImpl).h passed through w1.a0_2.a with b2.d0_2.H;
                // the subtitle uses n0(composerImpl).i unchanged.
                val titleStyle: w1.a0_2 = w1.a0_2.a(com.bumptech.glide.e_2.n0(composerImpl).h, 0L, 0L, b2.d0_2.H, null, null, 4194299)
                // The flags argument keeps the title group and adds 0x30; for flags 0x92 that is
                // (0x92 and 0xe) or 0x30 = 0x32.
                v7_2.b(titleText, gf.n0_2.S(x.k1_2.h(modifier), spacing, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composerImpl, (flags and 0xe) or 0x30, 0, 65532)
                kotlin.jvm.internal.h_2.L(x.k1_2.i(modifier, 8f), composerImpl, 6)
                val bodyStyle: w1.a0_2 = com.bumptech.glide.e_2.n0(composerImpl).i
                v7_2.b(subtitleText, gf.n0_2.S(x.k1_2.h(modifier), spacing, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodyStyle, composerImpl, ((flags shr 3) and 0xe) or 0x30, 0, 65532)
                val rowModifier: w0.l_2 = gf.n0_2.Q(x.k1_2.h(modifier), spacing)
                val horizontalArrangement: x.h_2 = x.n_2.b
                composerImpl.a0(693286680)
                // Row measure policy from x.n_2.b and tp.c_2.P; the row then repeats the column's
                // node steps and reads the three values again with l.
                val rowPolicy: o1.d0_2 = x.e1_2.a(horizontalArrangement, tp.c_2.P, composerImpl)
                composerImpl.a0(-1323940314)
                val rowDensity = composerImpl.l(localDensity) as j2.b_2
                val rowLayoutDirection = composerImpl.l(localLayoutDirection) as j2.j_2
                val rowViewConfiguration = composerImpl.l(localViewConfiguration) as androidx.compose.ui.platform.l2_2
                val rowContent: r0.b_2 = androidx.compose.ui.layout.a_2.k(rowModifier)
                if (!hasApplier) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.L) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                composerImpl.x = false
                com.bumptech.glide.e_2.E0(composerImpl, rowPolicy, setMeasurePolicy)
                com.bumptech.glide.e_2.E0(composerImpl, rowDensity, setDensity)
                com.bumptech.glide.e_2.E0(composerImpl, rowLayoutDirection, setLayoutDirection)
                com.bumptech.glide.e_2.E0(composerImpl, rowViewConfiguration, setViewConfiguration)
                composerImpl.r()
                rowContent.invoke(k0.h2_2(composerImpl), composerImpl, zero)
                composerImpl.a0(2058660585)
                // When f reports a change for onClickAction, or C() holds gr.a1_2.F, a new
                // u.j0_2(onClickAction, 16) is built and stored with l0; otherwise the value from
                // C() is reused, so an unchanged onClick keeps the same handler.
                composerImpl.a0(1157296644)
                val onClickAction = onClick
                val onClickChanged = composerImpl.f(onClickAction)
                var clickHandler: Any? = composerImpl.C()
                if (onClickChanged || clickHandler === gr.a1_2.F) {
                    clickHandler = u.j0_2(onClickAction, 16)
                    composerImpl.l0(clickHandler)
                }
                composerImpl.s(false)
                // The label gets (flags shr 6) and 0xe, which is 2 for flags 0x92.
                kotlin.jvm.internal.h_2.A(labelText, null, 0L, 0L, clickHandler as cp.a_2, composerImpl, (flags shr 6) and 0xe, 14)
                // Two identical ob.a_2.z calls, one for each of the row and column blocks begun
                // above.
                ob.a_2.z(composerImpl, false, true, false, false)
                ob.a_2.z(composerImpl, false, true, false, false)
                return
            }
            1 -> {
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as k0.a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                // Mode 1 builds the outer modifier by applying k1_2.m with 320f and then k1_2.n to
                // the base.
                val cardModifier: w0.l_2 = x.k1_2.n(x.k1_2.m(modifier, 320f))
                val colorScheme: g0.f4_2 = com.bumptech.glide.e_2.m0(composer)
                val appColors: g0.f4_2 = appColorScheme
                ko.a_2.q("<this>", colorScheme)
                // The body is a new mode 0 instance with the same title, flags, subtitle, label
                // and onClick, passed through e_2.x under key 936795935 together with
                // d0.g_2.a(20f).
                ae.a_2.o(cardModifier, d0.g_2.a(20f), 0L, 0L, null, 0.0f,
                        com.bumptech.glide.e_2.x(composer, 936795935, TitledSection2(title, flags, subtitle, label, onClick, 0)), composer, 1572870, 60)
                return
            }
            2 -> {
                // Mode 2 has no skip test and ignores changedFlags; flags goes on with bit 0 set,
                // so 0x92 becomes 0x93.
                kotlin.jvm.internal.h_2.P(title, subtitle, label, onClick, composer, flags or 1)
                return
            }
            3 -> {
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as k0.a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                val titleText = title
                val subtitleText = subtitle
                val labelText = label
                val onClickAction = onClick
                val composerImpl = composer as k0.a0_2
                composerImpl.a0(-483455358)
                // Mode 3 builds a single column with the same node steps as mode 0 but from the
                // bare base modifier, and it reads composerImpl.a directly instead of a stored
                // check.
                val columnPolicy: o1.d0_2 = x.z_2.a(x.n_2.c, centerHorizontally, composerImpl)
                composerImpl.a0(-1323940314)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2
                val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2
                val viewConfiguration = composerImpl.l(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.l2_2
                val nodeFactory: q1.k_2 = q1.h_2.b
                val columnContent: r0.b_2 = androidx.compose.ui.layout.a_2.k(modifier)
                if (composerImpl.a !is k0.d_2) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.L) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                composerImpl.x = false
                com.bumptech.glide.e_2.E0(composerImpl, columnPolicy, q1.h_2.e)
                com.bumptech.glide.e_2.E0(composerImpl, density, q1.h_2.d)
                com.bumptech.glide.e_2.E0(composerImpl, layoutDirection, q1.h_2.f)
                com.bumptech.glide.e_2.E0(composerImpl, viewConfiguration, q1.h_2.g)
                composerImpl.r()
                columnContent.invoke(k0.h2_2(composerImpl), composerImpl, zero)
                composerImpl.a0(2058660585)
                // 50f is both this top spacer and the second argument of T for the label action,
                // so the two change together.
                val topSpacing = 50f
                kotlin.jvm.internal.h_2.L(gf.n0_2.U(modifier, 0.0f, topSpacing, 0.0f, 0.0f, 13), composerImpl, 6)
                // A LARGE SizedIndicator sits between the 50f and 20f spacers, followed by the
                // title, a 10f spacer and the subtitle.
                SizedIndicator(IndicatorSize.LARGE, false, null, composerImpl, 6, 6)
                kotlin.jvm.internal.h_2.L(gf.n0_2.U(modifier, 0.0f, 20f, 0.0f, 0.0f, 13), composerImpl, 6)
                val titleStyle: w1.a0_2 = com.bumptech.glide.e_2.n0(composerImpl).b
                val centerAlign = h2.l_2(3)
                // Mode 3 reads groups one position higher than mode 0: the title from (flags shr
                // 3) and 0xe, the subtitle from (flags shr 6) and 0xe; flags 0x92 gives 2 for
                // both.
                val shiftedFlags = flags shr 3
                v7_2.b(titleText, null, 0L, 0L, null, null, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                        shiftedFlags and 0xe, 0, 65022)
                kotlin.jvm.internal.h_2.L(gf.n0_2.U(modifier, 0.0f, 10f, 0.0f, 0.0f, 13), composerImpl, 6)
                val bodyStyle: w1.a0_2 = com.bumptech.glide.e_2.n0(composerImpl).i
                v7_2.b(subtitleText, null, 0L, 0L, null, null, null, 0L, null, h2.l_2(3), 0L, 0, false, 0, 0, null, bodyStyle,
                        composerImpl, (flags shr 6) and 0xe, 0, 65022)
                val sidePadding = 16f
                // The last int merges (flags shr 3) and 0x380, which moves flags bits 10–12 to
                // bits 7–9, with (flags shl 18) and 0x380000, which moves bits 1–3 to bits 19–21;
                // flags 0x92 gives 0 or 0x80000 = 0x80000.
                kotlin.jvm.internal.h_2.B(gf.n0_2.T(modifier, sidePadding, topSpacing, sidePadding, sidePadding), false, labelText, 0L, 0L, null,
                        onClickAction, composerImpl, (shiftedFlags and 0x380) or ((flags shl 18) and 0x380000), 58)
                // One ob.a_2.z call for the single column begun in this branch.
                ob.a_2.z(composerImpl, false, true, false, false)
                return
            }
            else -> {
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as k0.a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                // For every other mode, the body is a new mode 3 instance with the same fields,
                // passed through e_2.x under key -316025256 to ae.a_2.e together with
                // d0.g_2.a(20f) and 0f.
                val elevation = 0f
                ae.a_2.e(null, d0.g_2.a(20f), 0L, null, elevation,
                        com.bumptech.glide.e_2.x(composer, -316025256, TitledSection2(title, flags, subtitle, label, onClick, 3)), composer, 1769472, 29)
                return
            }
        }
    }
}
