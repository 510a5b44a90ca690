/*
 * Identifies color models by packed long values and turns them into display names. Two models
 * match only when their longs are exactly equal.
 */
package app.color;

public abstract class ColorModels {
    public static final int UNDEFINED = 0;

    public static String modelName(long model) {
        return sameModel(model, rgbModel) ? "Rgb" :
                sameModel(model, xyzModel) ? "Xyz" :
                        sameModel(model, labModel) ? "Lab" :
                                sameModel(model, cmykModel) ? "Cmyk" : "Unknown";
    }

    public static final boolean sameModel(long a, long b) {
        return a == b;
    }

    /**
     * Each constant packs an id with its component count. For example, cmyk is (4 << 32) | 3 =
     * 17179869187, while rgb is (3 << 32) | 0.
     */
    public static final long rgbModel = long_bits(0L, 3L),
            xyzModel = long_bits(1L, 3L),
            labModel = long_bits(2L, 3L),
            cmykModel = long_bits(3L, 4L);

    // Packs the model id into the low 32 bits and the component count into the high 32 bits.
    private static long long_bits(long foo, long bar) {
        return (bar << 32) | (foo & 0xffffffffL);
    }
}
