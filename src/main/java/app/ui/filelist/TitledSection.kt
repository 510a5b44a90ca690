/*
 * Composable lambda that lays out an illustration with an optional title beneath it. Mode 0 builds
 * the layout node directly and emits its children. Any other mode wraps a fresh mode-0
 * TitledSection with the same illustration, flags and title in ae.a_2.e, so the content is always
 * produced by the mode-0 path.
 */
package app.ui.filelist

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.transfer.v7_2
import illustration.Illustration
import outline.LayoutOutlines
import theme.AppColors

class TitledSection(
    val illustration: Illustration?,
    val changedFlags: Int,
    val title: String?,
    val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The body is skipped when the changed bits equal 2 and the composer is skipping.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val padding = 28f
                // 28 units of padding are applied on all four sides of the container.
                val modifier = gf.n0_2.T(Modifier, padding, padding, padding, padding)
                val verticalArrangement = x.n_2.e
                val horizontalAlignment = tp.c_2.T
                val model = illustration
                composer.startReplaceableGroup(-483455358)
                // The measure policy comes from the vertical arrangement and horizontal alignment
                // picked just above.
                val measurePolicy = x.z_2.a(verticalArrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals so they can be written onto the node.
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a_2.k(modifier)
                // If the applier check fails, e_2.p0 is called and then a NullPointerException is
                // thrown, so composition stops here.
                if (composer.applier !is Applier<*>) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Measure policy, density and layout direction are each written to the node
                // through its ComposeUiNode setter.
                com.bumptech.glide.e_2.E0(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                com.bumptech.glide.e_2.E0(composer, density, ComposeUiNode.SetDensity)
                com.bumptech.glide.e_2.E0(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
                LayoutOutlines.materialize(
                    0,
                    materializer,
                    LayoutOutlines.updateViewConfiguration(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                    composer,
                    2058660585
                )
                // Children are emitted between node setup and LayoutOutlines.endColumn, so new
                // children must go in this range; masked slices of changedFlags are passed down.
                IllustrationImage(0L, model, composer, (changedFlags and 0x70), 1)
                // With a null title only the illustration is shown, and there is no spacing or
                // text.
                if (title != null) {
                    // A 12-unit spacing element separates the illustration from the title.
                    kotlin.jvm.internal.h_2.L(x.k1_2.i(Modifier, 12f), composer, 6)
                    val style = com.bumptech.glide.e_2.n0(composer).j
                    // The title uses the theme subtitle colour and a style from
                    // e_2.n0(composer).j.
                    v7_2.b(title, null, AppColors.subtitleColor(com.bumptech.glide.e_2.g0(composer)), 0L, null, null, null, 0L, null,
                        h2.l_2(3), 0L, 0, false, 0, 0, null, style, composer, (changedFlags and 0xe), 0, 65018
                    )
                }
                LayoutOutlines.endColumn(composer, false, true, false, false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The nested TitledSection with mode 0 is the content slot, keyed through e_2.x;
                // x.k1_2.o and d0.g_2.a(20) are the container arguments.
                ae.a_2.e(
                    x.k1_2.o(Modifier, null, 3),
                    d0.g_2.a(20),
                    0L,
                    null,
                    0.0f,
                    com.bumptech.glide.e_2.x(composer, 367885061, TitledSection(illustration, changedFlags, title, 0)),
                    composer,
                    1572870,
                    60
                )
            }
        }
    }
}
