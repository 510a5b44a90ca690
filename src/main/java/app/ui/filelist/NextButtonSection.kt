/*
 * Builds a row whose left column holds the title and the uppercased action text, and whose right
 * box holds the next button. It creates three layout nodes in turn: row, column and box. Each node
 * follows the same steps. It reads density, layout direction and view configuration from
 * composition locals, checks the applier, then calls m with the factory or n0 depending on L.
 * Finally it applies the measure policy and those three values. The row applies them one by one,
 * while the column and box pass all of them to a single c2.h_2.q call.
 */
package app.ui.filelist

import com.dorterel.transfer.R

import app.transfer.v7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import java.util.Locale

/**
 * Row with the title and the uppercase label stacked on the left and the
 * "next" button on the right.
 */
class NextButtonSection(
    private val titleTextRes: String,
    private val serviceLabelRes: Int,
    private val actionTextRes: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The whole body is skipped only when changed and 11 equals 2 and z() returns true. For
        // example, changed 6 can skip and changed 7 cannot.
        if ((changed and 11) == 2 && composerImpl.z()) {
            composerImpl.U()
        } else {
            val companion = w0.i_2.A
            val rowModifier = x.k1_2.h(x.k1_2.f(companion))
            val horizontalArrangement = x.n_2.f
            val verticalAlignment = tp.c_2.Q
            composerImpl.a0(693286680)
            val rowMeasurePolicy = x.e1_2.a(horizontalArrangement, verticalAlignment, composerImpl)
            composerImpl.a0(-1323940314)
            val densityLocal = androidx.compose.ui.platform.f1_2.e
            val density = composerImpl.l(densityLocal) as j2.b_2
            val layoutDirectionLocal = androidx.compose.ui.platform.f1_2.k
            val layoutDirection = composerImpl.l(layoutDirectionLocal) as j2.j_2
            val viewConfigurationLocal = androidx.compose.ui.platform.f1_2.p
            val viewConfiguration = composerImpl.l(viewConfigurationLocal) as androidx.compose.ui.platform.l2_2
            val factory = q1.h_2.b
            val rowContent = androidx.compose.ui.layout.a_2.k(rowModifier)
            // hasApplier is computed once here and reused for the column and box checks below,
            // without reading the composer's a again.
            val hasApplier = composerImpl.a is k0.d_2
            if (!hasApplier) {
                com.bumptech.glide.e_2.p0()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.L) {
                composerImpl.m(factory)
            } else {
                composerImpl.n0()
            }
            composerImpl.x = false
            val setMeasurePolicy = q1.h_2.e
            com.bumptech.glide.e_2.E0(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            val setDensity = q1.h_2.d
            com.bumptech.glide.e_2.E0(composerImpl, density, setDensity)
            val setLayoutDirection = q1.h_2.f
            com.bumptech.glide.e_2.E0(composerImpl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = q1.h_2.g
            // ob.a_2.r applies the view configuration, and its result goes to ob.a_2.w together
            // with the row content.
            ob.a_2.w(0, rowContent, ob.a_2.r(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585)

            // u5.d_2.z combines x.g1_2.a, a modifier from gf.n0_2.U using 20f and 4f, and the
            // factor 1.0f.
            val columnModifier = u5.d_2.z(x.g1_2.a, gf.n0_2.U(companion, 20f, 0.0f, 4f, 0.0f, 10), 1.0f)
            composerImpl.a0(-483455358)
            val columnMeasurePolicy = x.z_2.a(x.n_2.c, tp.c_2.S, composerImpl)
            composerImpl.a0(-1323940314)
            // The column and box reuse the row's composition-local keys and setters, but read
            // fresh values for their own nodes.
            val columnDensity = composerImpl.l(densityLocal) as j2.b_2
            val columnLayoutDirection = composerImpl.l(layoutDirectionLocal) as j2.j_2
            val columnViewConfiguration = composerImpl.l(viewConfigurationLocal) as androidx.compose.ui.platform.l2_2
            val columnContent = androidx.compose.ui.layout.a_2.k(columnModifier)
            if (!hasApplier) {
                com.bumptech.glide.e_2.p0()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.L) {
                composerImpl.m(factory)
            } else {
                composerImpl.n0()
            }
            composerImpl.x = false
            ob.a_2.w(
                0, columnContent,
                c2.h_2.q(
                    composerImpl, columnMeasurePolicy, setMeasurePolicy, composerImpl, columnDensity, setDensity,
                    composerImpl, columnLayoutDirection, setLayoutDirection, composerImpl, columnViewConfiguration,
                    setViewConfiguration, composerImpl
                ),
                composerImpl, 2058660585
            )
            val textColor = fl.a_2.O
            // titleStyle is derived from style d of com.bumptech.glide.e_2.n0(composerImpl), with
            // b2.d0_2.G passed in the weight position.
            val titleStyle = w1.a0_2.a(com.bumptech.glide.e_2.n0(composerImpl).d, 0L, 0L, b2.d0_2.G, null, null, 4194299)
            v7_2.b(titleTextRes, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                serviceLabelRes and 14 or 384, 0, 65530)
            // Locale.ROOT keeps the result independent of the device locale, so 'i' always becomes
            // 'I'.
            val label = actionTextRes.uppercase(Locale.ROOT)
            // The label passes a fixed 384 and style l, so its flags do not depend on
            // serviceLabelRes.
            v7_2.b(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                com.bumptech.glide.e_2.n0(composerImpl).l, composerImpl, 384, 0, 65530)
            ob.a_2.z(composerImpl, false, true, false, false)

            val boxModifier = gf.n0_2.U(companion, 0.0f, 0.0f, 16f, 0.0f, 11)
            composerImpl.a0(733328855)
            val boxMeasurePolicy = x.t_2.c(tp.c_2.H, false, composerImpl)
            composerImpl.a0(-1323940314)
            val boxDensity = composerImpl.l(densityLocal) as j2.b_2
            val boxLayoutDirection = composerImpl.l(layoutDirectionLocal) as j2.j_2
            val boxViewConfiguration = composerImpl.l(viewConfigurationLocal) as androidx.compose.ui.platform.l2_2
            val boxContent = androidx.compose.ui.layout.a_2.k(boxModifier)
            if (!hasApplier) {
                com.bumptech.glide.e_2.p0()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.L) {
                composerImpl.m(factory)
            } else {
                composerImpl.n0()
            }
            composerImpl.x = false
            ob.a_2.w(
                0, boxContent,
                c2.h_2.q(
                    composerImpl, boxMeasurePolicy, setMeasurePolicy, composerImpl, boxDensity, setDensity,
                    composerImpl, boxLayoutDirection, setLayoutDirection, composerImpl, boxViewConfiguration,
                    setViewConfiguration, composerImpl
                ),
                composerImpl, 2058660585
            )
            val buttonColor = fl.a_2.P
            // The button modifier applies x.k1_2.i with 60f, then x.k1_2.l with 98f, then
            // androidx.compose.ui.draw.a_2.b with d0.g_2.a(12f). Finally c_2.j0 tags it with
            // "next".
            val buttonModifier = com.bumptech.glide.c_2.j0(
                androidx.compose.ui.draw.a_2.b(x.k1_2.l(x.k1_2.i(companion, 60f), 98f), d0.g_2.a(12f)),
                "next"
            )
            // The button text comes from the string resource core_sending_files_next_button
            // through d_2.b1.
            val buttonText = com.bumptech.glide.d_2.b1(R.string.core_sending_files_next_button, composerImpl)
            // Shifting serviceLabelRes left by 6 feeds the masks 0xe000 (bits 13 to 15) and
            // 0x70000 (bits 16 to 18), plus a constant 0xd80. For example, 0x780 shifts to
            // 0x1e000, which yields 0xe000, 0x10000 and 0xd80, giving 0x1ed80.
            val shiftedFlags = serviceLabelRes shl 6
            // enabled and onClick are forwarded unchanged, so the button's enabled state and click
            // action depend only on the constructor arguments.
            kotlin.jvm.internal.h_2.l(buttonModifier, buttonText, buttonColor, textColor, enabled, onClick, composerImpl,
                0xe000 and shiftedFlags or 0xd80 or (shiftedFlags and 0x70000), 0)
            ob.a_2.z(composerImpl, false, true, false, false)
            ob.a_2.z(composerImpl, false, true, false, false)
        }
    }
}
