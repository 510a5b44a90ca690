/*
 * Turns a decoded Bitmap, Drawable or File into an image resource, with kind choosing which input
 * is expected: 0 wraps a Bitmap as ImageResource type 0, 1 wraps a Drawable in k_2, and any other
 * kind wraps a File as ImageResource type 3. The b method accepts every input once its cast
 * succeeds, so an input of the wrong class throws ClassCastException instead of being rejected.
 */
package image.resource;

import a8.e0_2;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import java.io.File;
import x7.k_2;
import y7.m_2;
import y7.o_2;

public final class ImageResourceDecoder implements o_2 {
    public final int kind;

    public ImageResourceDecoder(int i) {
        this.kind = i;
    }

    @Override // y7.o_2
    public final boolean b(Object obj, m_2 options) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            case 1:
                Drawable drawable = (Drawable) obj;
                return true;
            default:
                File file = (File) obj;
                return true;
        }
    }

    @Override // y7.o_2
    public final e0_2 a(Object obj, int i, int i2, m_2 options) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                return new ImageResource(bitmap, 0);
            case 1:
                Drawable drawable = (Drawable) obj;
                // A null Drawable yields a null resource rather than an exception, unlike the
                // Bitmap and File branches.
                return drawable != null ? new k_2(drawable, 1) : null;
            default:
                File file = (File) obj;
                return new ImageResource(file);
        }
    }
}
