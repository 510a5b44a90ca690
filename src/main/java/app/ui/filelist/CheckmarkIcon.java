/*
 * Produces an outline from a fixed vector path stretched to the size it is given. The path data is
 * parsed once into a static field. Each call to a fills a new path from it, measures that path's
 * bounds, and scales each axis by the size divided by the bounds.
 */
package app.ui.filelist;

import android.graphics.Matrix;

import android.graphics.Path;

import android.graphics.RectF;

import androidx.compose.ui.graphics.a_2;

public final class CheckmarkIcon implements b1.g0_2 {
    public static final z0.d_2 checkmarkPath;

    static {
        // Parsed once at class load and shared by every call to a.
        z0.d_2 pathData = new z0.d_2(1);
        pathData.k("M78.9292 27.76C76.0436 8.81129 62.1728 -0.151196 40 0.00192864C17.8272 -0.151196 3.95951 8.81129 1.0708 27.76C0.373523 32.3278 0 36.1981 0 40C0 43.7816 0.373523 47.6681 1.0708 52.24C3.9564 71.1887 17.8272 80.1512 40 79.9981C62.1728 80.1512 76.0405 71.1887 78.9292 52.24C79.6265 47.6722 80 43.8019 80 40C80 36.2144 79.6265 32.3278 78.9292 27.76Z");
        checkmarkPath = pathData;
    }

    @Override
    public final m5.f_2 a(long j, j2.j_2 layoutDirection, j2.b_2 density) {
        ko.a_2.q("layoutDirection", layoutDirection);
        ko.a_2.q("density", density);
        b1.g_2 outlinePath = a_2.f();
        checkmarkPath.n(outlinePath);
        RectF rectF = outlinePath.b;
        Path path = outlinePath.a;
        // Bounds are measured on the filled path instead of being assumed, so the scaling follows
        // whatever extent the path data has.
        path.computeBounds(rectF, true);
        float f = rectF.left;
        float f2 = rectF.top;
        float f3 = rectF.right;
        float f4 = rectF.bottom;
        float f5 = f3 - f;
        float f6 = f4 - f2;
        Matrix matrix = new Matrix();
        // Example: if d(j) is 160 and the bounds are 80 wide, the x scale is 2; each axis is
        // scaled independently, so the aspect ratio can change.
        matrix.setScale(a1.f_2.d(j) / f5, a1.f_2.b(j) / f6);
        path.transform(matrix);
        return new b1.y_2(new b1.g_2(path));
    }
}
