/*
 * Builds an outline from two overlapping relative cubic curves. Their horizontal span comes from
 * height and the height of their control points from width, both multiplied by density.
 */
package app.ui.filelist;

import androidx.compose.ui.graphics.a_2;

public final class ArrowIcon implements b1.g0_2 {
    public final float width = 14;
    public final float height = 24;

    @Override
    public final m5.f_2 a(long j, j2.j_2 layoutDirection, j2.b_2 density) {
        ko.a_2.q("layoutDirection", layoutDirection);
        ko.a_2.q("density", density);
        b1.g_2 outlinePath = a_2.f();
        float density2 = density.getDensity() * this.width;
        float density3 = density.getDensity() * this.height;
        outlinePath.g();
        // A third of the scaled height; this is the horizontal step between control points.
        float width2 = density3 / 3.0f;
        // With density 1, height 24 gives width2 8, so f is d(j)/2 minus 16. The first curve spans
        // f to f+24 and the second spans f+8 to f+32.
        float f = (a1.f_2.d(j) / 2.0f) - ((width2 / 2.0f) + (density3 / 2.0f));
        outlinePath.d(f, 0.0f);
        outlinePath.a.rCubicTo(width2, 0.0f, 2.0f * width2, density2 * 2.0f, density3, 0.0f);
        outlinePath.d(f + width2, 0.0f);
        outlinePath.a.rCubicTo(width2, density2 * 2.0f, width2 * 2.0f, 0.0f, density3, 0.0f);
        outlinePath.a.close();
        return new b1.y_2(outlinePath);
    }
}
