/*
 * Wraps one image value with an int type tag that decides how it is read: 0 a Bitmap, 1 a byte
 * array, 2 an AnimatedImageDrawable, and 3 or anything else an arbitrary object such as a File.
 * Every interface method switches on that same tag, so the tag must match the runtime class of
 * value or the casts in get, a and e throw ClassCastException. The a method reports a size in
 * bytes for the value, and e releases the animated drawable.
 */
package image.resource;

import a8.e0_2;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import java.io.File;
import ko.a_2;
import q8.l_2;

public final class ImageResource implements e0_2 {
    public final int type;
    public final Object value;

    /**
     * The tag is stored unchecked, so a caller passing type 2 with a plain Bitmap only fails
     * later, when get or a casts the value.
     */
    public ImageResource(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    public ImageResource(File file) {
        this.type = 3;
        a_2.o(file);
        this.value = file;
    }

    public ImageResource(byte[] bytes) {
        this.type = 1;
        a_2.o(bytes);
        this.value = bytes;
    }

    @Override // a8.e0_2
    public final Class c() {
        switch (this.type) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            case 2:
                return Drawable.class;
            default:
                // Types 3 and above report the value's own runtime class, so a null value given
                // through the generic constructor throws NullPointerException here.
                return this.value.getClass();
        }
    }

    @Override // a8.e0_2
    public final Object get() {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                return bitmap;
            case 1:
                byte[] bytes = (byte[]) obj;
                return bytes;
            case 2:
                // Although c reports Drawable.class for type 2, the value must be an
                // AnimatedImageDrawable, or this cast fails.
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) obj;
                return animatedImageDrawable;
            default:
                return obj;
        }
    }

    @Override // a8.e0_2
    public final int a() {
        int i = 1;
        int i2 = this.type;
        Object obj = this.value;
        switch (i2) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                return l_2.c(bitmap);
            case 1:
                byte[] bytes = (byte[]) obj;
                return bytes.length;
            case 2:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) obj;
                int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth();
                // Despite its name, intrinsicHeight now holds width times height, the pixel count:
                // a 100 by 50 drawable gives 5000.
                int intrinsicHeight = intrinsicWidth * animatedImageDrawable.getIntrinsicHeight();
                // The config is fixed to ARGB_8888, which no case below names, so the switch takes
                // the default of 4 bytes per pixel.
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                char[] chars = l_2.a;
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // bytes per pixel for the config
                switch (config) {
                    case ALPHA_8:
                        break;
                    case RGB_565:
                    case ARGB_4444:
                        i = 2;
                        break;
                    case RGBA_F16:
                        i = 8;
                        break;
                    default:
                        i = 4;
                        break;
                }
                // The pixel bytes are doubled, so 5000 pixels at 4 bytes each report 5000 * 4 * 2
                // = 40000.
                return (i * intrinsicHeight) * 2;
            default:
                // Files and other objects count as size 1 regardless of their content.
                return 1;
        }
    }

    @Override // a8.e0_2
    public final void e() {
        // Only type 2 holds an animation to stop; stopping it and clearing its callbacks ends
        // playback and drops the registered listeners.
        switch (this.type) {
            case 2:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }
}
