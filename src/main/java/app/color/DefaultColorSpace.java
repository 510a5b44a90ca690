/*
 * A connector from one color space to itself. Each transform call is passed, along with the source
 * space, to an outside helper.
 */
package app.color;

public final class DefaultColorSpace extends ColorConnector {

    public DefaultColorSpace(ColorSpace colorSpace) {
        super(colorSpace, colorSpace, 1);
    }

    @Override
    public final long transform(float x, float y, float z, float alpha) {
        return androidx.compose.ui.graphics.a_2.b(x, y, z, alpha, source);
    }
}
