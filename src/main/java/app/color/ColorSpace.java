/*
 * Base type for color spaces identified by a name, a packed model value and an id. Subclasses
 * supply component ranges and XYZ conversions. equals, hashCode and toString rely only on those
 * three fields, so two spaces with the same triple and class are interchangeable as keys.
 */
package app.color;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;

        // The fields are assigned before the checks, but a failed check still aborts construction.
        // An empty name, or an id below -1 or above 63, is rejected. A null name fails earlier,
        // with a NullPointerException at length().
        if (name.length() == 0) {
            throw new IllegalArgumentException(
                    "The name of a color space cannot be null and must contain at least 1 character");
        }
        if (id < -1 || id > 63) {
            throw new IllegalArgumentException("The id must be between -1 and 63");
        }
    }

    public abstract float getMin(int component);

    public abstract float getMax(int component);

    public boolean isWideGamut() {
        return false;
    }

    public abstract long toXyz(float r, float g, float b);

    public abstract float fromXyz(float x, float y, float z);

    public abstract long transformTo(float r, float g, float b, float a, ColorSpace destinationColorSpace);

    @Override
    public final String toString() {
        return name + " (id=" + id + ", model=" + ColorModels.modelName(model) + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requiring the exact same class means instances of two different subclasses never compare
        // equal, even when name, model and id match.
        if (other == null || getClass() != other.getClass()) return false;

        ColorSpace that = (ColorSpace) other;

        if (id != that.id) return false;
        return Intrinsics.areEqual(name, that.name) && ColorModels.sameModel(model, that.model);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Folds the 64-bit model into 32 bits by XORing its halves. For the rgb model (3 << 32),
        // this yields 3.
        result = 31 * result +
                (int) (model ^ (model >>> 32));
        result = 31 * result + id;
        return result;
    }
}
