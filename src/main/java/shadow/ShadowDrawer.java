/*
 * Keeps paints and colors for drawing a shadow. setBaseColor derives start, middle and end colors
 * from one base color with alpha arguments 68, 20 and 0 and gives the start color to the shadow
 * paint. The static arrays hold three gradient stops for edges and four for corners, and the color
 * arrays start zeroed.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.view.ViewCompat;

import colors.ColorUtil;

public final class ShadowDrawer {
    public static final int[] SHADOW_COLORS = new int[3];
    public static final float[] SHADOW_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] CORNER_COLORS = new int[4];
    public static final float[] CORNER_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public int endColor;
    public final Paint fillPaint;
    public final Paint edgePaint;
    public int midColor;
    public int startColor;
    public final Paint shadowPaint = new Paint();
    public final Paint clearPaint = new Paint();
    public final Path path = new Path();

    public ShadowDrawer() {
        // Starts from MEASURED_STATE_MASK, 0xFF000000, which as a color is opaque black.
        setBaseColor(ViewCompat.MEASURED_STATE_MASK);
        // Color 0 makes clearPaint fully transparent.
        this.clearPaint.setColor(0);
        Paint paint = new Paint(4);
        this.fillPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The copy takes fillPaint's flags and FILL style, so the two paints start identical but
        // can then change independently.
        this.edgePaint = new Paint(this.fillPaint);
    }

    public final void setBaseColor(int color) {
        this.startColor = ColorUtil.setAlpha(color, 68);
        this.midColor = ColorUtil.setAlpha(color, 20);
        this.endColor = ColorUtil.setAlpha(color, 0);
        this.shadowPaint.setColor(this.startColor);
    }
}
